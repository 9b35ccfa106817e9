/*
 * Declares the three roles of the VIP page. The Model returns observables that fetch VIP info and
 * submit a payment type, and the Presenter's two requests subscribe to them. The View receives the
 * results through returnVipInfoData and returnSubmitVipData.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.VipInfoBean;

import rx.Observable;

/**
 * <p>描述：升级VIP页面契约类</p>
 */
public interface UpgradeVIPContract {
    interface View extends BaseView {
        void returnVipInfoData(VipInfoBean info);

        void returnSubmitVipData(BaseResponse<Object> resultBody);

    }

    interface Model extends BaseModel {

        /**
         * VIP 信息
         */
        Observable<BaseResponse<VipInfoBean>> getVipInfo();

        /**
         * 提交 VIP
         */
        Observable<BaseResponse<Object>> submitVip(String payType);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 获取VIP信息
         */
        public abstract void getVipInfoRequest();

        /**
         * 提交
         *
         * @param payType 支付方式
         */
        public abstract void submitVipRequest(String payType);

    }
}
