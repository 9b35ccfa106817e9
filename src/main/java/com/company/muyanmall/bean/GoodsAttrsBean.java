/*
 * Lists the stock units of one goods. Each unit carries its inventory id, picture, stock, price
 * and name/value attribute pairs. Every nested level is a static class with plain accessors, and
 * lists come back as the stored references, null until set.
 */
package com.company.muyanmall.bean;

import java.util.List;

/**
 * Specifications of a goods: one StockGoodsBean per stock unit (inventory).
 */
public class GoodsAttrsBean {

    /**
     * The getter returns this list itself, not a copy.
     */
    private List<StockGoodsBean> stockGoods;

    public List<StockGoodsBean> getStockGoods() {
        return stockGoods;
    }

    public void setStockGoods(List<StockGoodsBean> stockGoods) {
        this.stockGoods = stockGoods;
    }

    /**
     * One stock unit. All of its scalar values are Strings.
     */
    public static class StockGoodsBean {

        /**
         * A String here, while CartGoodsItemBean holds inventoryId as an int, so lining them up
         * needs a conversion.
         */
        private String inventoryId;
        private String goodsImg;
        /**
         * Stock and price are text, unlike the int and double in CartGoodsItemBean.
         * Integer.parseInt(goodsStock) works for "12" but throws NumberFormatException for null or
         * for "12.0".
         */
        private String goodsStock;
        private String shopPrice;
        /**
         * The attribute pairs that identify this unit; each element holds one attrName with its
         * attrValue.
         */
        private List<GoodsInfoBean> goodsInfo;

        public String getInventoryId() {
            return inventoryId;
        }

        public void setInventoryId(String inventoryId) {
            this.inventoryId = inventoryId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public static class GoodsInfoBean {

            private String attrName;
            private String attrValue;

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }
        }
    }
}
