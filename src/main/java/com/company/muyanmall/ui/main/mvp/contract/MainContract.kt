/*
 * Sets the MVP contract for the main page, which has four data sets: large pictures
 * (MainAdvertBean), small pictures and classifications (MainClassifyBean), and recommended goods
 * (GoodsBean). Each Presenter method pairs with a Model method returning
 * Observable<BaseResponse<…>> and with a View callback. Only the small-picture and recommend
 * callbacks accept null lists. Unlike ClassifyContract, the Model observables here are non-null.
 */
package com.company.muyanmall.ui.main.mvp.contract

import com.company.basemvp.BaseModel
import com.company.basemvp.BasePresenter
import com.company.basemvp.BaseView
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.MainAdvertBean
import com.company.muyanmall.bean.MainClassifyBean
import rx.Observable

interface MainContract {
    interface View : BaseView {
        fun returnBigPictureList(list : List<MainAdvertBean>)

        fun returnSmallPictureList(list : List<MainClassifyBean>?)

        fun returnRecommendMallList(list : List<GoodsBean>?)

        fun returnClassifiCationList(list : List<MainClassifyBean >)

    }

    interface Model : BaseModel {
        fun getBigPictureList(): Observable<BaseResponse<List<MainAdvertBean>>>

        fun getSmallPictureList(): Observable<BaseResponse<List<MainClassifyBean>>>

        fun getRecommendMallList(): Observable<BaseResponse<List<GoodsBean>>>

        fun getClassifiCationList(): Observable<BaseResponse<List<MainClassifyBean>>>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun getBigPictureList()
        abstract fun getSmallPictureList()
        abstract fun getRecommendMallList()
        abstract fun getClassifiCationList()

    }
}
