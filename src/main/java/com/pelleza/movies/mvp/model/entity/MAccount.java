/*
 * Pairs a token String with a UserBean held in the field userInfoDO and exposed through
 * getUserInfo and setUserInfo. toString includes the full token text and the UserBean's own
 * toString, and prints null for either one that is unset.
 */
package com.pelleza.movies.mvp.model.entity;

/**
 * <pre>
 *     desc  : 账户
 * </pre>
 */

public class MAccount extends BaseBean {

    private String token;
    private UserBean userInfoDO;

    public String getToken() {
        return token;
    }

    public UserBean getUserInfo() {
        return userInfoDO;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserBean userInfoDO) {
        this.userInfoDO = userInfoDO;
    }

    @Override
    public String toString() {
        return "MAccount{" +
                "token='" + token + '\'' +
                ", userInfoDO=" + userInfoDO +
                '}';
    }
}
