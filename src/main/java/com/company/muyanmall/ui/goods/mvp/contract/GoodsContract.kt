/*
 * Declares the contract for a goods page. Each Model method returns an Observable of BaseResponse.
 * Presenter declares one abstract method per Model call with the same parameters, and View has one
 * callback per call. Presenter binds View and Model through BasePresenter's type parameters. The
 * favorites callbacks get back only the mallId, and the details and specification callbacks take
 * the unwrapped bean. The sell-code and add-to-cart callbacks take the whole BaseResponse, so the
 * View unwraps those itself.
 */
package com.company.muyanmall.ui.goods.mvp.contract

import com.company.basemvp.BaseModel
import com.company.basemvp.BasePresenter
import com.company.basemvp.BaseView
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsAttrsBean
import com.company.muyanmall.bean.GoodsDetailsBean
import com.company.muyanmall.bean.SellGoodsCodeBean

import rx.Observable

interface GoodsContract {

    interface Model : BaseModel {

        fun saveFavorites(mallId: String): Observable<BaseResponse<String>>

        fun deleteFavorites(mallId: String): Observable<BaseResponse<String>>

        fun getMallDetails(mallId: String): Observable<BaseResponse<GoodsDetailsBean>>

        fun getMallSpecifiCations(mallId: String): Observable<BaseResponse<GoodsAttrsBean>>

        fun getSellGoodsCode(mallId: String): Observable<BaseResponse<SellGoodsCodeBean>>

        /**
         * All three values are Strings, including amount, so a numeric quantity must be converted
         * before the call.
         */
        fun addCartInfo(shopId: String, inventoryId: String, amount: String): Observable<BaseResponse<String>>

    }

    interface View : BaseView {

        fun returnDeleteFavorites(mallId: String)

        fun returnSaveFavorites(mallId: String)

        fun returnMallDetails(goodsDetailsBean: GoodsDetailsBean)

        fun returnMallSpecifiCations(goodsAttrsBean: GoodsAttrsBean)

        fun returnSellGoodsCode(response: BaseResponse<SellGoodsCodeBean>)

        fun returnAddCartInfo(response: BaseResponse<String>)

    }

    abstract class Presenter : BasePresenter<View, Model>() {

        abstract fun saveFavorites(mallId: String)

        abstract fun deleteFavorites(mallId: String)

        abstract fun getMallDetails(mallId: String)

        abstract fun getMallSpecifiCations(mallId: String)

        abstract fun getSellGoodsCode(mallId: String)

        abstract fun addCartInfo(shopId: String, inventoryId: String, amount: String)

    }

}
