/*
 * Declares the three MVP roles for the limited-time goods detail screen and the calls they share.
 * The Model returns Observables of BaseResponse for details, specifications, add-to-cart, sell
 * code and favorite add/remove. The Presenter exposes one void method of the same name for each
 * and reports results to the View through the matching return callback.
 */
package com.company.muyanmall.ui.limitedtime.details;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;

import rx.Observable;

public interface GoodsDetailsTimeContract {
  interface Model extends BaseModel {

    Observable<BaseResponse<GoodsDetailsBean>> getFlashSellMallDetails(String goodsId);

    Observable<BaseResponse<GoodsAttrsBean>> getMallSpecifiCations(String store_goods_id);

    /**
     * The third argument is passed through as the request's third parameter; the presenter names
     * it goodNumber.
     */
    Observable<BaseResponse<String>> addCartInfo(String goodsId, String attrId, String key);

    Observable<BaseResponse<SellGoodsCodeBean>> getSellGoodsCode(String id);

    Observable<BaseResponse<String>> saveFavorites(String goodsId);

    Observable<BaseResponse<String>> deleteFavorites(String goodsId);
  }

  interface View extends BaseView {

    void returnMallDetails(GoodsDetailsBean goodsDetailsBean);

    void returnMallSpecifiCations(GoodsAttrsBean goodAttrsBean);

    /**
     * These two callbacks get the whole response, so the view must check the code itself, unlike
     * returnMallDetails which receives only the result object.
     */
    void returnAddCartInfo(BaseResponse<String> baseResponse);

    void returnSellGoodsCode(BaseResponse<SellGoodsCodeBean> baseResponse);

    /**
     * Both favorite callbacks receive only the server message, and only after a "1000" code.
     */
    void returnSaveFavorites(String message);

    void returnDeleteFavorites(String message);

  }

  /**
   * Concrete presenters use inherited mView, mModel, mContext and mRxManage, typed through these
   * two generic parameters.
   */
  abstract class Presenter extends BasePresenter<GoodsDetailsTimeContract.View,
      GoodsDetailsTimeContract.Model> {

    public abstract void getFlashSellMallDetails(String goodsId);

    public abstract void getMallSpecifiCations(String store_goods_id);

    public abstract void addCartInfo(String goodsId, String attrId, String key);

    public abstract void getSellGoodsCode(String id);

    public abstract void saveFavorites(String goodsId);

    public abstract void deleteFavorites(String goodsId);

  }
}
