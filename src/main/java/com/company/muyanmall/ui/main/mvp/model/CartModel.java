/*
 * Implements the cart Model by forwarding each call to the Api service returned by
 * Api.getDefault(1). Each call attaches the user id and token read from ApiConstant when the call
 * is made, and passes the resulting Observable through RxSchedulers.io_main() before returning it.
 * The class has no fields, so it keeps no state between calls.
 */
package com.company.muyanmall.ui.main.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CartShopItemBean;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.ui.main.mvp.contract.CartContract;

import java.util.List;

import rx.Observable;

/**
 * MVP模型（数据获取）
 */
public class CartModel implements CartContract.Model {

    @Override
    public Observable<BaseResponse<List<CartShopItemBean>>> getCartList(String items) {
        return Api.getDefault(1).getCartList(
                ApiConstant.getUserId(),ApiConstant.getToken(),items)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> addCartInfo(String items, String skuId, String count) {
        // Here the user id and token come after the request arguments, unlike the other cart
        // calls. The order must follow the Api method's parameters: all of them are Strings, so a
        // swap would still compile.
        return Api.getDefault(1).addCartInfo(
                items,skuId,count,
                ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> delCartInfo(String cartIds) {
        return Api.getDefault(1).delCartInfo(
                ApiConstant.getUserId(),ApiConstant.getToken(),cartIds)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> updateCartInsertAmount(String sku, String cartIds) {
        return Api.getDefault(1).updateCartInsertAmount(
                sku,cartIds,
                ApiConstant.getUserId(),ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<ConfimOrderBean>> generationOrder(String cartIds, String addressId) {
        return Api.getDefault(1).generationOrder(
                ApiConstant.getUserId(),ApiConstant.getToken(),cartIds,addressId)
                .compose(RxSchedulers.io_main());
    }

}
