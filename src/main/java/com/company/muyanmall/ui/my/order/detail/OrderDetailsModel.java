/*
 * Turns each order detail request into a call on Api.getDefault(1) and passes the observable
 * through RxSchedulers.io_main() before returning it. Each call adds the token from ApiConstant,
 * and all but the address change also add the user id, so callers pass only order data. The
 * argument order differs per endpoint, so each call must match its Api method.
 */
package com.company.muyanmall.ui.my.order.detail;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderDetailsBean;
import com.company.muyanmall.bean.WeixinPayBean;

import rx.Observable;

/**
 * @describe 订单详情
 */
public class OrderDetailsModel implements OrderDetailsContract.Model {
    /**
     * 订单详情
     * @param orderId
     * @return
     */
    @Override
    public Observable<BaseResponse<OrderDetailsBean>> getOrdersDetails(String orderId) {
        return Api.getDefault(1)
                .getOrdersDetails(orderId, ApiConstant.getToken(), ApiConstant.getUserId())
                .compose(RxSchedulers.<BaseResponse<OrderDetailsBean>>io_main());
    }
    @Override
    public Observable<BaseResponse<String>> updateOrderStatus(String orderId, String payStatus, String cancelReason) {
        // The token and ApiConstant user id go between the pay status and the cancel reason,
        // matching the parameter order of updateOrderStatu.
        return Api.getDefault(1)
                .updateOrderStatu(orderId, payStatus,ApiConstant.getToken(), ApiConstant.getUserId(), cancelReason)
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
    /**
     * 删除订单
     * @param orderNo
     * @param userId
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> delOrderInfo(String orderNo, String userId) {
        // Sends the caller's userId and also the user id from ApiConstant, together with the
        // token.
        return Api.getDefault(1)
                .delOrderInfo(orderNo, userId, ApiConstant.getToken(), ApiConstant.getUserId())
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }

    @Override
    public Observable<BaseResponse<WeixinPayBean>> orderAgainRequPay(String orderId, String totalMoney,String totalIntegral, String payTypeId, String payCode) {
        // Here the user id and token come first, ahead of the order id, money, points, pay type
        // and pay code.
        return Api.getDefault(1)
                .orderAgainRequPay(ApiConstant.getUserId(), ApiConstant.getToken(), orderId, totalMoney,totalIntegral,payTypeId, payCode)
                .compose(RxSchedulers.<BaseResponse<WeixinPayBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<OrderDetailsBean>> updateOrderDetailsAddress(String orderId, String addressId) {
        // Only the token is added, with no user id, and the literal "2" is sent between the order
        // id and the address id.
        return Api.getDefault(1)
                .updateOrderDetailsAddress(ApiConstant.getToken(), orderId,"2", addressId)
                .compose(RxSchedulers.<BaseResponse<OrderDetailsBean>>io_main());
    }
}
