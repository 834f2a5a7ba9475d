package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;

import java.util.List;

/**
 * removeExperience takes a String, not an ExperienceBean as showExperiences does.
 */
public interface ExperienceView extends IView {

    void showExperiences(List<ExperienceBean> list);

    void removeExperience(String exp);
}
