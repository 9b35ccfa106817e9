/*
 * Holds the team counts next to one page of member rows. Each accessor stores or returns its value
 * unchanged, and nothing here ties the counts to each other or to the list.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * My team: the counts and one page of members.
 */
public class MyFansBean {

    /**
     * Stored on its own, so this class does not check that it equals firstLevelCount plus
     * secondLevelCount.
     */
    private int allCount;
    private int firstLevelCount;
    private int secondLevelCount;
    /**
     * Only one page, so its size can be below allCount, and it is null until set.
     */
    private List<PromotiomVoListBean> promotiomVoList;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getFirstLevelCount() {
        return firstLevelCount;
    }

    public void setFirstLevelCount(int firstLevelCount) {
        this.firstLevelCount = firstLevelCount;
    }

    public int getSecondLevelCount() {
        return secondLevelCount;
    }

    public void setSecondLevelCount(int secondLevelCount) {
        this.secondLevelCount = secondLevelCount;
    }

    public List<PromotiomVoListBean> getPromotiomVoList() {
        return promotiomVoList;
    }

    public void setPromotiomVoList(List<PromotiomVoListBean> promotiomVoList) {
        this.promotiomVoList = promotiomVoList;
    }

    /**
     * A static nested row type with four string fields, each null until set.
     */
    public static class PromotiomVoListBean {

        private String userName;
        private String levelName;
        /**
         * Kept as text, unlike the epoch-millisecond longs in the message beans, so this class
         * does no time conversion.
         */
        private String createTime;
        private String photoUrl;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
