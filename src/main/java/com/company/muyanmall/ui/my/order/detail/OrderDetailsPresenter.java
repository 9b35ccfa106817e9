/*
 * Starts each order detail request through the model and relays the outcome to the view. Every
 * method subscribes with an RxSubscriber built from mContext and true and registers the
 * subscription with mRxManage. A success goes to the matching View callback, and any error message
 * goes to showErrorTip. mView, mModel, mContext and mRxManage are inherited from BasePresenter.
 */
package com.company.muyanmall.ui.my.order.detail;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderDetailsBean;
import com.company.muyanmall.bean.WeixinPayBean;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter {

    @Override
    public void getOrdersDetailsRequest(String orderId) {
        mRxManage.add(mModel.getOrdersDetails(orderId).subscribe(new RxSubscriber<BaseResponse<OrderDetailsBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<OrderDetailsBean> response) {
                // Passes on only the result object; this path does not use the response's message.
                mView.returnOrderDetailData(response.getResultObject());
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateOrderStatusRequest(String orderId, String payStatus, String cancelReason) {
        mRxManage.add(mModel.updateOrderStatus(orderId,payStatus,cancelReason).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                // A successful status update reports the server message rather than a result
                // object, through the same callback that delete uses.
                mView.returnMessage(response.getMessage());
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void delOrderInfoRequest(String orderNo, String userId) {
        mRxManage.add(mModel.delOrderInfo(orderNo, userId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                // Same callback and content as a status update, so the view gets the server
                // message text for either request.
                mView.returnMessage(response.getMessage());
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void orderAgainRequPay(String orderId, String totalMoney,String totalIntegral, String payTypeId, String payCode) {
        mRxManage.add(mModel.orderAgainRequPay(orderId, totalMoney,totalIntegral, payTypeId, payCode).subscribe(new RxSubscriber<BaseResponse<WeixinPayBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WeixinPayBean> response) {
                // The whole response goes to the view, so both its message and its payment result
                // reach it.
                mView.returnResponse(response);
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateOrderDetailsAddress(String orderId, String addressId) {
        mRxManage.add(mModel.updateOrderDetailsAddress(orderId, addressId).subscribe(new RxSubscriber<BaseResponse<OrderDetailsBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<OrderDetailsBean> response) {
                // The order returned by the address change goes to returnUpdateOrder instead of
                // returnOrderDetailData.
                mView.returnUpdateOrder(response.getResultObject());
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
