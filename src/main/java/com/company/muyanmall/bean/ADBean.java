package com.company.muyanmall.bean;

/**
 * Start-screen advert: the picture file name under the image host.
 */
public class ADBean {

    private String pictureName;

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
}
