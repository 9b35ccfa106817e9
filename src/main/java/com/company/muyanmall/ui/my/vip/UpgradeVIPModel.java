/*
 * Builds the two VIP server calls. Each one uses Api.getDefault(1) with the current user id and
 * token, adds the payment type for submission, and composes RxSchedulers.io_main() onto the
 * result.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.VipInfoBean;

import rx.Observable;

/**
 * <p>描述：升级VIP</p>
 */
public class UpgradeVIPModel implements UpgradeVIPContract.Model {
    @Override
    public Observable<BaseResponse<VipInfoBean>> getVipInfo() {
        return Api.getDefault(1)
                .getVipInfo(ApiConstant.getUserId(), ApiConstant.getToken())
                .compose(RxSchedulers.<BaseResponse<VipInfoBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<Object>> submitVip(String payType) {
        // payType is passed through unchanged as the activity's "1", "2" or "3" code.
        return Api.getDefault(1)
                .submitVip(ApiConstant.getUserId(), ApiConstant.getToken(), payType)
                .compose(RxSchedulers.<BaseResponse<Object>>io_main());
    }
}
