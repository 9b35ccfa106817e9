/*
 * Six constants, ALL first, with no fields or methods of their own.
 */
package com.company.muyanmall.ui.my.order;

/**
 * description: 用户订单类型
 */
public enum OrderStatus {
    ALL,
    PENDING_PAYMENT,
    TO_BE_SHIPPED,
    GOODS_TO_BE_RECEIVED,
    POST_SALE,
    EVALUATE
}
