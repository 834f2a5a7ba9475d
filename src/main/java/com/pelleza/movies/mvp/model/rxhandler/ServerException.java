/*
 * RuntimeException carrying a code and a message that are set after construction. getMessage
 * returns the set field rather than the one Throwable keeps, so it is null until setMessage is
 * called.
 */
package com.pelleza.movies.mvp.model.rxhandler;

/**
 * A server answer whose code is neither success nor a session code; its message is the server's.
 */
public class ServerException extends RuntimeException {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
