/*
 * Carries a single public picture address string, read and written directly with no accessors.
 */
package com.pelleza.movies.mvp.model.entity;

public class SplashBean extends BaseBean {

    public String pictureAddress;

}
