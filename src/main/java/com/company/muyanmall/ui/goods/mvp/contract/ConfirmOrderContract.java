/*
 * Defines the MVP contract for confirming an order and paying for it. The Model returns RxJava
 * Observables wrapped in BaseResponse, and the Presenter is bound to one View and one Model
 * through BasePresenter. The View receives the results of generating an order, updating its
 * address and requesting payment.
 */
package com.company.muyanmall.ui.goods.mvp.contract;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.bean.WeixinPayBean;

import rx.Observable;

public interface ConfirmOrderContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<ConfimOrderBean>> generationOrder(String id, String memberID);

        /**
         * The parameters differ from the Presenter's orderRequPay in both name and order, so check
         * argument order when wiring the two together.
         */
        Observable<BaseResponse<WeixinPayBean>> orderRequPay(String token, String payId, String orderNo, String payType, String platType);

        Observable<BaseResponse<ConfimOrderBean>> updateConfirmOrderAddress(String token, String addressID);
    }

    interface View extends BaseView {
        /**
         * Gets the whole BaseResponse, unlike the order callbacks, which get only the bean.
         */
        void returnResponse(BaseResponse<WeixinPayBean> data);

        void returnGenerationOrder(ConfimOrderBean data);

        void returnUpdateOrder(ConfimOrderBean data);

        void gotoAddress();
    }

    abstract class Presenter extends BasePresenter<ConfirmOrderContract.View, ConfirmOrderContract.Model> {
        public abstract void orderRequPay(String memberID, String orderNo, String payType, String platType, String appType);

        public abstract void generationOrder(String id, String memberID);

        /**
         * Takes addressID first and then token, the reverse of the Model's
         * updateConfirmOrderAddress(token, addressID).
         */
        public abstract void updateConfirmOrderAddress(String addressID, String token);
    }
}
