/*
 * Defines the store page's MVP roles. The Model returns Observables of BaseResponse for shop goods
 * pages, shop info, and favorite save or delete. The Presenter exposes one request method per
 * Model call, and the View receives the results.
 */
package com.company.muyanmall.ui.store;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShopGoodsBean;
import com.company.muyanmall.bean.ShopGoodsDetailsBean;

import rx.Observable;

/**
 * @desc：店铺信息
 */
public interface StoreContract {

    /**
     * returnShopGoodsData receives the unwrapped ShopGoodsBean, while the favorite callbacks get
     * the whole BaseResponse so the view can read its message.
     */
    interface View extends BaseView {

        /**
         * 店铺信息
         */
        void returnShopGoodsData(ShopGoodsBean shopGoodsBean);

        /**
         * 店铺信息
         */
        void returnShopInfoData(ShopGoodsDetailsBean shopGoodsDetailsBean);

        /**
         * 店铺收藏 存储
         */
        void returnSaveData(BaseResponse<String> response);

        /**
         * 店铺收藏 删除
         */
        void returnDeleteData(BaseResponse<String> response);

        /**
         * 返回 状态
         */
        void returnMessage(String message);
    }

    /**
     * Save takes the shop id as an int and delete takes it as a String, so callers convert the
     * same id differently for each.
     */
    interface Model extends BaseModel {

        /**
         * 店铺信息
         */
        Observable<BaseResponse<ShopGoodsBean>> getShopGoods(int shopId, int pageNo);

        /**
         * 店铺信息
         */
        Observable<BaseResponse<ShopGoodsDetailsBean>> getShopInfo(int shopId);

        /**
         * 用户收藏
         */
        Observable<BaseResponse<String>> shopFavoritesSave(int shopId);

        /**
         * 用户收藏取消
         */
        Observable<BaseResponse<String>> shopFavoritesDelete(String shopId);

    }

    /**
     * pageNo in getShopGoodsRequest counts from 1, which is what the activity's refresh sends.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 店铺信息
         */
        public abstract void getShopGoodsRequest(int shopId, int pageNo);

        /**
         * 店铺信息
         */
        public abstract void getShopInfoRequest(int shopId);

        /**
         * 用户收藏
         */
        public abstract void shopFavoritesSaveRequest(int shopId);

        /**
         * 用户收藏取消
         */
        public abstract void shopFavoritesDeleteRequest(String shopId);
    }
}
