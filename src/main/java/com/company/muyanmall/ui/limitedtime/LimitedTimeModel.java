/*
 * Supplies the screen's two network calls. Each returns an Observable from Api.getDefault(1),
 * passed through the RxSchedulers.io_main transformer before the presenter subscribes.
 */
package com.company.muyanmall.ui.limitedtime;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

public class LimitedTimeModel implements LimitedTimeContract.Model {

    @Override
    public Observable<BaseResponse<EventThemeBean>> getEventFlashSales(String catId) {
        return Api.getDefault(1).getEventFlashSales(catId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GoodsBean>>> goodsArea(String nextPage, int sortType, int catId, int pageNo) {
        // Arguments go to the service unchanged and in the same order.
        return Api.getDefault(1).goodsArea(nextPage, sortType, catId, pageNo)
                .compose(RxSchedulers.io_main());
    }
}
