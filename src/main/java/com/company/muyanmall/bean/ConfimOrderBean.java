/*
 * Carries an order confirmation as a tree: the order holds a list of shops, and each shop holds a
 * list of cart goods. The order also keeps an address, a freight amount, two totals and two
 * balances. No method adds, checks or derives anything. The totals sit beside the items as
 * separate values, so changing an item's price or amount does not update them. Both nested classes
 * implement Serializable, which serializing the whole order requires. A non-null address must be
 * Serializable too, or writing the order fails with NotSerializableException.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

public class ConfimOrderBean implements Serializable {
    private String orderId;
    private AddressBean address;
    /**
     * Order-level freight is a primitive double that reads 0.0 when unset. The per-item freight
     * below is a boxed Double and can be null.
     */
    private double freight;
    private List<ShopListBean> shopList;
    /**
     * Both totals are plain stored numbers. For example, two goods at memberPrice 10.0 with amount
     * 3 each would make 60.0, but this class never sums them, so each total is only as current as
     * its last set.
     */
    private double totalOrderMoney;
    private double vipTotalOrderMoney;
    /**
     * The two balances are held beside the totals with no comparison, so whether a balance covers
     * a total must be checked by the caller.
     */
    private double cashBalance;
    private double reserveFundBalance;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public double getTotalOrderMoney() {
        return totalOrderMoney;
    }

    public void setTotalOrderMoney(double totalOrderMoney) {
        this.totalOrderMoney = totalOrderMoney;
    }

    public double getVipTotalOrderMoney() {
        return vipTotalOrderMoney;
    }

    public void setVipTotalOrderMoney(double vipTotalOrderMoney) {
        this.vipTotalOrderMoney = vipTotalOrderMoney;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(double cashBalance) {
        this.cashBalance = cashBalance;
    }

    public double getReserveFundBalance() {
        return reserveFundBalance;
    }

    public void setReserveFundBalance(double reserveFundBalance) {
        this.reserveFundBalance = reserveFundBalance;
    }

    /**
     * Groups the goods of one shop under its name. shopName is the only shop-level field, while
     * each goods item carries its own shopId.
     */
    public static class ShopListBean implements Serializable {
        private String shopName;
        private List<AppCartGoodsListBean> appCartGoodsList;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Returns the stored list itself, so edits through it change this shop's goods.
         */
        public List<AppCartGoodsListBean> getAppCartGoodsList() {
            return appCartGoodsList;
        }

        public void setAppCartGoodsList(List<AppCartGoodsListBean> appCartGoodsList) {
            this.appCartGoodsList = appCartGoodsList;
        }

        public static class AppCartGoodsListBean implements Serializable {
            private int shopId;
            private String goodsName;
            private String goodsLogo;
            private double marketPrice;
            private double memberPrice;
            private int amount;
            private int areaId;
            /**
             * inventoryId, inventoryAmount and goodsStock are separate ints with no link enforced
             * between them or to amount. An amount above stock is stored as given.
             */
            private int inventoryId;
            private String attributeRelation;
            private int inventoryAmount;
            private int goodsStatus;
            private String goodsLabel;
            private int goodsStock;
            /**
             * Boxed, so a missing value stays null. Auto-unboxing it, as in double f =
             * item.getFreight(), throws NullPointerException when it is null, so check first.
             */
            private Double freight;
            /**
             * An int code rather than a boolean, so any value is accepted; an unset item reads 0.
             */
            private int isArrived;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsLogo() {
                return goodsLogo;
            }

            public void setGoodsLogo(String goodsLogo) {
                this.goodsLogo = goodsLogo;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(double memberPrice) {
                this.memberPrice = memberPrice;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public int getInventoryId() {
                return inventoryId;
            }

            public void setInventoryId(int inventoryId) {
                this.inventoryId = inventoryId;
            }

            public String getAttributeRelation() {
                return attributeRelation;
            }

            public void setAttributeRelation(String attributeRelation) {
                this.attributeRelation = attributeRelation;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public void setInventoryAmount(int inventoryAmount) {
                this.inventoryAmount = inventoryAmount;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public String getGoodsLabel() {
                return goodsLabel;
            }

            public void setGoodsLabel(String goodsLabel) {
                this.goodsLabel = goodsLabel;
            }

            public int getGoodsStock() {
                return goodsStock;
            }

            public void setGoodsStock(int goodsStock) {
                this.goodsStock = goodsStock;
            }

            /**
             * Returns the boxed value as stored, which may be null when never set.
             */
            public Double getFreight() {
                return freight;
            }

            public void setFreight(Double freight) {
                this.freight = freight;
            }

            public int getIsArrived() {
                return isArrived;
            }

            public void setIsArrived(int isArrived) {
                this.isArrived = isArrived;
            }
        }
    }
}
