/*
 * Holds one order record as plain mutable fields, each with a getter and setter that store and
 * return the value unchanged, with no validation and no derived values. Instances are
 * Serializable, but no serialVersionUID is declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field therefore makes previously serialized instances fail to
 * load. Until they are set, primitive fields read as 0 or 0.0 and String fields read as null.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    /**
     * orderId and childOrderId are separate String fields, and nothing here links them or checks
     * one against the other.
     */
    private String orderId;
    private String userId;
    /**
     * payFrom, orderStatus and isArrived are plain ints with no range check. An unset one reads as
     * 0 and cannot be told apart from an explicit 0.
     */
    private int payFrom;
    /**
     * Kept as text exactly as supplied; no date parsing or format check happens here.
     */
    private String createTime;
    private String childOrderId;
    private String shopName;
    /**
     * inventoryId and areaId are ints, while addressId and goodsId below are Strings. Callers must
     * convert when they compare identifiers across these fields.
     */
    private int inventoryId;
    private String goodsName;
    private String goodsLogo;
    private int areaId;
    private int amount;
    private double marketPrice;
    private double memberPrice;
    private int orderStatus;
    private String attributeRelation;
    private String addressId;
    private String goodsId;
    private double cashBalance;
    private double reserveFundBalance;
    private double freight;
    /**
     * totalMoney is stored as set, not summed from amount, prices, freight or balances. It keeps
     * whatever the last setter call wrote, even after the other fields change.
     */
    private double totalMoney;
    private int isArrived;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(String childOrderId) {
        this.childOrderId = childOrderId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAttributeRelation() {
        return attributeRelation;
    }

    public void setAttributeRelation(String attributeRelation) {
        this.attributeRelation = attributeRelation;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(double cashBalance) {
        this.cashBalance = cashBalance;
    }

    public double getReserveFundBalance() {
        return reserveFundBalance;
    }

    public void setReserveFundBalance(double reserveFundBalance) {
        this.reserveFundBalance = reserveFundBalance;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
    }
}
