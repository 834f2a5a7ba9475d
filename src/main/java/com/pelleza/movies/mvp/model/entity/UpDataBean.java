/*
 * Carries one file name, readable through its getter; nothing in the class sets it.
 */
package com.pelleza.movies.mvp.model.entity;

/**
 * One uploaded file: the name the server stored it under.
 */
public class UpDataBean extends BaseBean {

    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
