/*
 * Declares the three roles of the group-purchase goods details screen: a Model that returns Rx
 * Observables of BaseResponse for each server call, a View that receives the results, and a
 * Presenter typed on both that links a call on one to a callback on the other. Each Presenter
 * method pairs with the Model method of the same name and with a View return method.
 */
package com.company.muyanmall.ui.grouppurchase.details;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;

import rx.Observable;

public interface GoodsDetailsGroupContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {

        /**
         * Both favorite callbacks receive the server's message text on success, not a bean.
         */
        void returnDeleteFavorites(String message);

        void returnSaveFavorites(String message);

        void returnMallDetails(GoodsDetailsBean bean);

        void returnMallSpecifiCations(GoodsAttrsBean bean);

        /**
         * These two receive the whole response, code included, so the view decides what an
         * unsuccessful code means.
         */
        void returnAddCartInfo(BaseResponse<String> response);

        void returnSellGoodsCode(BaseResponse<SellGoodsCodeBean> response);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseModel {

        Observable<BaseResponse<String>> deleteFavorites(String sku_id);

        Observable<BaseResponse<String>> saveFavorites(String sku_id);

        Observable<BaseResponse<GoodsDetailsBean>> getMallDetails(String sku_id);

        Observable<BaseResponse<GoodsAttrsBean>> getMallSpecifiCations(String sku_id);

        Observable<BaseResponse<SellGoodsCodeBean>> getSellGoodsCode(String salgas_id);

        /**
         * The goods count is passed as a String, like every id here.
         */
        Observable<BaseResponse<String>> addCartInfo(String s_user_id,String skuGoodsId,String goodsNum);
    }

    //Presenter定义操作,由子类实现
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getMallDetails(String goodsId);

        public abstract void getMallSpecifiCations(String goodsId);

        public abstract void addCartInfo(String userId,String skbGoodsId,String goodsNum);

        /**
         * The implementation forwards this argument to Model.saveFavorites as the favorite's id.
         */
        public abstract void saveFavorites(String userId);

        public abstract void deleteFavorites(String goodsId);

        public abstract void getSellGoodsCode(String goodsId);
    }

}
