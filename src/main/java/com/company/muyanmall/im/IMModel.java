/*
 * Requests user profiles for the given id string from the API client returned by
 * Api.getDefault(1), sending the stored token. It applies the shared RxSchedulers.io_main()
 * transformer before returning the observable.
 */
package com.company.muyanmall.im;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EMUserInfoBean;

import java.util.List;

import rx.Observable;

public class IMModel implements IMContract.Model {
    @Override
    public Observable<BaseResponse<List<EMUserInfoBean>>> getUserInfoList(String userId) {
        return Api.getDefault(1).getUserInfoList(userId, ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }
}
