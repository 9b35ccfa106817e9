/*
 * Holds four account amounts as Strings rather than numbers, each with a plain getter and setter.
 * Nothing here parses or checks them, so callers converting to numbers must handle null and
 * non-numeric text.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

public class VipInfoBean implements Serializable {

    private String score;
    private String rmb;
    private String accountScore;
    private String cashBalance;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getAccountScore() {
        return accountScore;
    }

    public void setAccountScore(String accountScore) {
        this.accountScore = accountScore;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }
}
