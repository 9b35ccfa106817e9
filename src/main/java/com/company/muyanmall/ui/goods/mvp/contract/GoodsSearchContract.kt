/*
 * Declares the contract for goods search: recent searches, name suggestions for a typed string,
 * and a filtered, paged result list. Each Presenter method mirrors a Model method, and each View
 * callback receives a nullable list.
 */
package com.company.muyanmall.ui.goods.mvp.contract

import com.company.basemvp.BaseModel
import com.company.basemvp.BasePresenter
import com.company.basemvp.BaseView
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.SearchLatelyBean

import rx.Observable

interface GoodsSearchContract {

    interface Model : BaseModel {


        fun getMallLatelyList(): Observable<BaseResponse<MutableList<SearchLatelyBean>>>

        fun searchMallNameList(mallName: String): Observable<BaseResponse<MutableList<String>>>

        /**
         * areaId and nowPage are nullable here, but GoodsSearchModel asserts nowPage with !!, so
         * callers must always pass a page number.
         */
        fun searchMallList(mallName: String, threeId: String, comprehensive: String,
                               salesvolume: String, price: String, areaId: String?, nowPage: Int?): Observable<BaseResponse<MutableList<GoodsBean>>>

    }

    interface View : BaseView {
        fun returnMallLatelyList(list: List<SearchLatelyBean>?)

        fun returnSearchMallNameList(list: MutableList<String>?)

        fun returnSearchMallList(list: List<GoodsBean>?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {

        abstract fun getMallLatelyList()

        abstract fun searchMallNameList(mallName: String)

        /**
         * Adds isShow beyond the Model signature. The Presenter uses it itself and does not pass
         * it to the Model.
         */
        abstract fun searchMallList(mallName: String, threeId: String, comprehensive: String,
                               salesvolume: String, price: String, areaId: String?, nowPage: Int?,isShow :Boolean?)

    }

}
