/*
 * Fetches the logistics company list from the API for the current user, passing the stored user id
 * and token. It applies RxSchedulers.io_main() before returning, so the presenter can subscribe
 * directly.
 */
package com.company.muyanmall.ui.my.order;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.LogisticsCompanyBean;

import java.util.List;

import rx.Observable;

public class LogisticsCompanyModel implements LogisticsCompanyContract.Model {
    @Override
    public Observable<BaseResponse<List<LogisticsCompanyBean>>> getLogisticsCompany() {
        return Api.getDefault(1).getLogisticsCompany(ApiConstant.getUserId(), ApiConstant.getToken()).compose(RxSchedulers.io_main());
    }
}
