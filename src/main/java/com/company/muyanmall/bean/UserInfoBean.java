/*
 * Holds the user's profile as seven string fields, each stored and returned unchanged by its
 * accessor and null until set.
 */
package com.company.muyanmall.bean;

/**
 * The user's profile. identificationFlag "0" = not verified; sex "0" = male.
 */
public class UserInfoBean {

    /**
     * A string id, so compare it with equals rather than ==.
     */
    private String userId;
    private String nickName;
    private String photoUrl;
    private String phone;
    /**
     * A string flag, so "0".equals(sex) tests for male and also copes with null, which matches
     * neither value.
     */
    private String sex;
    /**
     * Free text; this class does not parse or check its format.
     */
    private String birthday;
    /**
     * Only "0" means not verified, and null is not "0", so "0".equals(flag) returns false for an
     * unset flag.
     */
    private String identificationFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }
}
