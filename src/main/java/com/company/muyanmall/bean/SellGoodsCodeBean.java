/*
 * Pairs a goods slogan with a share URL as two String fields behind plain accessors. Both read as
 * null until set, and no URL format check is made.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

public class SellGoodsCodeBean implements Serializable{

    private String goodsAdvertSlogan;
    private String goodsShareUrl;

    public String getGoodsAdvertSlogan() {
        return goodsAdvertSlogan;
    }

    public void setGoodsAdvertSlogan(String goodsAdvertSlogan) {
        this.goodsAdvertSlogan = goodsAdvertSlogan;
    }

    public String getGoodsShareUrl() {
        return goodsShareUrl;
    }

    public void setGoodsShareUrl(String goodsShareUrl) {
        this.goodsShareUrl = goodsShareUrl;
    }
}
