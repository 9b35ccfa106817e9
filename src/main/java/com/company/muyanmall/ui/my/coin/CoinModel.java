/*
 * Provides the withdrawal log by calling the API client's getWithdrawalLogList with the stored
 * token. It applies the shared RxSchedulers.io_main transformer before returning the observable.
 */
package com.company.muyanmall.ui.my.coin;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WithdrawalLogBean;

import rx.Observable;

public class CoinModel implements CoinContract.Model {
    @Override
    public Observable<BaseResponse<WithdrawalLogBean>> getWithdrawalLogList() {
        return Api.getDefault(1).getWithdrawalLogList(ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }
}
