/*
 * Builds each order request on Api.getDefault(1), adds the stored user id and token from
 * ApiConstant, and composes the result with RxSchedulers.io_main() before returning it. The class
 * keeps no state of its own; each method returns an Observable for the caller to subscribe to.
 */
package com.company.muyanmall.ui.my.order.list;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.WeixinPayBean;

import java.util.List;

import rx.Observable;

public class OrderListModel implements OrderListContract.Model {



    @Override
    public Observable<BaseResponse<List<OrderBean>>> getOrdersList(String status, int currentPaged) {
        // Passes the user id before the token, the same order that orderAgainRequPay uses.
        return Api.getDefault(1)
                .getOrdersList(ApiConstant.getUserId(),
                        ApiConstant.getToken(),
                        status,
                        currentPaged)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> updateOrderStatus(String orderId, String orderNo, String status) {
        // Here the order is orderId, orderNo, token, then user id, which reverses getOrdersList's
        // user id then token. Keep this order when editing, since every argument is a String and a
        // swap would still compile.
        return Api.getDefault(1)
                .updateOrderStatu(
                        orderId,
                        orderNo,
                        ApiConstant.getToken(),
                        ApiConstant.getUserId(),
                        status)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> delOrderInfo(String orderId, String orderNo) {
        // Uses the same argument order as updateOrderStatu: the order fields first, then the
        // token, then the user id.
        return Api.getDefault(1)
                .delOrderInfo(
                        orderId,
                        orderNo,
                        ApiConstant.getToken(),
                        ApiConstant.getUserId())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<WeixinPayBean>> orderAgainRequPay(String orderId, String orderNo, String orderType, String payType, String payAmount) {
        return Api.getDefault(1)
                .orderAgainRequPay(
                        ApiConstant.getUserId(),
                        ApiConstant.getToken(),
                        orderId,
                        orderNo,
                        orderType,
                        payType,
                        payAmount)
                .compose(RxSchedulers.io_main());
    }
}
