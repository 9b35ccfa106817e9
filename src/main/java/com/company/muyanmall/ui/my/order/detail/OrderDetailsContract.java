/*
 * Declares the three MVP roles for the order detail screen. The Model returns Rx observables of
 * BaseResponse for loading, status change, delete, repayment and address change of one order. The
 * Presenter subscribes to those observables, and the View receives their outcomes or error text.
 */
package com.company.muyanmall.ui.my.order.detail;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderDetailsBean;
import com.company.muyanmall.bean.WeixinPayBean;

import rx.Observable;

/**
 * @describe 订单详情
 */
public interface OrderDetailsContract {
    interface View extends BaseView {
        void returnOrderDetailData(OrderDetailsBean itemData);

        /**
         * Called with the server message after a status update and also after a delete. Only the
         * text arrives here.
         */
        void returnMessage(String message);

        /**
         * Receives the whole repayment response rather than only its result object, unlike the
         * other callbacks.
         */
        void returnResponse(BaseResponse<WeixinPayBean> itemData);

        /**
         * Receives the order detail returned by an address change, through a callback separate
         * from the one used for the initial load.
         */
        void returnUpdateOrder(OrderDetailsBean itemData);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<OrderDetailsBean>> getOrdersDetails(String orderId);

        Observable<BaseResponse<String>> updateOrderStatus(String orderId, String payStatus, String cancelReason); //调用 model 层的接口实现 数据的 获取

        Observable<BaseResponse<String>> delOrderInfo(String orderNo, String userId);

        Observable<BaseResponse<WeixinPayBean>> orderAgainRequPay(String orderId, String totalMoney,String totalIntegral, String payTypeId, String payCode);

        Observable<BaseResponse<OrderDetailsBean>> updateOrderDetailsAddress(String orderId, String addressId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOrdersDetailsRequest(String orderId);

        public abstract void updateOrderStatusRequest(String orderId, String payStatus, String cancelReason);

        public abstract void delOrderInfoRequest(String orderNo, String userId);

        public abstract void orderAgainRequPay(String orderId, String totalMoney,String totalIntegral, String payTypeId, String payCode);

        public abstract void updateOrderDetailsAddress(String orderId, String addressId);
    }
}
