/*
 * Models a three-level category tree. Each top-level entry holds its second-level entries, and
 * each of those holds its third-level entries. All three levels are Serializable nested classes,
 * so one top-level object serializes with its whole subtree. Each lower level repeats an id in
 * parentId, but no setter checks that value against the enclosing object. The top level also
 * carries one selected goods id and image alongside the tree.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean implements Serializable {
    private int oneId;
    private String oneName;
    private int goodsId; //当前一级分类选中的商品的前台id
    private String goodsImg; //当前一级分类选中的商品的图片
    /**
     * Null until set, so walking the tree needs a null check here and again at the third-level
     * list below.
     */
    private List<TwoClassifiCationBean> twoClassifiCation;

    public int getOneId() {
        return oneId;
    }

    public void setOneId(int oneId) {
        this.oneId = oneId;
    }

    public String getOneName() {
        return oneName;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public List<TwoClassifiCationBean> getTwoClassifiCation() {
        return twoClassifiCation;
    }

    public void setTwoClassifiCation(List<TwoClassifiCationBean> twoClassifiCation) {
        this.twoClassifiCation = twoClassifiCation;
    }

    public static class TwoClassifiCationBean implements Serializable {
        private int twoId;
        /**
         * Not derived from the enclosing entry. Moving this object into another top-level entry's
         * list leaves parentId unchanged unless it is set again.
         */
        private int parentId;
        private String twoName;
        private List<ThreeClassifiCationBean> threeClassifiCation;

        public int getTwoId() {
            return twoId;
        }

        public void setTwoId(int twoId) {
            this.twoId = twoId;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getTwoName() {
            return twoName;
        }

        public void setTwoName(String twoName) {
            this.twoName = twoName;
        }

        public List<ThreeClassifiCationBean> getThreeClassifiCation() {
            return threeClassifiCation;
        }

        public void setThreeClassifiCation(List<ThreeClassifiCationBean> threeClassifiCation) {
            this.threeClassifiCation = threeClassifiCation;
        }

        public static class ThreeClassifiCationBean implements Serializable {
            private int threeId;
            /**
             * The same holds at the third level: parentId stays as set even if the object is
             * placed under a different second-level entry.
             */
            private int parentId;
            private String threeName;
            /**
             * catImg is the only image field below the top level. It is stored as text with no
             * format check.
             */
            private String catImg;

            public int getThreeId() {
                return threeId;
            }

            public void setThreeId(int threeId) {
                this.threeId = threeId;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getThreeName() {
                return threeName;
            }

            public void setThreeName(String threeName) {
                this.threeName = threeName;
            }

            public String getCatImg() {
                return catImg;
            }

            public void setCatImg(String catImg) {
                this.catImg = catImg;
            }
        }
    }
}
