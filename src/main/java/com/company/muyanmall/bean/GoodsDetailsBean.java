/*
 * Holds what is known about one goods: name, area, prices, sales, images, video, text, attributes,
 * freight lines, the latest review, the selling shop with recommended goods, the user's favourite
 * and cart state, and an optional sale window. The nested static classes model these sub-objects.
 * Every class here only stores values, so a missing part shows up as null for objects and lists
 * and as 0 for numbers. The same kind of value uses different types in different places, such as
 * double prices on the goods and String prices on recommended goods, so code comparing or summing
 * them must convert first.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * Details of one goods. areaId "1" = cash area, "2" = points area; collectionStatus 2 = in
 * the user's favourites; beginTime/endTime (epoch millis) bound a time-limited sale.
 */
public class GoodsDetailsBean {

    /**
     * Text, matching DiscoverInfoBean.goodsId, while the cart identifies lines by int inventoryId
     * instead.
     */
    private String goodsId;
    private String goodsName;
    /**
     * A String here but an int in CartGoodsItemBean, so "1".equals(areaId) is the test to use;
     * comparing with the number 1 would not match.
     */
    private String areaId;
    /**
     * Doubles on the goods itself, while MerchantBean.RecommendMallListBean keeps its prices as
     * Strings.
     */
    private double shopPrice;
    private double memberPrice;
    /**
     * A separate number from MerchantBean.soldCount; nothing in these classes relates the two.
     */
    private int soldCount;
    private String goodsUnit;
    /**
     * imgs and detailsImgs are two independent lists, each returned as the stored reference and
     * null until set.
     */
    private List<String> imgs;
    private List<String> detailsImgs;
    /**
     * Null when unset, so any video display has to check for it.
     */
    private String goodsVideo;
    private String content;
    private String saleService;
    /**
     * Each element is one attrId/attrVal pair. This is a different shape from GoodsAttrsBean,
     * which keys attributes by name per stock unit.
     */
    private List<GoodsAttrListBean> goodsAttrList;
    /**
     * Freight lines kept as plain text, one String per entry, with no parsing here.
     */
    private List<String> goodsFreightConfig;
    /**
     * A single latest review with a count, not the review list; GoodsEvaluateBean carries the
     * paged reviews.
     */
    private MallCommentBean mallComment;
    /**
     * The selling shop. It is null until set, so shop fields must be reached through a null check.
     */
    private MerchantBean merchant;
    /**
     * A separate String from merchant.shopId; nothing here checks that the two agree.
     */
    private String businessesId;
    /**
     * Only the value 2 marks a favourite. An unset field reads as 0 and therefore as not
     * favourited.
     */
    private int collectionStatus;
    /**
     * Stored as given. Adding to the cart does not change it unless a caller calls the setter.
     */
    private int shoppingCartCount;
    /**
     * Both times are 0 when unset. With endTime 0, any test against the current time finds the
     * sale already over, so goods without a window never look time-limited.
     */
    private long beginTime;
    private long endTime;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getDetailsImgs() {
        return detailsImgs;
    }

    public void setDetailsImgs(List<String> detailsImgs) {
        this.detailsImgs = detailsImgs;
    }

    public String getGoodsVideo() {
        return goodsVideo;
    }

    public void setGoodsVideo(String goodsVideo) {
        this.goodsVideo = goodsVideo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSaleService() {
        return saleService;
    }

    public void setSaleService(String saleService) {
        this.saleService = saleService;
    }

    public List<GoodsAttrListBean> getGoodsAttrList() {
        return goodsAttrList;
    }

    public void setGoodsAttrList(List<GoodsAttrListBean> goodsAttrList) {
        this.goodsAttrList = goodsAttrList;
    }

    public List<String> getGoodsFreightConfig() {
        return goodsFreightConfig;
    }

    public void setGoodsFreightConfig(List<String> goodsFreightConfig) {
        this.goodsFreightConfig = goodsFreightConfig;
    }

    public MallCommentBean getMallComment() {
        return mallComment;
    }

    public void setMallComment(MallCommentBean mallComment) {
        this.mallComment = mallComment;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public String getBusinessesId() {
        return businessesId;
    }

    public void setBusinessesId(String businessesId) {
        this.businessesId = businessesId;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    public void setShoppingCartCount(int shoppingCartCount) {
        this.shoppingCartCount = shoppingCartCount;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * One attribute of the goods as an id/value pair, both Strings.
     */
    public static class GoodsAttrListBean {

        private String attrId;
        private String attrVal;

        public String getAttrId() {
            return attrId;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public String getAttrVal() {
            return attrVal;
        }

        public void setAttrVal(String attrVal) {
            this.attrVal = attrVal;
        }
    }

    /**
     * The latest review and the review count. createDate is "yyyy-MM-dd HH:mm:ss".
     */
    public static class MallCommentBean {

        /**
         * Counts all reviews, while the other fields describe just one of them.
         */
        private int count;
        private String userName;
        private String photoUrl;
        /**
         * Text in the format from the class comment. Turning it into a date needs parsing, and
         * parsing fails on null or on other layouts.
         */
        private String createDate;
        /**
         * An identifier of the reviewed specification, held as text.
         */
        private String goodsSpecId;
        private String content;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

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

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The selling shop, its goods and sales counts, and a list of recommended goods.
     */
    public static class MerchantBean {

        /**
         * A String here, while FavoritesBean.shopId is an int, so matching a favourite to this
         * shop needs a conversion.
         */
        private String shopId;
        private String shopName;
        private String shopImg;
        private int goodsCount;
        private int soldCount;
        /**
         * Null until set. The getter returns the stored list itself.
         */
        private List<RecommendMallListBean> recommendMallList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public List<RecommendMallListBean> getRecommendMallList() {
            return recommendMallList;
        }

        public void setRecommendMallList(List<RecommendMallListBean> recommendMallList) {
            this.recommendMallList = recommendMallList;
        }

        /**
         * A recommended goods. Its prices are text, unlike the outer double prices.
         */
        public static class RecommendMallListBean {

            private String goodsName;
            private String goodsImg;
            /**
             * Text, so formatting or comparing it with GoodsDetailsBean.shopPrice first needs
             * Double.parseDouble, which throws on null or non-numeric text.
             */
            private String shopPrice;
            private String memberPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }
        }
    }
}
