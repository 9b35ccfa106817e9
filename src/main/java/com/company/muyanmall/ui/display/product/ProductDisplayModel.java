/*
 * Builds the two network requests from Api.getDefault(1) and composes each with
 * RxSchedulers.io_main(), so the presenter receives Observables ready to subscribe to.
 */
package com.company.muyanmall.ui.display.product;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventProductDisplayBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

public class ProductDisplayModel implements ProductDisplayContract.Model {

    @Override
    public Observable<BaseResponse<EventProductDisplayBean>> getProductDisplay(String catId) {
        return Api.getDefault(1)
                .getEventProductDisplay(catId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GoodsBean>>> goodsArea(String uuidCurr, int jumpType, int catId, int requestPos) {
        // All four arguments go to the api unchanged; paging state lives in the activity, not
        // here.
        return Api.getDefault(1)
                .goodsArea(uuidCurr, jumpType, catId, requestPos)
                .compose(RxSchedulers.io_main());
    }
}
