/*
 * Fetches one page of team members for the signed-in user. It sends the stored user id and token
 * with the page number, and composes the call with RxSchedulers.io_main before returning it to the
 * presenter.
 */
package com.company.muyanmall.ui.my.extend;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MyFansBean;

import rx.Observable;

public class MyFansModel implements MyFansContract.Model {
    @Override
    public Observable<BaseResponse<MyFansBean>> getMyFans(int page) {
        return Api.getDefault(1).getMyFans(
                ApiConstant.getUserId(),
                ApiConstant.getToken(),
                page
        ).compose(RxSchedulers.<BaseResponse<MyFansBean>>io_main());
    }
}
