/*
 * Turns the two screen actions into Api requests composed with RxSchedulers.io_main(). Sending an
 * SMS code needs only the phone and type code; setting the payment password also adds the user id
 * and token from ApiConstant.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public class SetPayPassWordModel implements SetPayPassWordContract.Model {

    @Override
    public Observable<BaseResponse<String>> getSendPhoneData(String phone, String typeCode) {
        return Api.getDefault(1).getSendPhone(phone,typeCode).compose(RxSchedulers.<BaseResponse<String>>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> getUserSetPayPassword(String payCode, String phone, String code) {
        // Argument order is user id, token, payment password, phone, code; the token comes second
        // here, unlike the change-password request, where it is last.
        return Api.getDefault(1).getUserSetPayPassword(ApiConstant.getUserId(),ApiConstant.getToken(),payCode,phone,code).compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
