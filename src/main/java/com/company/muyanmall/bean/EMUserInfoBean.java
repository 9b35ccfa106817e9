/*
 * Pairs an IM user id with a nested profile that holds the nickname and photo shown for it. Both
 * levels only store values.
 */
package com.company.muyanmall.bean;

/**
 * An IM contact: the user id (IM user name) and the profile shown for it.
 */
public class EMUserInfoBean {

    private String userId;
    /**
     * Null until set, so reading a nickname through it needs a null check on this object first.
     */
    private UserInfoUsermgrVoBean userInfoUsermgrVo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserInfoUsermgrVoBean getUserInfoUsermgrVo() {
        return userInfoUsermgrVo;
    }

    public void setUserInfoUsermgrVo(UserInfoUsermgrVoBean userInfoUsermgrVo) {
        this.userInfoUsermgrVo = userInfoUsermgrVo;
    }

    /**
     * Static nested type, so instances exist without any enclosing EMUserInfoBean and can be built
     * on their own.
     */
    public static class UserInfoUsermgrVoBean {

        private String nickName;
        private String photoUrl;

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
    }
}
