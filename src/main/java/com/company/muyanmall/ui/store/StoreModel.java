/*
 * Builds the four shop-related network calls that StorePresenter subscribes to. Each method gets
 * the client from Api.getDefault(1), passes the user id and token from ApiConstant along with its
 * own arguments, and applies the RxSchedulers.io_main() transformer. The id and token are read on
 * each call, so every request uses the values current at that moment.
 */
package com.company.muyanmall.ui.store;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShopGoodsBean;
import com.company.muyanmall.bean.ShopGoodsDetailsBean;

import rx.Observable;

public class StoreModel implements StoreContract.Model {
    @Override
    public Observable<BaseResponse<ShopGoodsBean>> getShopGoods(int page, int pageSize) {
        return Api.getDefault(1).getShopGoods(ApiConstant.getUserId(), ApiConstant.getToken(),page,pageSize)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> shopFavoritesSave(int shopId) {
        return Api.getDefault(1).shopFavoritesSave(ApiConstant.getUserId(), ApiConstant.getToken(),shopId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> shopFavoritesDelete(String ids) {
        // ids is a string, so a caller holding one int shop id must convert it first, as
        // StoreDetailsActivity does.
        return Api.getDefault(1).shopFavoritesDelete(ApiConstant.getUserId(), ApiConstant.getToken(),ids)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<ShopGoodsDetailsBean>> getShopInfo(int shopId) {
        return Api.getDefault(1).getShopInfo(ApiConstant.getUserId(), ApiConstant.getToken(),shopId)
                .compose(RxSchedulers.io_main());
    }
}
