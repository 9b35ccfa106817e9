/*
 * Builds the two requests for the success screen, each on the index-1 API client with the stored
 * token; only the user fetch also sends the user id.
 */
package com.company.muyanmall.ui.my.partner;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

import rx.Observable;

public class PartnerLevelSuccessModel implements PartnerLevelSuccessContract.Model {

    @Override
    public Observable<BaseResponse<UserBean>> getUserAutoLogin() {
        return Api.getDefault(1).getUserAutoLogin(ApiConstant.getUserId(), ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<Object>> orderStatusCallback(String orderId, int businessCode) {
        // The status report carries only the token, the order id and the business code.
        return Api.getDefault(1).orderStatusCallback(ApiConstant.getToken(), orderId, businessCode)
                .compose(RxSchedulers.io_main());
    }
}
