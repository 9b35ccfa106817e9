/*
 * Holds the cash account's balances and its withdrawal records, each stored and returned
 * unchanged. The balances are separate doubles, and this class checks no sum or relation between
 * them.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * Cash account: the balances and the withdrawal records.
 */
public class WithdrawalLogBean {

    /**
     * Doubles are binary approximations of decimal money; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so format or round before display.
     */
    private double cashBalance;
    private double freezeBalance;
    private double withdrawalBalance;
    private double reserveFundBalance;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<WithdrawalLogListBean> withdrawalLogList;

    public double getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(double cashBalance) {
        this.cashBalance = cashBalance;
    }

    public double getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(double freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public double getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public void setWithdrawalBalance(double withdrawalBalance) {
        this.withdrawalBalance = withdrawalBalance;
    }

    public double getReserveFundBalance() {
        return reserveFundBalance;
    }

    public void setReserveFundBalance(double reserveFundBalance) {
        this.reserveFundBalance = reserveFundBalance;
    }

    public List<WithdrawalLogListBean> getWithdrawalLogList() {
        return withdrawalLogList;
    }

    public void setWithdrawalLogList(List<WithdrawalLogListBean> withdrawalLogList) {
        this.withdrawalLogList = withdrawalLogList;
    }

    /**
     * statu 0 = processing, 1 = succeeded, 2 = failed.
     */
    public static class WithdrawalLogListBean {

        /**
         * Kept as text, so this class does no time parsing.
         */
        private String createTime;
        /**
         * Stored next to realMoney; this class works out neither amount from the other.
         */
        private double money;
        private double realMoney;
        /**
         * An unset statu reads as 0, which maps to processing. Values other than 0 to 2 are not
         * checked here.
         */
        private int statu;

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

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }

        public int getStatu() {
            return statu;
        }

        public void setStatu(int statu) {
            this.statu = statu;
        }
    }
}
