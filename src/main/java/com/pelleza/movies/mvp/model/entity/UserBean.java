/*
 * Holds a user's account, profile and status data in public fields that callers read and write
 * directly; the int status fields are raw codes that no code here interprets.
 */
package com.pelleza.movies.mvp.model.entity;

public class UserBean extends BaseBean {

    /**
     * Defaults to 0 until assigned, like every int field below.
     */
    public int id;
    public String userName; // 用户名
    public String password; // 密码
    public String nickName; // 昵称
    public String avatar; // 头像地址
    public String causeFailure; // 拒绝原因
    public int sex;  // 性别
    public String phone;    // 手机号
    public String userSig;  // 签名
    public int userType; // 用户类型
    public String reputation;   // 信誉积分
    public int grade;   // 等级
    public int userStatus;   // 用户状态
    public int authentication;   // 实名认证状态
    public int isContract;   // 是否签订合同
    public int modification;  // 是否已填技能信息


    /**
     * Lists every field in declaration order; string fields are wrapped in single quotes except
     * reputation, and null strings print as null.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", causeFailure='" + causeFailure + '\'' +
                ", sex=" + sex +
                ", phone='" + phone + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userType=" + userType +
                ", reputation=" + reputation +
                ", grade=" + grade +
                ", userStatus=" + userStatus +
                ", authentication=" + authentication +
                ", isContract=" + isContract +
                ", modification=" + modification +
                '}';
    }
}
