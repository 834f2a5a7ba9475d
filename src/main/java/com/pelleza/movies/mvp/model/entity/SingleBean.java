/*
 * A named choice whose name is fixed and whose selected flag changes; SingleChoiceDialogFragment
 * sets the flag on the tapped choice and clears it on the others.
 */
package com.pelleza.movies.mvp.model.entity;

/**
 * One choice of a single-choice dialog.
 */
public class SingleBean extends BaseBean {

    private final String name;
    private boolean selected;

    public SingleBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
