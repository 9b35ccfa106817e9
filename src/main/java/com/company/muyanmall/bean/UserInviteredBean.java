/*
 * Holds the inviting user's nickname, photo URL and phone as three strings. Each stays null until
 * set, and nothing here validates or formats the phone.
 */
package com.company.muyanmall.bean;

/**
 * 绑定推荐人查询：邀请当前用户的人
 */
public class UserInviteredBean {

    private String nickName;
    private String photoUrl;
    private String phone;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
