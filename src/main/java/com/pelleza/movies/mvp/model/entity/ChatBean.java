/*
 * Two public String fields, id and nickName, are read and written directly with no accessors.
 */
package com.pelleza.movies.mvp.model.entity;

public class ChatBean extends BaseBean {

    public String id ;
    public String nickName;

}
