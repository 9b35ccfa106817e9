/*
 * Carries one string, goodsImg, through a plain getter and setter that do no checks; it stays null
 * until set.
 */
package com.company.muyanmall.bean;

/**
 * One advert picture.
 */
public class MainAdvertBean {

    private String goodsImg;

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }
}
