/*
 * Holds a shop header plus one page of its goods, each field stored and returned unchanged by its
 * accessor. The defaults are 0 for ints and null for strings and the list.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * A shop with one page of its goods. level 0/1/2 picks the crown icon; isFavorites 1 = in the
 * user's favourites.
 */
public class ShopGoodsBean {

    private int shopId;
    private String shopName;
    private String shopLogo;
    /**
     * Only stored; this class does not compare it with the size of recommendMallVOList.
     */
    private int count;
    /**
     * An unset level reads as 0 and so picks the first crown icon. Values outside 0 to 2 are not
     * checked here.
     */
    private int level;
    /**
     * Free text, and this class gives it no fixed set of values.
     */
    private String managementType;
    /**
     * Any value other than 1 counts as not in favourites, including the default 0.
     */
    private int isFavorites;
    /**
     * One page of goods, null until set; the getter returns the stored list itself.
     */
    private List<GoodsBean> recommendMallVOList;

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

    public List<GoodsBean> getRecommendMallVOList() {
        return recommendMallVOList;
    }

    public void setRecommendMallVOList(List<GoodsBean> recommendMallVOList) {
        this.recommendMallVOList = recommendMallVOList;
    }
}
