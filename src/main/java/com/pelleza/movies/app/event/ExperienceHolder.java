/*
 * Wraps one ExperienceBean, set once in the constructor and read through getExperience, with no
 * setter.
 */
package com.pelleza.movies.app.event;

import com.pelleza.movies.mvp.model.entity.ExperienceBean;

public class ExperienceHolder {
    private ExperienceBean experience;

    public ExperienceHolder(ExperienceBean experience) {
        this.experience = experience;
    }

    public ExperienceBean getExperience() {
        return experience;
    }
}
