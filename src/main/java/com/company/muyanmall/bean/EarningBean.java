/*
 * Holds the promotion earnings total as text, plus a list of rows. Each row records who earned, at
 * which level, how much and when, with a picture. Both classes only store values; the outer getter
 * returns the stored list itself.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * Promotion earnings: the total and one row per earning.
 */
public class EarningBean {

    /**
     * Text, not a number. Nothing here ties it to the sum of the rows' score values.
     */
    private String myEarning;
    /**
     * Null until set, so an empty history may arrive as null rather than as an empty list.
     */
    private List<EarningVolistBean> earningVolist;

    public String getMyEarning() {
        return myEarning;
    }

    public void setMyEarning(String myEarning) {
        this.myEarning = myEarning;
    }

    public List<EarningVolistBean> getEarningVolist() {
        return earningVolist;
    }

    public void setEarningVolist(List<EarningVolistBean> earningVolist) {
        this.earningVolist = earningVolist;
    }

    /**
     * Static nested row type, built independently of any EarningBean.
     */
    public static class EarningVolistBean {

        private String userId;
        private String level;
        /**
         * Also text, so summing rows needs parsing, for example new BigDecimal(score). That
         * constructor throws on null or non-numeric text.
         */
        private String score;
        private String createTime;
        private String userImg;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }
    }
}
