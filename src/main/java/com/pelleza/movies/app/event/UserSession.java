/*
 * Stores an account name, token and user id as mutable fields exposed through plain getters and
 * setters.
 */
package com.pelleza.movies.app.event;

/**
 * Plain holder with no validation; userId stays 0 until setUserId is called.
 */
public class UserSession {
    private String account;
    /**
     * Null until setToken is called; getToken returns whatever was last set.
     */
    private String token;
    private int userId;

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public int getUserId() {
        return userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
