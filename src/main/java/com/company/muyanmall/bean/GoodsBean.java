/*
 * Describes one goods entry that can also act as an event tile. Besides goods fields it carries an
 * event image, a jump target, a location and event prices, and any subset may be filled. GoodsBean
 * is the element type of the three lists in BaseEventBean in this package. Fields are stored and
 * returned as set, with no check tying jumpType to h5Url or goodsId.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    /**
     * Kept as text, so compare ids with equals rather than ==.
     */
    private String goodsId;
    private String goodsName;
    /**
     * shopPrice and memberPrice read 0.0 until set. Nothing here chooses between them and the
     * event prices, so picking which price to show is left to the caller.
     */
    private double shopPrice;
    private String goodsImg;
    private double memberPrice;
    private int soldCount;
    private int areaId;
    private int goodsStatus;
    private String goodsLabel;
    private int goodsStock;
    private String h5Url; //活动图片跳转的url
    private String eventImg; //活动图片
    private int locationId; //活动区域id
    private String locationName; //活动区域名称
    /**
     * The int accepts any value, so code switching on it should handle values outside the listed
     * ones. Nothing here guarantees h5Url is set when jumpType is 2, or goodsId when it is 3.
     */
    private int jumpType; //活动图片跳转类型，1-无需跳转，2-跳h5,3-跳某个商品的详情
    /**
     * An unset double already reads 0.0, so an absent event price and an explicit 0 look the same
     * through the getters.
     */
    private double vipEventPrice; //vip参加活动的商品价格，没有值传0
    private double noVipEventPrice; //非vip参加活动的商品价格，没有值传0
    /**
     * location, current and min have no meaning defined in this class. The two strings take any
     * text, and min reads 0 when never set.
     */
    private String location;
    private String current;
    private int min;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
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

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getEventImg() {
        return eventImg;
    }

    public void setEventImg(String eventImg) {
        this.eventImg = eventImg;
    }

    public double getVipEventPrice() {
        return vipEventPrice;
    }

    public void setVipEventPrice(double vipEventPrice) {
        this.vipEventPrice = vipEventPrice;
    }

    public double getNoVipEventPrice() {
        return noVipEventPrice;
    }

    public void setNoVipEventPrice(double noVipEventPrice) {
        this.noVipEventPrice = noVipEventPrice;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returned exactly as stored, with no URL check; it is null until set.
     */
    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
