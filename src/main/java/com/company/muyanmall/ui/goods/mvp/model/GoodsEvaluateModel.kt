/*
 * Forwards the comment request to Api.getDefault(1) and composes the result with
 * RxSchedulers.io_main() before returning the Observable.
 */
package com.company.muyanmall.ui.goods.mvp.model

import com.company.basehttp.baserx.RxSchedulers
import com.company.muyanmall.api.Api
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsEvaluateBean
import com.company.muyanmall.ui.goods.mvp.contract.GoodsEvaluateContract

import rx.Observable

class GoodsEvaluateModel : GoodsEvaluateContract.Model {
    override fun getMallComment(mallId: String, evaluateState: Int, nowPage: Int): Observable<BaseResponse<GoodsEvaluateBean>> {
        // evaluateState is sent as a string, so 2 becomes "2", while nowPage stays an Int.
        return Api.getDefault(1).getMallComment(mallId,evaluateState.toString(),nowPage).compose(RxSchedulers.io_main())
    }
}
