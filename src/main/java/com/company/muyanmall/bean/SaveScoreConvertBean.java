/*
 * Carries one entry of a conversion list as five String fields, each behind a plain getter and
 * setter. Every field reads as null until it is set.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

/**
 * 转换列表对象
 */
public class SaveScoreConvertBean implements Serializable{

    private String convertWayName;
    private String walletAddress;
    /**
     * checkStatu is a String rather than a number, so status comparisons must use equals on the
     * text, not ==.
     */
    private String checkStatu;
    private String checkReply;
    /**
     * The timestamp is held as unparsed text.
     */
    private String createTime;

    public String getConvertWayName() {
        return convertWayName;
    }

    public void setConvertWayName(String convertWayName) {
        this.convertWayName = convertWayName;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public String getCheckStatu() {
        return checkStatu;
    }

    public void setCheckStatu(String checkStatu) {
        this.checkStatu = checkStatu;
    }

    public String getCheckReply() {
        return checkReply;
    }

    public void setCheckReply(String checkReply) {
        this.checkReply = checkReply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
