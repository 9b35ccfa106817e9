/*
 * Builds the network calls for sending SMS codes, registering, logging in by password or SMS code,
 * and resetting a password. Each method gets the service from Api.getDefault(1), calls one
 * endpoint with its arguments, composes RxSchedulers.io_main() and returns the Observable. None of
 * them subscribe, so the caller decides when the request runs and handles its result.
 */
package com.company.muyanmall.ui.sign;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

import rx.Observable;

public class SignModel implements SignContract.Model {


    /**
     * 发送手机短信
     */
    @Override
    public Observable<BaseResponse<String>> getSendPhoneData(String mobilePhone, String functionCode) {
        return Api.getDefault(1)
                .getSendPhone(mobilePhone, functionCode)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 用户注册
     */
    @Override
    public Observable<BaseResponse<UserBean>> getUserRegisterData(String mobilePhone, String password,
                                                                  String smsCode, String recommendID, String name) {
        return Api.getDefault(1)
                .getUserRegister(mobilePhone, password, smsCode, recommendID, name)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 密码登录
     */
    @Override
    public Observable<BaseResponse<UserBean>> getUserPassWordLoginData(String name, String password) {
        // Both login calls add MainActivity.JPUSHID as a third argument, read from a static field
        // at the moment of the call. Callers supply only the credentials, and the register and
        // reset calls send no such value.
        return Api.getDefault(1)
                .getUserPassWordLogin(name, password, MainActivity.JPUSHID)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 短信登录
     */
    @Override
    public Observable<BaseResponse<UserBean>> getUserSMSLoginData(String mobilePhone, String smsCode) {
        return Api.getDefault(1)
                .getUserSMSLogin(mobilePhone, smsCode, MainActivity.JPUSHID)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 忘记密码
     */
    @Override
    public Observable<BaseResponse<String>> getResetPassWordData(String mobilePhone, String smsCode, String password) {
        return Api.getDefault(1)
                .getUserResetPassword(mobilePhone, smsCode, password)
                .compose(RxSchedulers.io_main());
    }

}
