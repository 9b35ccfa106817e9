/*
 * Implements the search Model by forwarding each call to Api.getDefault(1) with the same arguments
 * and composing every Observable with RxSchedulers.io_main().
 */
package com.company.muyanmall.ui.goods.mvp.model

import com.company.basehttp.baserx.RxSchedulers
import com.company.muyanmall.api.Api
import com.company.muyanmall.base.BaseResponse
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.SearchLatelyBean
import com.company.muyanmall.ui.goods.mvp.contract.GoodsSearchContract

import rx.Observable

class GoodsSearchModel : GoodsSearchContract.Model {

    override fun getMallLatelyList(): Observable<BaseResponse<MutableList<SearchLatelyBean>>> {
        return Api.getDefault(1).getMallLatelyList().compose(RxSchedulers.io_main())
    }

    override fun searchMallNameList(mallName: String): Observable<BaseResponse<MutableList<String>>> {
        // mallName is forwarded without trimming or any check for an empty string.
        return Api.getDefault(1).searchMallNameList(mallName).compose(RxSchedulers.io_main())
    }

    override fun searchMallList(mallName: String, threeId: String, comprehensive: String, salesvolume: String, price: String, areaId: String?, nowPage: Int?): Observable<BaseResponse<MutableList<GoodsBean>>> {
        // nowPage!! throws NullPointerException when nowPage is null, before any Observable
        // exists, so callers must supply a page. areaId may still be null.
        return Api.getDefault(1).searchMallList(mallName,threeId,comprehensive,salesvolume,price,areaId,nowPage!!).compose(RxSchedulers.io_main())
    }

}
