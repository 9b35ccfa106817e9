/*
 * Groups the values used for sharing: a nickname, registration and payment share URLs, a
 * background image URL, a list of image strings and two codes. All of them sit behind plain
 * accessors that store and return references unchanged.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

public class ShareInfoBean implements Serializable{

    private String nickName;
    private String shareRegisterUrl;
    private String sharePayUrl;
    private String bgImgUrl;
    /**
     * The list is kept by reference, so changes the caller makes to it after setImages show
     * through getImages. Serializing this bean also requires the assigned List implementation to
     * be Serializable.
     */
    private List<String> images;
    private String xdCode;
    private String yqCode;

    public String getYqCode() {
        return yqCode;
    }

    public void setYqCode(String yqCode) {
        this.yqCode = yqCode;
    }

    public String getXdCode() {
        return xdCode;
    }

    public void setXdCode(String xdCode) {
        this.xdCode = xdCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getShareRegisterUrl() {
        return shareRegisterUrl;
    }

    public void setShareRegisterUrl(String shareRegisterUrl) {
        this.shareRegisterUrl = shareRegisterUrl;
    }

    public String getSharePayUrl() {
        return sharePayUrl;
    }

    public void setSharePayUrl(String sharePayUrl) {
        this.sharePayUrl = sharePayUrl;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
