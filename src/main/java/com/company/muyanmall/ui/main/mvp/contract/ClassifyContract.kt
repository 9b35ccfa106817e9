/*
 * Sets the MVP contract for the category screen. The Model returns an Observable of BaseResponse
 * wrapping the ClassifyBean list, and the Presenter's getMallClassifiCation drives that request.
 * The View gets the result through returnMallClassifiCation, which also accepts a null list.
 */
package com.company.muyanmall.ui.main.mvp.contract

import com.company.basemvp.BaseModel
import com.company.basemvp.BasePresenter
import com.company.basemvp.BaseView
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.ClassifyBean
import rx.Observable

interface ClassifyContract {

    interface View : BaseView {
       fun returnMallClassifiCation(list: List<ClassifyBean>?)
    }

    interface Model : BaseModel {
        /**
         * Only the Observable may be null.
         */
        fun getMallClassifiCation(): Observable<BaseResponse<List<ClassifyBean>>>?
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun getMallClassifiCation()
    }
}
