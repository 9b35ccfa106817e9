/*
 * Builds the advert-picture and paged-goods requests on Api.getDefault(1) and applies
 * RxSchedulers.io_main to each, leaving subscription to the presenter. All parameters go to the
 * API unchanged.
 */
package com.company.muyanmall.ui.integral;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.MainAdvertBean;

import java.util.List;

import rx.Observable;

public class IntegralAreaModel implements IntegralAreaContract.Model {

    @Override
    public Observable<BaseResponse<List<MainAdvertBean>>> getBigPictureList(String advertLocation) {
        // Nothing is sent until the returned Observable is subscribed, which happens in the
        // presenter.
        return Api.getDefault(1)
                .getBigPictureList(advertLocation)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GoodsBean>>> goodsArea(String final_integral_goods, int areaId, int catId, int page) {
        return Api.getDefault(1)
                .goodsArea(final_integral_goods, areaId, catId, page)
                .compose(RxSchedulers.io_main());
    }

}
