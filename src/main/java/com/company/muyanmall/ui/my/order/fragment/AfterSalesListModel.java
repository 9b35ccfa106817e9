/*
 * Requests one page of after-sale records for the stored user id and token, composed with the
 * shared io_main scheduler transformer before the presenter subscribes.
 */
package com.company.muyanmall.ui.my.order.fragment;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AfterSaleBean;

import java.util.List;

import rx.Observable;

public class AfterSalesListModel implements AfterSalesListContract.Model {

    @Override
    public Observable<BaseResponse<List<AfterSaleBean>>> getAfterSalesList(int page) {
        return Api.getDefault(1).getAfterSalesList(ApiConstant.getUserId(), ApiConstant.getToken(), page)
                .compose(RxSchedulers.io_main());
    }
}
