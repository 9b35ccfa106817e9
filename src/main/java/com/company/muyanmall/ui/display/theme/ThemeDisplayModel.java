/*
 * Builds the two network Observables from Api.getDefault(1) and composes each with
 * RxSchedulers.io_main before returning it. The model keeps no state, so every call creates a
 * fresh request.
 */
package com.company.muyanmall.ui.display.theme;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

public class ThemeDisplayModel implements ThemeDisplayContract.Model {
    @Override
    public Observable<BaseResponse<EventThemeBean>> getEventTheme(String eventCatId) {
        return Api.getDefault(1).getEventTheme(eventCatId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GoodsBean>>> goodsArea(String sort, int typeid, int priceStages, int currentPage) {
        return Api.getDefault(1).goodsArea(sort,typeid,priceStages,currentPage).compose(RxSchedulers.io_main());
    }
}
