/*
 * Fetches share info from the API, passing the stored token.
 */
package com.company.muyanmall.ui.my.invite;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShareInfoBean;

import rx.Observable;

public class InviteCourtesyModel implements InviteCourtesyContract.Model {


    @Override
    public Observable<BaseResponse<ShareInfoBean>> getShareInfo() {
        // Api.getDefault(1) supplies the service; the request is composed with
        // RxSchedulers.io_main before being returned, and the presenter subscribes without adding
        // schedulers.
        return Api.getDefault(1).getShareInfo(ApiConstant.getToken()).compose(RxSchedulers.io_main());
    }
}
