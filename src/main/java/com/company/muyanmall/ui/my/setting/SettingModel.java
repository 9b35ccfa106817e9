/*
 * Builds the logout request from Api.getDefault(1) and composes RxSchedulers.io_main() onto it.
 * SettingPresenter is the caller that subscribes.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public class SettingModel implements SettingContract.Model{
    @Override
    public Observable<BaseResponse<String>> getUserLogoutData(String token, String phone) {
        return Api.getDefault(1).getUserLogout(token, phone)
                .compose(RxSchedulers.io_main());
}
}
