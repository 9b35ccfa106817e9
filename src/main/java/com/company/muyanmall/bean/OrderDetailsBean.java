/*
 * Carries every field of one order record as a flat bean, with nested address and trace objects,
 * and does no validation or derivation. It implements Serializable, so it can be written with Java
 * serialization. Unset ints read as 0, which is closed for orderStatus but matches no listed value
 * for areaId or isArrived.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;

/**
 * Details of one (child) order. areaId 1 = cash, 2 = points; orderStatus 0 closed, 1 unpaid,
 * 2 shipped, 3 paid, 4 received, 5 complete; isArrived 1 = delivered to the address, 2 = out of range.
 */
public class OrderDetailsBean implements Serializable {

    /**
     * Both ids are kept as strings. This class does not link orderId to childOrderId.
     */
    private String orderId;
    private String childOrderId;
    private String userId;
    private String addressId;
    private String goodsId;
    /**
     * An int, unlike the string goodsId, so an unset inventoryId reads as 0 rather than null.
     */
    private int inventoryId;
    private String goodsName;
    private String goodsLogo;
    private String attributeRelation;
    /**
     * Stored as sent, and this class does not use it to work out any of the money fields.
     */
    private int amount;
    /**
     * The default 0 is neither 1 (cash) nor 2 (points), so code that branches on it needs a case
     * for an unset value.
     */
    private int areaId;
    /**
     * The amounts are doubles, so decimal values are binary approximations; for example, 0.1 + 0.2
     * evaluates to 0.30000000000000004, which matters when totals are compared or printed.
     */
    private double marketPrice;
    private double memberPrice;
    private double freight;
    /**
     * Stored as received; this class does not derive it from the prices, amount and freight.
     */
    private double totalMoney;
    private double cashBalance;
    private double reserveFundBalance;
    /**
     * Only stored and returned; this class gives it no meaning.
     */
    private int payFrom;
    /**
     * The default 0 maps to closed, so an order whose status was never set looks closed.
     */
    private int orderStatus;
    /**
     * The default 0 is neither 1 nor 2, so it reads as neither delivered nor out of range.
     */
    private int isArrived;
    private String shopName;
    private String shopTelephone;
    /**
     * All four time fields are plain strings, so this class does no parsing or ordering of them.
     */
    private String createTime;
    private String cPayTime;
    private String deliveryTime;
    private String receiveTime;
    /**
     * Null until set. When non-null it is serialized with this bean, which Java serialization
     * allows only if its class is serializable too.
     */
    private AddressBean addressVo;
    /**
     * Null until set, and it holds one trace entry rather than a list.
     */
    private TraceVoBean traceVo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(String childOrderId) {
        this.childOrderId = childOrderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(int inventoryId) {
        this.inventoryId = inventoryId;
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

    public String getAttributeRelation() {
        return attributeRelation;
    }

    public void setAttributeRelation(String attributeRelation) {
        this.attributeRelation = attributeRelation;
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

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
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

    public int getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(int isArrived) {
        this.isArrived = isArrived;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopTelephone() {
        return shopTelephone;
    }

    public void setShopTelephone(String shopTelephone) {
        this.shopTelephone = shopTelephone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCPayTime() {
        return cPayTime;
    }

    public void setCPayTime(String cPayTime) {
        this.cPayTime = cPayTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public AddressBean getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(AddressBean addressVo) {
        this.addressVo = addressVo;
    }

    public TraceVoBean getTraceVo() {
        return traceVo;
    }

    public void setTraceVo(TraceVoBean traceVo) {
        this.traceVo = traceVo;
    }

    /**
     * Holds one trace text and its time, both strings. It implements Serializable so that an
     * OrderDetailsBean holding one can be serialized.
     */
    public static class TraceVoBean implements Serializable {

        private String trace;
        private String time;

        public String getTrace() {
            return trace;
        }

        public void setTrace(String trace) {
            this.trace = trace;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
