/*
 * Supplies the category screen with its data: one call fetches the mall category list from the
 * ApiService returned by Api.getDefault(1), composes it with RxSchedulers.io_main() and hands the
 * Observable back for the presenter to subscribe to.
 */
package com.company.muyanmall.ui.main.mvp.model

import com.company.basehttp.baserx.RxSchedulers
import com.company.muyanmall.api.Api
import com.company.muyanmall.api.ApiService
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.ClassifyBean
import com.company.muyanmall.ui.main.mvp.contract.ClassifyContract
import rx.Observable

class ClassifyModel : ClassifyContract.Model {
    override fun getMallClassifiCation(): Observable<BaseResponse<List<ClassifyBean>>> {
        val mService: ApiService = Api.getDefault(1)
        return mService.getMallClassifiCation().compose(RxSchedulers.io_main())
    }
}
