/*
 * Ties the partner-level screen's model, view and presenter together. The presenter's
 * partnerOrderPayRequest asks the model for a partner-order observable and delivers the WeChat
 * prepay response to the view's returnResponse.
 */
package com.company.muyanmall.ui.my.partner;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WeixinPayBean;

import rx.Observable;

public interface PartnerLevelContract {

    interface Model extends BaseModel {

        /**
         * orderType receives the value the activity calls payType.
         */
        Observable<BaseResponse<WeixinPayBean>> partnerOrderPay(String orderType, String couponId, int level, String remark);
    }

    interface View extends BaseView {

        void returnResponse(BaseResponse<WeixinPayBean> response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void partnerOrderPayRequest(String orderType, String couponId, int level, String remark);
    }
}
