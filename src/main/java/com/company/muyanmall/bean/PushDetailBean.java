/*
 * Holds one notice's title and body as two strings, each stored and returned unchanged.
 */
package com.company.muyanmall.bean;

/**
 * One official notice: its title and its body (HTML).
 */
public class PushDetailBean {

    private String msgTitle;
    /**
     * Raw text, so this class does no escaping, parsing or cleaning of the HTML.
     */
    private String msgContent;

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
