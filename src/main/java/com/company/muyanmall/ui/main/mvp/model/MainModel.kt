/*
 * Supplies the main screen's four data feeds (big pictures, category list, small pictures and
 * recommended goods), each as an Observable from the ApiService returned by Api.getDefault(1).
 * None of the methods keeps state: each fetches the service anew, composes the call with
 * RxSchedulers.io_main() and returns it, so the caller decides when to subscribe.
 */
package com.company.muyanmall.ui.main.mvp.model

import com.company.basehttp.baserx.RxSchedulers
import com.company.muyanmall.api.Api
import com.company.muyanmall.api.ApiService
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.MainAdvertBean
import com.company.muyanmall.bean.MainClassifyBean
import com.company.muyanmall.ui.main.mvp.contract.MainContract
import rx.Observable

class MainModel : MainContract.Model {
    override fun getBigPictureList(): Observable<BaseResponse<List<MainAdvertBean>>> {
        val mService: ApiService = Api.getDefault(1)
        return mService.getBigPictureList().compose(RxSchedulers.io_main())
    }

    override fun getClassifiCationList(): Observable<BaseResponse<List<MainClassifyBean>>> {
        val mService: ApiService = Api.getDefault(1)
        // The contract's getClassifiCationList maps to the service's getClassifiCation call, not
        // to a method of the same name.
        return mService.getClassifiCation().compose(RxSchedulers.io_main())
    }

    override fun getSmallPictureList(): Observable<BaseResponse<List<MainClassifyBean>>> {
        val mService: ApiService = Api.getDefault(1)
        return mService.getSmallPictureList().compose(RxSchedulers.io_main())
    }

    override fun getRecommendMallList(): Observable<BaseResponse<List<GoodsBean>>> {
        val mService: ApiService = Api.getDefault(1)
        return mService.getRecommendMallList().compose(RxSchedulers.io_main())
    }
}
