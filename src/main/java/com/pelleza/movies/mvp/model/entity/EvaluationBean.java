/*
 * Holds one evaluation entry: avatar, clerkOrdering count, content text, enterprise flag, nickName
 * and userId, each with a plain getter and setter that store and return values unchanged. No
 * constructor is declared, so Strings start null and ints start 0.
 */
package com.pelleza.movies.mvp.model.entity;

public class EvaluationBean extends BaseBean {

    /**
     * 头像
     */
    private String avatar;
    /**
     * 月营业量
     */
    private int clerkOrdering;
    /**
     * 内容
     */
    private String content;
    /**
     * 是否企业认证
     */
    private int enterprise;

    /**
     * 昵称
     */
    private String nickName;
    /**
     * 用户id
     */
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public int getClerkOrdering() {
        return clerkOrdering;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the flag as a raw int. This class defines no values for it, so 0 also stands for an
     * instance where it was never set.
     */
    public int getEnterprise() {
        return enterprise;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClerkOrdering(int clerkOrdering) {
        this.clerkOrdering = clerkOrdering;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnterprise(int enterprise) {
        this.enterprise = enterprise;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
