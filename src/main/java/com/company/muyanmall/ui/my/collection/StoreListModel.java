/*
 * Builds store-favourite requests through Api.getDefault(1) and applies RxSchedulers.io_main().
 * Unlike GoodsListModel, it takes no userId or token parameters; it reads both from ApiConstant
 * each time a request is built.
 */
package com.company.muyanmall.ui.my.collection;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.FavoritesBean;

import java.util.List;

import rx.Observable;

public class StoreListModel implements StoreListContract.Model {

    @Override
    public Observable<BaseResponse<List<FavoritesBean>>> getFavoritesList(int currPage) {
        return Api.getDefault(1)
                .getFavoritesList(ApiConstant.getUserId(), ApiConstant.getToken(), currPage)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> shopFavoritesDelete(String shopId) {
        return Api.getDefault(1)
                .shopFavoritesDelete(ApiConstant.getUserId(), ApiConstant.getToken(), shopId)
                .compose(RxSchedulers.io_main());
    }
}
