/*
 * Each action of the goods page becomes one call on the shared API service: favourite on and off,
 * details, specifications, sell code and add to cart. Credentials are added only where the
 * endpoint takes them. The returned Observable carries the server response to the presenter that
 * subscribes to it.
 */
package com.company.muyanmall.ui.goods.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;
import com.company.muyanmall.ui.goods.mvp.contract.GoodsContract;

import rx.Observable;

/**
 * Requests of the plain goods details page, all through Api.getDefault(1) and composed with
 * RxSchedulers.io_main(). The user id and token are read from ApiConstant at call time.
 */
public class GoodsModel implements GoodsContract.Model {

    @Override
    public Observable<BaseResponse<String>> saveFavorites(String mallId) {
        // The goods id comes first and the user id and token follow. deleteFavorites below uses
        // the same argument order.
        return Api.getDefault(1).saveFavorites(mallId, ApiConstant.getUserId(), ApiConstant.getToken())
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> deleteFavorites(String mallId) {
        return Api.getDefault(1).deleteFavorites(mallId, ApiConstant.getUserId(), ApiConstant.getToken())
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }

    @Override
    public Observable<BaseResponse<GoodsDetailsBean>> getMallDetails(String mallId) {
        // Details send the user id with the goods id, but no token.
        return Api.getDefault(1).getMallDetails(mallId, ApiConstant.getUserId())
                .compose(RxSchedulers.<BaseResponse<GoodsDetailsBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<GoodsAttrsBean>> getMallSpecifiCations(String mallId) {
        // Specifications need only the goods id, with no user id or token.
        return Api.getDefault(1).getMallSpecifiCations(mallId)
                .compose(RxSchedulers.<BaseResponse<GoodsAttrsBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<SellGoodsCodeBean>> getSellGoodsCode(String mallId) {
        // Only the token goes with this request, not the user id.
        return Api.getDefault(1).getSellGoodsCode(mallId, ApiConstant.getToken())
                .compose(RxSchedulers.<BaseResponse<SellGoodsCodeBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> addCartInfo(String shopId, String inventoryId, String amount) {
        // Shop id, stock entry id and amount come before the credentials. The amount stays the
        // string the caller gave.
        return Api.getDefault(1).addCartInfo(shopId, inventoryId, amount, ApiConstant.getUserId(), ApiConstant.getToken())
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
