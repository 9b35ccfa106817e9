/*
 * Holds one message record as flat fields with getters and setters that do no checks. Ints default
 * to 0 and strings to null until set, so an unset msgStatus reads as unread and an unset
 * thankStatus as not thanked under the rules above.
 */
package com.company.muyanmall.bean;

/**
 * One message of the message centre. msgStatus 0 = unread, 1 = read; thankStatus 1 = thanked;
 * createTime is epoch millis.
 */
public class MessageBean {

    private int msgId;
    /**
     * Only stored and returned here; this class gives it no fixed set of values.
     */
    private int msgType;
    private int msgStatus;
    private String content;
    /**
     * Kept as text rather than a number, and null until set.
     */
    private String orderId;
    /**
     * Only 1 counts as thanked, so the default 0 and any other value read as not thanked.
     */
    private int thankStatus;
    private String inviteesName;
    private String inviteesPhoto;
    /**
     * A long for the same reason as any epoch-millisecond value: an int overflows about 24.8 days
     * after the epoch.
     */
    private long createTime;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getThankStatus() {
        return thankStatus;
    }

    public void setThankStatus(int thankStatus) {
        this.thankStatus = thankStatus;
    }

    public String getInviteesName() {
        return inviteesName;
    }

    public void setInviteesName(String inviteesName) {
        this.inviteesName = inviteesName;
    }

    public String getInviteesPhoto() {
        return inviteesPhoto;
    }

    public void setInviteesPhoto(String inviteesPhoto) {
        this.inviteesPhoto = inviteesPhoto;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
