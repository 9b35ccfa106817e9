/*
 * Declares the contract for loading goods comments page by page. The Presenter's getMallComment
 * mirrors the Model call, and the response bean goes to the View.
 */
package com.company.muyanmall.ui.goods.mvp.contract

import com.company.basemvp.BaseModel
import com.company.basemvp.BasePresenter
import com.company.basemvp.BaseView
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsEvaluateBean

import rx.Observable

interface GoodsEvaluateContract {

    interface Model : BaseModel {

        fun getMallComment(mallId: String, evaluateState: Int, nowPage: Int): Observable<BaseResponse<GoodsEvaluateBean>>

    }

    interface View : BaseView {

        /**
         * The parameter is nullable, so the View must handle a missing result.
         */
        fun returnGoodsEvaluateBean(goodsEvaluateBean: GoodsEvaluateBean?)

    }

    abstract class Presenter : BasePresenter<View, Model>() {

        abstract fun getMallComment(mallId: String, evaluateState: Int, nowPage: Int)
    }

}
