/*
 * Implements the Model by forwarding each call to the Api service obtained from Api.getDefault(1)
 * and composing RxSchedulers.io_main() onto the result, so all six requests share one client setup
 * and one threading transformer. Each endpoint adds its own session credentials from ApiConstant:
 * details sends the user id, specifications sends none, the cart and favorite calls send both user
 * id and token, and the sell-goods code sends only the token.
 */
package com.company.muyanmall.ui.grouppurchase.details;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;

import rx.Observable;

public class GoodsDetailsGroupModel implements GoodsDetailsGroupContract.Model {

    @Override
    public Observable<BaseResponse<GoodsDetailsBean>> getMallDetails(String skuGoodsId) {
        return Api.getDefault(1).getMallDetails(skuGoodsId, ApiConstant.getUserId())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<GoodsAttrsBean>> getMallSpecifiCations(String skuGoodsId) {
        return Api.getDefault(1).getMallSpecifiCations(skuGoodsId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> addCartInfo(String userId, String skuGoodsId, String goodsNum) {
        // The caller's userId and ApiConstant's user id are both sent, the first as the leading
        // argument and the second just before the token.
        return Api.getDefault(1).addCartInfo(userId,skuGoodsId,goodsNum,ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> saveFavorites(String goodsId) {
        return Api.getDefault(1).saveFavorites(goodsId,ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> deleteFavorites(String goodsId) {
        return Api.getDefault(1).deleteFavorites(goodsId,ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<SellGoodsCodeBean>> getSellGoodsCode(String salgasId) {
        return Api.getDefault(1).getSellGoodsCode(salgasId, ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }
}
