/*
 * Groups the three parts of the top-up screen. View receives a BaseResponse<WeixinPayBean> through
 * returnPayData. Model exposes two Observable calls, one for cash and one for reserve funds.
 * Presenter declares matching request methods with the same parameters.
 */
package com.company.muyanmall.ui.my.invest;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WeixinPayBean;

import rx.Observable;

public interface InvestMoneyContract {
    interface View extends BaseView {
        /**
         * Both kinds of top-up deliver their reply here, so the view has to tell them apart by its
         * own mode.
         */
        void returnPayData(BaseResponse<WeixinPayBean> result);
    }

    interface Model extends BaseModel {
        /**
         * 现金充值获取支付签名请求
         *
         * @param payFrom 1 微信, 2支付宝, 5银联支付
         */
        Observable<BaseResponse<WeixinPayBean>> wxPay(String payFrom, int money, String tradeType);

        /**
         * 储备金充值获取支付签名请求
         *
         * @param payFrom 1 微信, 2支付宝, 5银联支付
         */
        Observable<BaseResponse<WeixinPayBean>> reserveFundPay(String payFrom, int money, String tradeType);
    }

    abstract class Presenter extends BasePresenter<InvestMoneyContract.View, InvestMoneyContract.Model> {
        /**
         * Takes the same payFrom codes, whole amount and trade type as Model.wxPay. The activity
         * passes "APP" as the trade type.
         */
        public abstract void wxPayRequest(String payFrom, int money, String tradeType);

        public abstract void reserveFundPayRequest(String payFrom, int money, String tradeType);
    }
}
