/*
 * Builds the ad request from Api.getDefault(1) and applies the shared RxSchedulers.io_main
 * transformer before the presenter subscribes.
 */
package com.company.muyanmall.splash;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ADBean;

import rx.Observable;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<BaseResponse<ADBean>> getAD() {
        return Api.getDefault(1).getAd().compose(RxSchedulers.io_main());
    }
}
