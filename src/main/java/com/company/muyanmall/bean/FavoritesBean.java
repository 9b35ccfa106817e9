/*
 * Describes one favourite shop with plain accessors. Numeric fields default to 0 and text fields
 * to null.
 */
package com.company.muyanmall.bean;

/**
 * One favourite shop. level 0/1/2 picks the crown icon; managementType is "个人", "个体工商户" or "企业".
 */
public class FavoritesBean {

    private int shopId;
    private String shopName;
    private String shopLogo;
    private String shopIntro;
    /**
     * An unset value reads as 0, the same as the lowest level. Nothing here keeps the value inside
     * 0..2.
     */
    private int level;
    /**
     * Free text. Match it with equals against the exact strings from the class comment; any other
     * value, including null, matches none of them.
     */
    private String managementType;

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

    public String getShopIntro() {
        return shopIntro;
    }

    public void setShopIntro(String shopIntro) {
        this.shopIntro = shopIntro;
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
}
