/*
 * Drives the main screen's four loads, and each follows the same path: take the model's
 * Observable, subscribe an RxSubscriber built with mContext, keep the subscription in mRxManage,
 * then forward the response's resultObject to the matching view method or the error text to
 * showErrorTip. The loads are independent and share only mModel, mView and mRxManage, which must
 * be set before any of them runs because of the !! dereferences.
 */
package com.company.muyanmall.ui.main.mvp.presenter

import com.company.basehttp.baserx.RxSubscriber
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.MainAdvertBean
import com.company.muyanmall.bean.MainClassifyBean
import com.company.muyanmall.ui.main.mvp.contract.MainContract

class MainPresenter : MainContract.Presenter() {
    override fun getBigPictureList() {
        var observable = mModel!!.getBigPictureList()
        mRxManage.add(observable!!.subscribe(object : RxSubscriber<BaseResponse<List<MainAdvertBean>>>(mContext, false) {
            override fun  _onNext(t: BaseResponse<List<MainAdvertBean>>?) {
                // t!! throws when the response is null, so returnBigPictureList is only ever
                // called with a non-null response; the category list load below behaves the same
                // way.
                mView!!.returnBigPictureList(t!!.resultObject)
            }

            override  fun  _onError(message: String) {
                mView!!.showErrorTip(message)
            }
        }))
    }

    override fun getClassifiCationList() {
        var observable = mModel!!.getClassifiCationList()
        mRxManage.add(observable!!.subscribe(object : RxSubscriber<BaseResponse<List<MainClassifyBean>>>(mContext, false) {
            override fun  _onNext(t: BaseResponse<List<MainClassifyBean>>?) {
                mView!!.returnClassifiCationList(t!!.resultObject)
            }

            override fun  _onError(message: String) {
                mView!!.showErrorTip(message)
            }
        }))
    }

    override fun getSmallPictureList() {
        var observable = mModel!!.getSmallPictureList()
        mRxManage.add(observable!!.subscribe(object : RxSubscriber<BaseResponse<List<MainClassifyBean>>>(mContext, false) {
            override fun  _onNext(t: BaseResponse<List<MainClassifyBean>>?) {
                // Unlike the first two loads, t?. passes null to the view when the response is
                // null, and getRecommendMallList does the same.
                mView!!.returnSmallPictureList(t?.resultObject)
            }

            override fun  _onError(message: String) {
                mView!!.showErrorTip(message)
            }
        }))
    }

    override fun getRecommendMallList() {
        var observable = mModel!!.getRecommendMallList()
        mRxManage.add(observable!!.subscribe(object : RxSubscriber<BaseResponse<List<GoodsBean>>>(mContext, false) {
            override fun  _onNext(t: BaseResponse<List<GoodsBean>>?) {
                mView!!.returnRecommendMallList(t?.resultObject)
            }

            override fun  _onError(message: String) {
                mView!!.showErrorTip(message)
            }
        }))
    }
}
