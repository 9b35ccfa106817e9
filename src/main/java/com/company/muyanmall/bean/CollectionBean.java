/*
 * Holds one goods entry as shown in a collection: id, image, name, two prices, a collect count,
 * and status and stock fields. Each field is stored and read back unchanged. The setters do no
 * validation, so negative counts or stock are kept as given. Each key in the block comment has a
 * matching field.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

public class CollectionBean implements Serializable {

    /**
     * goodsId : 2
     * goodsImg : string
     * goodsName : 111
     * marketPrice : 222
     * memberPrice : 111
     * collectCount : 2
     * areaId : 0
     * goodsStatus : 2
     * goodsLabel : 积分商品
     * goodsStock : 0
     */

    private String goodsId;
    private String goodsImg;
    private String goodsName;
    /**
     * Both prices read 0.0 until set, so a reader cannot tell an unset price from a zero one.
     */
    private double marketPrice;
    private double memberPrice;
    private int collectCount;
    private int areaId;
    /**
     * goodsStatus and goodsStock are raw ints with no named meanings here. 0 is both the unset
     * value and a possible real stock count.
     */
    private int goodsStatus;
    private String goodsLabel;
    private int goodsStock;

    /**
     * The id is a String even though the sample shows 2. Comparisons need equals rather than ==,
     * and numeric ordering needs parsing first.
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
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

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getCollectCount() {
        return collectCount;
    }

    /**
     * Stored as given; nothing here increments it, so it changes only when the setter is called
     * again.
     */
    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodsLabel() {
        return goodsLabel;
    }

    public void setGoodsLabel(String goodsLabel) {
        this.goodsLabel = goodsLabel;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }
}
