/*
 * Fetches one page of recharge records from Api.getDefault(1), sending the user id and token from
 * ApiConstant along with the page number.
 */
package com.company.muyanmall.ui.my.invest;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.InvestMoneyLogBean;

import java.util.List;

import rx.Observable;

public class InvestMoneyLogModel implements InvestMoneyLogContract.Model {

    @Override
    public Observable<BaseResponse<List<InvestMoneyLogBean>>> getPayList(int page) {
        // Credentials are read on each call, so every page request uses whatever user id and token
        // ApiConstant holds at that moment; the Observable is composed with RxSchedulers.io_main()
        // before being returned.
        return Api.getDefault(1).getPayList(
                ApiConstant.getUserId(),
                ApiConstant.getToken(),
                page)
                .compose(RxSchedulers.<BaseResponse<List<InvestMoneyLogBean>>>io_main());

    }

}
