/*
 * Subscribes to the Model's comment Observable and registers the subscription with mRxManage. It
 * then passes either the unwrapped resultObject or the error message to the View.
 */
package com.company.muyanmall.ui.goods.mvp.presenter

import com.company.basehttp.baserx.RxSubscriber
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsEvaluateBean
import com.company.muyanmall.ui.goods.mvp.contract.GoodsEvaluateContract

class GoodsEvaluatePresenter : GoodsEvaluateContract.Presenter() {

    override fun getMallComment(mallId: String, evaluateState: Int, nowPage: Int) {
        // If mModel is null, the ?. chain hands null to mRxManage.add and no request is made.
        mRxManage.add(mModel?.getMallComment(mallId,evaluateState,nowPage)?.subscribe(object : RxSubscriber<BaseResponse<GoodsEvaluateBean>>(mContext, false) {

            override fun _onError(message: String) {
                mView!!.showErrorTip(message)
            }

            override fun _onNext(response: BaseResponse<GoodsEvaluateBean>?) {
                // response!! and mView!! throw NullPointerException when either is null. A null
                // resultObject is passed on as null, which the View accepts.
                mView!!.returnGoodsEvaluateBean(response!!.resultObject)
            }
        }))
    }

}
