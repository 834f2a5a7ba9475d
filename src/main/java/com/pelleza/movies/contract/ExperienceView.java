package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;

import java.util.List;

/**
 * showSkills takes the skill names joined in one String, not a list as showExperiences does.
 */
public interface ExperienceView extends IView {

    void showExperiences(List<ExperienceBean> list);

    void showSkills(String skills);
}
