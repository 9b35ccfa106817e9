/*
 * Builds the change-password request from the two passwords plus the user id and token held by
 * ApiConstant, and composes it with RxSchedulers.io_main() before the presenter subscribes.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public class ChangePassWordModel implements ChangePassWordContract.Model {
    @Override
    public Observable<BaseResponse<String>> getChangePassWordData(String oldPassword, String newPassword) {
        // Argument order is user id, old password, new password, token.
        return Api.getDefault(1).getUserChangePassword(ApiConstant.getUserId(),oldPassword,newPassword, ApiConstant.getToken()).compose(RxSchedulers.<BaseResponse<String>>io_main());
    }


}
