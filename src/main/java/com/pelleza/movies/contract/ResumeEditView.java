package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;

import java.util.List;

/**
 * A presenter reads the whole form through these getters: gender and work class as int, the text
 * fields as String, and photos, skills and work types as string lists.
 */
public interface ResumeEditView extends IView {

    int getWorkClass();

    String getName();

    String getIdNumber();

    String getPhone();

    String getEmail();

    String getEmergencyContact();

    MAccount bindAccount(MAccount account);

    int getGender();

    String getRelation();

    String getEmergencyPhone();

    List<String> getWorkTypeNames();

    List<String> getPhotoPaths();

    List<String> getSkills();

    List<ExperienceBean> getExperiences();

    /**
     * Skills and work types come as the same list type; the presenter picks one per response.
     */
    void showSkillTypes(List<WorkTypeBean> list);

    void showWorkTypes(List<WorkTypeBean> list);

    void submitResume();
}
