/*
 * Builds the partner-order request for the logged-in user by prepending the stored user id and
 * token to the caller's arguments.
 */
package com.company.muyanmall.ui.my.partner;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WeixinPayBean;

import rx.Observable;

public class PartnerLevelModel implements PartnerLevelContract.Model {

    @Override
    public Observable<BaseResponse<WeixinPayBean>> partnerOrderPay(String orderType, String couponId, int level, String remark) {
        // The user id and token are read at call time, not when the screen opens; getDefault(1) is
        // the same client index the success screen's model uses.
        return Api.getDefault(1).partnerOrderPay(ApiConstant.getUserId(), ApiConstant.getToken(), orderType, couponId, level, remark)
                .compose(RxSchedulers.io_main());
    }
}
