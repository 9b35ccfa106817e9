/*
 * Holds a shop's full profile as flat fields with accessors that do no checks. It repeats the
 * first seven fields of ShopGoodsBean without extending it, so a change to one class does not
 * reach the other.
 */
package com.company.muyanmall.bean;

/**
 * A shop's profile. The three scores are decimal text (0 to 5).
 */
public class ShopGoodsDetailsBean {

    private int shopId;
    private String shopName;
    private String shopLogo;
    private int count;
    /**
     * As in ShopGoodsBean, an unset level reads as 0.
     */
    private int level;
    private String managementType;
    /**
     * Only 1 means in favourites under the shared rule, and the default 0 means not in favourites.
     */
    private int isFavorites;
    /**
     * Stored as text, so callers parse it: Float.parseFloat("4.5") gives 4.5f, but an empty string
     * throws NumberFormatException and null throws NullPointerException. Check before parsing.
     */
    private String describeScore;
    /**
     * Same text form and parsing caveats as describeScore.
     */
    private String serviceScore;
    /**
     * Same text form and parsing caveats as describeScore; nothing here keeps it inside 0 to 5.
     */
    private String logisticsScore;
    /**
     * Plain text, null until set.
     */
    private String shopIntro;
    private String shopAddress;
    /**
     * A string, unlike the long epoch values elsewhere, so this class does no time conversion.
     */
    private String createTime;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getManagementType() {
        return managementType;
    }

    public void setManagementType(String managementType) {
        this.managementType = managementType;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }

    public String getDescribeScore() {
        return describeScore;
    }

    public void setDescribeScore(String describeScore) {
        this.describeScore = describeScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(String logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public String getShopIntro() {
        return shopIntro;
    }

    public void setShopIntro(String shopIntro) {
        this.shopIntro = shopIntro;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
