/*
 * Requests the mall categories and routes the outcome to the view. The model's Observable is
 * subscribed with an RxSubscriber, and the subscription is kept in mRxManage. On success the
 * response's resultObject goes to returnMallClassifiCation, and on failure the message goes to
 * showErrorTip.
 */
package com.company.muyanmall.ui.main.mvp.presenter

import com.company.basehttp.baserx.RxSubscriber
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.ClassifyBean
import com.company.muyanmall.ui.main.mvp.contract.ClassifyContract

class ClassifyPresenter : ClassifyContract.Presenter() {
    override fun getMallClassifiCation() {
        val observable = mModel!!.getMallClassifiCation()
        mRxManage.add(observable!!.subscribe(object : RxSubscriber<BaseResponse<List<ClassifyBean>>>(mContext, false) {
            override fun _onNext(response: BaseResponse<List<ClassifyBean>>?) {

                // With response?. a null response reaches the view as a null list instead of
                // throwing.
                mView!!.returnMallClassifiCation(response?.resultObject)
            }

            protected override fun _onError(message: String) {
                mView!!.showErrorTip(message)
            }
        }))
    }
}
