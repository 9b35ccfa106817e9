/*
 * Carries one cart line: which stock unit it is, how many are in the cart, its prices, stock and
 * label, and a selection flag. Each value has a plain getter and setter. Ints default to 0, prices
 * are doubles and Strings are null until set.
 */
package com.company.muyanmall.bean;

/**
 * One goods line in the cart. areaId 1 = cash area, 2 = points area; goodsStatus 0/1/2 as
 * shown by the cart adapter. checked is the on-screen selection only.
 */
public class CartGoodsItemBean {

    /**
     * This id is an int here, while GoodsAttrsBean.StockGoodsBean keeps inventoryId as a String,
     * so matching the two needs a conversion first.
     */
    private int inventoryId;
    private String goodsName;
    private String goodsLogo;
    private String attributeRelation;
    /**
     * Quantity in the cart. Nothing in this class keeps it positive or at most inventoryAmount.
     */
    private int amount;
    /**
     * An int here, while GoodsDetailsBean keeps areaId as the String "1" or "2". Compare each
     * value in its own type.
     */
    private int areaId;
    /**
     * Prices are doubles, so sums over many lines pick up binary rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004, not 0.3.
     */
    private double marketPrice;
    private double memberPrice;
    private int inventoryAmount;
    private String goodsLabel;
    private int goodsStatus;
    /**
     * Starts as false on every new instance. Nothing here links it to the owning
     * CartShopItemBean's checked flag.
     */
    private boolean checked;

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

    public String getAttributeRelation() {
        return attributeRelation;
    }

    public void setAttributeRelation(String attributeRelation) {
        this.attributeRelation = attributeRelation;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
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

    public int getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(int inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public String getGoodsLabel() {
        return goodsLabel;
    }

    public void setGoodsLabel(String goodsLabel) {
        this.goodsLabel = goodsLabel;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
