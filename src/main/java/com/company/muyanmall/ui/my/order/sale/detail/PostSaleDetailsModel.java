/*
 * Turns each presenter request into a call on Api.getDefault(1), adding the stored user id and
 * token ahead of the request's own arguments, which are forwarded in the order received. It
 * applies RxSchedulers.io_main to the returned Observable and keeps no state between calls.
 */
package com.company.muyanmall.ui.my.order.sale.detail;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AfterSaleBean;

import rx.Observable;

public class PostSaleDetailsModel implements PostSaleDetailsContract.Model {


    @Override
    public Observable<BaseResponse<AfterSaleBean>> getAfterSalesDetails(String afterSaleId) {
        return Api.getDefault(1).getAfterSalesDetails(ApiConstant.getUserId(), ApiConstant.getToken(), afterSaleId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<AfterSaleBean>> updateAfterSalesDetails(String ExpressNumber, String ExpressCode, String afterSaleId) {
        return Api.getDefault(1).updateAfterSalesDetails(ApiConstant.getUserId(), ApiConstant.getToken(), ExpressNumber, ExpressCode, afterSaleId)
                .compose(RxSchedulers.io_main());
    }
}
