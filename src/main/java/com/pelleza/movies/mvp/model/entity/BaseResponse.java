/*
 * Generic envelope with a code, a message and a payload of type T, each a plain field with a
 * getter and setter. The code is a String, so compare it with equals, not ==.
 */
package com.pelleza.movies.mvp.model.entity;

/**
 * Envelope of every server answer: a code ("200" is success), a message and the data.
 */
public class BaseResponse<T> extends BaseBean {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
