/*
 * Drives goods search. Each method subscribes to the matching Model Observable and adds the
 * subscription to mRxManage. It then forwards the response's resultObject to the View, or the
 * error message to showErrorTip.
 */
package com.company.muyanmall.ui.goods.mvp.presenter

import com.company.basehttp.baserx.RxSubscriber
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.SearchLatelyBean
import com.company.muyanmall.ui.goods.mvp.contract.GoodsSearchContract

class GoodsSearchPresenter : GoodsSearchContract.Presenter() {

    override fun getMallLatelyList() {
        // If mModel is null, the ?. chain passes null to mRxManage.add and no request is made.
        mRxManage.add(mModel?.getMallLatelyList()?.subscribe(object : RxSubscriber<BaseResponse<MutableList<SearchLatelyBean>>>(mContext, false) {

            override fun _onError(message: String) {
                mView!!.showErrorTip(message)
            }

            override fun _onNext(t: BaseResponse<MutableList<SearchLatelyBean>>?) {
                // t!! and mView!! throw NullPointerException on a null response or a null mView. A
                // null resultObject reaches the View as null.
                mView!!.returnMallLatelyList(t!!.resultObject)
            }
        }))
    }

    override fun searchMallNameList(mallName: String) {
        mRxManage.add(mModel?.searchMallNameList(mallName)?.subscribe(object : RxSubscriber<BaseResponse<MutableList<String>>>(mContext, false) {

            override fun _onError(message: String) {
                mView!!.showErrorTip(message)
            }

            override fun _onNext(response: BaseResponse<MutableList<String>>?) {
                mView!!.returnSearchMallNameList(response!!.resultObject)
            }
        }))
    }

    override fun searchMallList(mallName: String, threeId: String, comprehensive: String, salesvolume: String, price: String, areaId: String?, nowPage: Int?, isShow: Boolean?) {
        // isShow!! requires a non-null flag. It takes the place of the false that the other two
        // calls pass as RxSubscriber's second argument, and it is not sent to the Model.
        mRxManage.add(mModel?.searchMallList(mallName,threeId,comprehensive,salesvolume,price,areaId,nowPage)?.subscribe(object : RxSubscriber<BaseResponse<MutableList<GoodsBean>>>(mContext, isShow!!) {

            override fun _onError(message: String) {
                mView!!.showErrorTip(message)
            }

            override fun _onNext(response: BaseResponse<MutableList<GoodsBean>>?) {
                mView!!.returnSearchMallList(response!!.resultObject)
            }
        }))
    }

}
