/*
 * Requests one page of the current user's exchange records. It sends the stored user id and token
 * with the page number and applies the RxSchedulers.io_main transformer to the result.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.SaveScoreConvertBean;

import java.util.List;

import rx.Observable;

public class ExchangeRecordsModel implements ExchangeRecordsContract.Model {

    @Override
    public Observable<BaseResponse<List<SaveScoreConvertBean>>> getScoreConvertLog(int page) {
        return Api.getDefault(1).getScoreConvertLog(ApiConstant.getUserId(),
                ApiConstant.getToken(), page).compose(RxSchedulers.io_main());
    }
}
