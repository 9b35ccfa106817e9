package com.company.muyanmall.bean;

/**
 * One customer-service entry: a picture (file name under the image host) and its text.
 */
public class CustomerServiceBean {

    private String pictureName;
    private String pictureDescription;

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPictureDescription() {
        return pictureDescription;
    }

    public void setPictureDescription(String pictureDescription) {
        this.pictureDescription = pictureDescription;
    }
}
