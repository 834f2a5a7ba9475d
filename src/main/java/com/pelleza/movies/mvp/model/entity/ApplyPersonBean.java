/*
 * Holds one applicant's display data: nickName, grade, reputation text, id, userType and avatar,
 * with a getter and setter for each. The only constructor takes six of the seven fields, so redDot
 * stays 0 until setRedDot is called, and there is no no-argument constructor.
 */
package com.pelleza.movies.mvp.model.entity;

public class ApplyPersonBean extends BaseBean{

    private  int  redDot;

    /**
     * 昵称
     */
    private String  nickName;

    /**
     * 等级
     */
    private int  grade;

    /**
     * 信用度
     */
    private String reputation;

    private int id;

    private int  userType;

    private String  avatar;

    /**
     * Copies each argument straight into its field with no checks, so null Strings are stored as
     * null.
     */
    public ApplyPersonBean(String nickName, int grade, String reputation, int id, int userType, String avatar) {
        this.nickName = nickName;
        this.grade = grade;
        this.reputation = reputation;
        this.id = id;
        this.userType = userType;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns 0 for any instance on which setRedDot was never called, because the constructor does
     * not set this field.
     */
    public int getRedDot() {
        return redDot;
    }

    public String getReputation() {
        return reputation;
    }

    public int getUserType() {
        return userType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public void setReputation(String reputation) {
        this.reputation = reputation;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
