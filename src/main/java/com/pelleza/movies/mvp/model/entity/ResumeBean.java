/*
 * Holds a resume as two lists, work-background entries typed as ExperienceBean and skills as
 * strings, each stored and returned by reference with no copy or null check.
 */
package com.pelleza.movies.mvp.model.entity;

import java.util.List;

public class ResumeBean extends BaseBean {

    private List<ExperienceBean> backgroundList; // 工作背景
    private List<String> skill;  // 技能

    public List<ExperienceBean> getBackgroundList() {
        return backgroundList;
    }

    public List<String> getSkill() {
        return skill;
    }

    public void setBackgroundList(List<ExperienceBean> backgroundList) {
        this.backgroundList = backgroundList;
    }

    public void setSkill(List<String> skill) {
        this.skill = skill;
    }
}
