/*
 * Holds one after-sale record as plain state, with no validation, conversion or derived values.
 * Each field is private, is written only through its setter and is read back unchanged through its
 * getter. Each key in the block comment has a field of the same name. It implements Serializable
 * but declares no serialVersionUID, so the JVM derives one from the class shape. Adding or
 * removing a field therefore breaks reading back instances that were serialized before the change.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

public class AfterSaleBean implements Serializable {
    /**
     * childOrderId : string
     * companyNo : string
     * withdrawStatus : 0
     * refundReason : string
     * remark : string
     * expressNumber : string
     * expressMoney : string
     * refundMoney : string
     * proofImageList : ["string"]
     * receivedStatu : 0
     * returnWay : 0
     * createTime : string
     * modifyTime : string
     * shopName : string
     * shopLogo : string
     * areaId : 0
     * goodsLogo : string
     * goodsName : string
     * marketPrice : 0
     * memberPrice : 0
     * amount : 0
     * attributeRelation : string
     * companyName : string
     */

    private String childOrderId;
    private String companyNo;
    /**
     * withdrawStatus, receivedStatu and returnWay are bare int codes with no named constants here.
     * An unset one reads as 0, the same value the sample shows, so 0 alone cannot tell an unset
     * field from a real code.
     */
    private int withdrawStatus;
    private String refundReason;
    private String remark;
    private String expressNumber;
    /**
     * expressMoney and refundMoney are kept as text, while marketPrice and memberPrice are double,
     * so any sum or comparison needs parsing first. For example, Double.parseDouble("12.50") gives
     * 12.5. The same call throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    private String expressMoney;
    private String refundMoney;
    private int receivedStatu;
    private int returnWay;
    /**
     * Both times are stored as text exactly as set and nothing here parses or orders them, so
     * comparing two records means parsing both in one agreed format.
     */
    private String createTime;
    private String modifyTime;
    private String shopName;
    private String shopLogo;
    private int areaId;
    private String goodsLogo;
    private String goodsName;
    /**
     * Prices read 0.0 until set. With amount 2 and memberPrice 15.5 a line total would be 31.0,
     * but no method here computes it.
     */
    private double marketPrice;
    private double memberPrice;
    private int amount;
    private String attributeRelation;
    private String companyName;
    /**
     * Null until setProofImageList is called, so code that iterates it must check for null first.
     */
    private List<String> proofImageList;
    private String payFrom;

    public String getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(String childOrderId) {
        this.childOrderId = childOrderId;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getExpressMoney() {
        return expressMoney;
    }

    public void setExpressMoney(String expressMoney) {
        this.expressMoney = expressMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this record.
     */
    public List<String> getProofImageList() {
        return proofImageList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here too.
     */
    public void setProofImageList(List<String> proofImageList) {
        this.proofImageList = proofImageList;
    }

    public int getReceivedStatu() {
        return receivedStatu;
    }

    public void setReceivedStatu(int receivedStatu) {
        this.receivedStatu = receivedStatu;
    }

    public int getReturnWay() {
        return returnWay;
    }

    public void setReturnWay(int returnWay) {
        this.returnWay = returnWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAttributeRelation() {
        return attributeRelation;
    }

    public void setAttributeRelation(String attributeRelation) {
        this.attributeRelation = attributeRelation;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }
}
