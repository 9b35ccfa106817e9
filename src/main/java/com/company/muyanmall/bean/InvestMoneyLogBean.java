/*
 * Holds one recharge record as time text, amount and status code, with plain accessors.
 */
package com.company.muyanmall.bean;

/**
 * One recharge record. payStatus 0 = unpaid, 1 = succeeded, 2 = failed.
 */
public class InvestMoneyLogBean {

    private String createTime;
    /**
     * The amount as a double; String.format("%.2f", 12.5) prints it as "12.50".
     */
    private double money;
    /**
     * An unset value reads as 0, the same as unpaid.
     */
    private int payStatus;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
