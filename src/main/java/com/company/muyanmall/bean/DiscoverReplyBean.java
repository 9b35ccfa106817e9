/*
 * Holds one reply's author name, avatar, text and time as four Strings with plain accessors.
 */
package com.company.muyanmall.bean;

/**
 * One reply to a Discover post. createTime is epoch millis as text.
 */
public class DiscoverReplyBean {

    private String userName;
    private String photoUrl;
    private String content;
    /**
     * Unlike the long in DiscoverInfoBean, this time is text. It must be parsed, for example with
     * Long.parseLong, before any date work, and that call throws NumberFormatException on null or
     * on non-digit text.
     */
    private String createTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
