/*
 * An id with a name or skillName, plus a local check flag. check is transient, so Gson neither
 * reads nor writes it and it starts false on every parsed object; WorkTypeAdapter shows name when
 * present and skillName otherwise.
 */
package com.pelleza.movies.mvp.model.entity;

/**
 * A work type (name) or a skill (skillName); check is the choice made in the dialog.
 */
public class WorkTypeBean extends BaseBean {

    private int id;
    private String name;
    private String skillName;
    private transient boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSkillName() {
        return skillName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
