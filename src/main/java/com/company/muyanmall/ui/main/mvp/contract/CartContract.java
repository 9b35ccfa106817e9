/*
 * Declares the three roles of the shopping-cart screen. The Model returns Rx Observables of
 * BaseResponse for listing cart entries, adding, deleting and updating them, and turning cart ids
 * into an order. The Presenter is bound to a View and a Model through BasePresenter and exposes
 * one void method per request. The View gets one return callback per request, holding the
 * unwrapped data.
 */
package com.company.muyanmall.ui.main.mvp.contract;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CartShopItemBean;
import com.company.muyanmall.bean.ConfimOrderBean;

import java.util.List;

import rx.Observable;

/**
 * MVP契约类
 */
public interface CartContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<CartShopItemBean>>> getCartList(String items);
        Observable<BaseResponse<String>> addCartInfo(String goodsId, String skuId, String count);
        Observable<BaseResponse<String>> delCartInfo(String cartIds);
        Observable<BaseResponse<String>> updateCartInsertAmount(String sku, String cartIds);
        /**
         * Takes cart ids plus an address id and emits a ConfimOrderBean; it is the only cart call
         * whose payload is neither a String nor a list.
         */
        Observable<BaseResponse<ConfimOrderBean>> generationOrder(String cartIds, String addressId);

    }

    interface View extends BaseView {
        void returnAddCartInfo(String data);
        void returnDelCartInfo(String data);
        void returnGenerationOrder(ConfimOrderBean data);
        void returnCartList(List<CartShopItemBean> list);
        void returnUpdateCartInsertAmount(String data);
    }

    abstract class Presenter extends BasePresenter<CartContract.View, CartContract.Model> {
        public abstract void getCartList(String items);
        /**
         * The first parameter is named items here but is the goodsId of Model.addCartInfo; the two
         * match by position.
         */
        public abstract void addCartInfo(String items, String skuId, String count);
        public abstract void delCartInfo(String cartIds);
        public abstract void updateCartInsertAmount(String sku, String cartIds);
        public abstract void generationOrder(String cartIds, String addressId);

    }
}
