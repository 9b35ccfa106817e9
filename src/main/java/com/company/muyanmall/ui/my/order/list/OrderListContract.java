/*
 * Declares the three roles of the order-list screen. The Model returns Observable requests for
 * listing orders, changing a status, deleting an order and paying again for an order. The
 * Presenter exposes a matching request method for each of these, and the View receives the
 * results. The Presenter is typed on this View and Model, so an implementation drives one through
 * the other.
 */
package com.company.muyanmall.ui.my.order.list;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.WeixinPayBean;

import java.util.List;

import rx.Observable;

public interface OrderListContract {
    interface Model extends BaseModel {
        //获取订单列表
        Observable<BaseResponse<List<OrderBean>>> getOrdersList(String status, int currentPaged);
        //更改订单状态
        Observable<BaseResponse<String>> updateOrderStatus(String orderId, String orderNo, String status);

        //删除订单
        Observable<BaseResponse<String>> delOrderInfo(String orderId, String orderNo);

        /**
         * 待付款再付款
         */
        Observable<BaseResponse<WeixinPayBean>> orderAgainRequPay(String orderId, String orderNo, String orderType, String payType, String payAmount);
    }

    interface View extends BaseView {
        void returnOrdersListData(List<OrderBean> orderList);
        /**
         * Receives the server's message for both status updates and deletions, so this callback
         * alone can't tell the two apart.
         */
        void returnMessage(String msg);

        /**
         * Gets the whole response rather than just its result object, unlike returnOrdersListData.
         */
        void returnResponse(BaseResponse<WeixinPayBean> orderBeans);
    }

    abstract class Presenter extends BasePresenter<OrderListContract.View, OrderListContract.Model> {
        /**
         * 订单列表
         */
        public abstract void getOrdersListRequest(String status, int currentPaged);

        // 更改订单状态
        public abstract void updateOrderStatusRequest(String orderId, String orderNo, String status);

        // 删除订单
        public abstract void delOrderInfoRequest(String orderId, String orderNo);
        public abstract void orderAgainRequPay(String orderId, String orderNo, String orderType, String payType, String payAmount);

    }
}
