/*
 * Turns each view request into a model call, subscribes to it with an RxSubscriber and registers
 * the subscription with mRxManage. A successful response goes to the matching View callback, and
 * any failure goes to showErrorTip with its message. Every request method here uses the inherited
 * mModel, mView, mContext and mRxManage, so these must be set before any request runs.
 */
package com.company.muyanmall.ui.my.order.list;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.WeixinPayBean;

import java.util.List;

public class OrderListPresenter extends OrderListContract.Presenter {

    @Override
    public void getOrdersListRequest(String status, int currentPaged) {
        // The response is unwrapped with getResultObject, so the view receives only the order list
        // and not the response wrapper.
        mRxManage.add(mModel.getOrdersList(status, currentPaged).subscribe(new RxSubscriber<BaseResponse<List<OrderBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<OrderBean>> response) {
                mView.returnOrdersListData(response.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateOrderStatusRequest(String orderId, String orderNo, String status) {
        mRxManage.add(mModel.updateOrderStatus(orderId, orderNo, status).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnMessage(response.getMessage());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void delOrderInfoRequest(String orderId, String orderNo) {
        mRxManage.add(mModel.delOrderInfo(orderId, orderNo).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnMessage(response.getMessage());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void orderAgainRequPay(String orderId, String orderNo, String orderType, String payType, String payAmount) {
        // Passes true as the RxSubscriber's second argument, where the other three requests pass
        // false. It forwards the full response, so the view reads the payment data itself.
        mRxManage.add(mModel.orderAgainRequPay(orderId, orderNo, orderType, payType, payAmount).subscribe(new RxSubscriber<BaseResponse<WeixinPayBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WeixinPayBean> response) {
                mView.returnResponse(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
