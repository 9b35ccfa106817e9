package com.company.muyanmall.ui.goods.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.ui.goods.mvp.contract.ConfirmOrderContract;

import rx.Observable;

/**
 * Requests of the order confirmation page. The user id and token are read from ApiConstant when
 * each request is built.
 */
public class ConfirmOrderModel implements ConfirmOrderContract.Model {

    /**
     * origin of updateOrderAddress for an order that is still being confirmed; the order details
     * page sends "2".
     */
    private static final String ORIGIN_CONFIRM_ORDER = "1";

    @Override
    public Observable<BaseResponse<ConfimOrderBean>> generationOrder(String inventoryId, String amount) {
        return Api.getDefault(1).generationOrder(ApiConstant.getUserId(), ApiConstant.getToken(), inventoryId, amount)
                .compose(RxSchedulers.<BaseResponse<ConfimOrderBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<WeixinPayBean>> orderRequPay(String addressId, String orderId, String remarks, String payFrom, String payKey) {
        // The contract names these (token, payId, orderNo, payType, platType); the values are
        // passed by position: address id, order id, remarks, pay type and pay password.
        return Api.getDefault(1).orderRequPay(ApiConstant.getUserId(), ApiConstant.getToken(), addressId, orderId, remarks, payFrom, payKey)
                .compose(RxSchedulers.<BaseResponse<WeixinPayBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<ConfimOrderBean>> updateConfirmOrderAddress(String orderId, String addressId) {
        return Api.getDefault(1).updateConfirmOrderAddress(ApiConstant.getToken(), orderId, ORIGIN_CONFIRM_ORDER, addressId)
                .compose(RxSchedulers.<BaseResponse<ConfimOrderBean>>io_main());
    }
}
