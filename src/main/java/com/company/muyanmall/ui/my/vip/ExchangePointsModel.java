/*
 * Builds the two points exchange requests for the current user. Each call sends the stored user id
 * and token to the API and applies the RxSchedulers.io_main transformer before returning the
 * Observable.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OpenScoreConvertBean;
import com.company.muyanmall.bean.SaveScoreConvertBean;

import java.util.List;

import rx.Observable;

// 会员中心 会员权益
public class ExchangePointsModel implements ExchangePointsContract.Model {

    @Override
    public Observable<BaseResponse<OpenScoreConvertBean>> openScoreConvert() {
        // Both methods use the API instance returned by Api.getDefault(1).
        return Api.getDefault(1).openScoreConvert(ApiConstant.getUserId(),
                ApiConstant.getToken()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<SaveScoreConvertBean>>> saveScoreConvert(String address, String walletType, String money) {
        // Arguments go to the API in this order: user id, token, address, wallet type, amount.
        return Api.getDefault(1).saveScoreConvert(ApiConstant.getUserId(),
                ApiConstant.getToken(),
                address,
                walletType,
                money).compose(RxSchedulers.io_main());
    }
}
