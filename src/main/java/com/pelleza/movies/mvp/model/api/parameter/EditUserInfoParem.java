/*
 * Request body for editing the user's avatar and nickname. nickName has a setter but no getter, so
 * code can read back only the avatar.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

/**
 * The user's own data to change; fields left null stay as they are.
 */
public class EditUserInfoParem extends BaseBean {

    private String avatar;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
