package com.company.muyanmall.bean;

import java.io.Serializable;

/**
 * One home-page entry (banner, category, picture block or goods tab). jumpTag picks what a tap
 * opens (see PagerEnter.event): 1/2 points or cash area (catId), 3 goods details (goodsId),
 * 4 to 7 an event (catId), 8 a web page (h5Url).
 */
public class SortEventBean implements Serializable {

    private int catId;
    private String catName;
    private String catImg;
    private int jumpTag;
    private String goodsId;
    private String h5Url;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatImg() {
        return catImg;
    }

    public void setCatImg(String catImg) {
        this.catImg = catImg;
    }

    public int getJumpTag() {
        return jumpTag;
    }

    public void setJumpTag(int jumpTag) {
        this.jumpTag = jumpTag;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
