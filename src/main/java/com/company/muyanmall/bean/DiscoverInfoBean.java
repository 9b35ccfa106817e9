/*
 * Describes one Discover post: shop name, title, time, view and like counts, images, and a type
 * that selects which link fields apply. It is Serializable. Every field is a primitive, a String
 * or a List of String, so serialization works as long as the List object stored in images is
 * itself serializable. Accessors only store and return values; none is validated.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the Discover tab. discoverType 1 = H5 page, 2 = goods, 3 = event (eventTypeId,
 * activityId); userLikes 1 = liked by this user; createTime in epoch millis.
 */
public class DiscoverInfoBean implements Serializable {

    private int discoverId;
    private String businessName;
    private String title;
    /**
     * Epoch millis need a long, because int tops out at 2147483647, about 2.1 billion millis, far
     * below current time values.
     */
    private long createTime;
    private int views;
    /**
     * likes is the post's total, while userLikes is this user's own flag. Toggling a like means
     * changing both, since neither is derived from the other.
     */
    private int likes;
    private int userLikes;
    /**
     * The getter hands out the stored list itself, not a copy. It is null until set, so a post
     * without pictures must be checked before iterating.
     */
    private List<String> images;
    private int statu;
    private int max;
    /**
     * Selects which later fields matter: h5Url for 1, goodsId for 2, and eventTypeId plus
     * activityId for 3. For other types, the unused fields stay null or 0.
     */
    private int discoverType;
    private String h5Url;
    /**
     * goodsId is text here, the same type as GoodsDetailsBean.goodsId, so the two can be compared
     * with equals directly.
     */
    private String goodsId;
    private int eventTypeId;
    private int activityId;

    public int getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(int discoverId) {
        this.discoverId = discoverId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getUserLikes() {
        return userLikes;
    }

    public void setUserLikes(int userLikes) {
        this.userLikes = userLikes;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getDiscoverType() {
        return discoverType;
    }

    public void setDiscoverType(int discoverType) {
        this.discoverType = discoverType;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }
}
