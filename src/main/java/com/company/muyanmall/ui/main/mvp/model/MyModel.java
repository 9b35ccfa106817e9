/*
 * Implements the user-page Model. Each method sends the user id and token from ApiConstant to
 * Api.getDefault(1), adds the county code when saving, and composes the result with
 * RxSchedulers.io_main().
 */
package com.company.muyanmall.ui.main.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.ui.main.mvp.contract.MyContract;

import rx.Observable;

/**
 * MVP模型（数据获取）
 */
public class MyModel implements MyContract.Model {
    @Override
    public Observable<BaseResponse<UserBean>> getUserAutoLogin() {
        // Fetches the UserBean by sending only the stored user id and token, with no password or
        // other login input.
        return Api.getDefault(1).getUserAutoLogin(
                ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> saveCountyCode(String code) {
        return Api.getDefault(1).saveCountyCode(
                ApiConstant.getUserId(),ApiConstant.getToken(),code)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> getCountyCode(){
        return Api.getDefault(1).getCountyCode(ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }
}
