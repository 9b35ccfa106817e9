/*
 * Fetches the withdrawal screen data and submits a withdrawal amount, both through
 * Api.getDefault(1) with the current user id and token from ApiConstant. Each Observable is
 * composed with RxSchedulers.io_main before the presenter subscribes to it.
 */
package com.company.muyanmall.ui.my.withdrawal;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WithdrawalBean;

import rx.Observable;

public class WithdrawalModel implements WithdrawalContract.Model {

    @Override
    public Observable<BaseResponse<WithdrawalBean>> initWithdrawal() {
        return Api.getDefault(1)
                .initWithdrawal(
                        ApiConstant.getUserId(),
                        ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> withdrawalSave(double money) {
        // The amount is sent as given; the minimum and balance checks happen in WithdrawalActivity
        // before this is called.
        return Api.getDefault(1)
                .withdrawalSave(
                        ApiConstant.getUserId(),
                        ApiConstant.getToken(),
                        money)
                .compose(RxSchedulers.io_main());
    }

}
