package com.company.muyanmall.bean;

/**
 * Withdrawal form data: the cash balance, the bank card and the tax rate in percent.
 */
public class WithdrawalBean {

    private double cashBalance;
    private String bankCardNo;
    private String servicePercent;

    public double getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(double cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getServicePercent() {
        return servicePercent;
    }

    public void setServicePercent(String servicePercent) {
        this.servicePercent = servicePercent;
    }
}
