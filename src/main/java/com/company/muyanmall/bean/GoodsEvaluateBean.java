/*
 * Holds the review counts for a goods, split by rating, and one page of reviews, each a static
 * nested class instance with plain accessors. Counts are ints defaulting to 0; the list is null
 * until set and returned as the stored reference.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * Reviews of a goods: the counts per rating and one page of reviews.
 */
public class GoodsEvaluateBean {

    /**
     * Nothing here checks that total equals praise + secondary + negative, or matches the list
     * size. A rate such as praise * 100.0 / total gives 90.0 for 45 of 50. With total 0 that form
     * gives NaN or Infinity, and the int form praise * 100 / total throws ArithmeticException.
     */
    private int total;
    private int praise;
    private int secondary;
    private int negative;
    /**
     * Only one page of reviews, so its size can be less than total.
     */
    private List<MallCommentListBean> mallCommentList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getSecondary() {
        return secondary;
    }

    public void setSecondary(int secondary) {
        this.secondary = secondary;
    }

    public int getNegative() {
        return negative;
    }

    public void setNegative(int negative) {
        this.negative = negative;
    }

    public List<MallCommentListBean> getMallCommentList() {
        return mallCommentList;
    }

    public void setMallCommentList(List<MallCommentListBean> mallCommentList) {
        this.mallCommentList = mallCommentList;
    }

    /**
     * One review. Date, text and reply are all Strings, null when unset.
     */
    public static class MallCommentListBean {

        private String userName;
        private String photoUrl;
        private String createDate;
        /**
         * The chosen specification as one String, whereas GoodsAttrsBean describes attributes as
         * name/value pairs.
         */
        private String specifications;
        private String content;
        /**
         * Review pictures, null rather than empty when unset, so check before iterating.
         */
        private List<String> imgs;
        private String merchantReply;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getMerchantReply() {
            return merchantReply;
        }

        public void setMerchantReply(String merchantReply) {
            this.merchantReply = merchantReply;
        }
    }
}
