/*
 * Groups a shop's cart lines under the shop name and adds a selection flag, with plain accessors
 * and no logic.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * One shop in the cart with its goods. checked is the on-screen selection only.
 */
public class CartShopItemBean {

    private String shopName;
    /**
     * The getter returns this same list, so changes made through it change the bean. The list is
     * null until set.
     */
    private List<CartGoodsItemBean> appCartGoodsList;
    /**
     * Not derived from the goods' own checked flags; whoever toggles one side must update the
     * other.
     */
    private boolean checked;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<CartGoodsItemBean> getAppCartGoodsList() {
        return appCartGoodsList;
    }

    public void setAppCartGoodsList(List<CartGoodsItemBean> appCartGoodsList) {
        this.appCartGoodsList = appCartGoodsList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
