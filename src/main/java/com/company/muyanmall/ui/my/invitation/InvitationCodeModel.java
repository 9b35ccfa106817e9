/*
 * Requests the invitation code from Api.getDefault(1) using the user id and token ApiConstant
 * holds at call time, and composes the Observable with RxSchedulers.io_main().
 */
package com.company.muyanmall.ui.my.invitation;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public class InvitationCodeModel implements InvitationCodeContract.Model {

    @Override
    public Observable<BaseResponse<String>> getInvitationCode() {
        return Api.getDefault(1).getInvitationCode(ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.<BaseResponse<String>>io_main());

    }

}
