/*
 * Declares the three roles of the withdrawal screen. The model returns Rx Observables for loading
 * the withdrawal info and for saving an amount, the presenter exposes a matching request method
 * for each, and the view receives each result. The presenter is typed on this View and Model, and
 * the activity joins them through setVM.
 */
package com.company.muyanmall.ui.my.withdrawal;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WithdrawalBean;

import rx.Observable;

public interface WithdrawalContract {

    interface Model extends BaseModel {

        /**
         * 初始化界面请求
         */
        Observable<BaseResponse<WithdrawalBean>> initWithdrawal();

        /**
         * 提现金额保存
         */
        Observable<BaseResponse<String>> withdrawalSave(double money);

    }

    /**
     * returnSaveData takes the whole response rather than just its payload, because the activity
     * branches on its code and shows its message.
     */
    interface View extends BaseView {
        /**
         * 初始化界面返回
         */
        void returnWithdrawalData(WithdrawalBean data);

        /**
         * 提现金额保存返回
         */
        void returnSaveData(BaseResponse<String> data);

    }

    public abstract static class Presenter extends BasePresenter<WithdrawalContract.View, WithdrawalContract.Model> {

        /**
         * 初始化界面请求
         */
        public abstract void initWithdrawalRequest();

        /**
         * 提现金额保存请求
         */
        public abstract void withdrawalSave(double money);
    }
}
