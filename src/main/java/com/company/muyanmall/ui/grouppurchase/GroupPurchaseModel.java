/*
 * Builds the event-group request from the shared Api client and applies the common RxSchedulers
 * transformer before the presenter subscribes.
 */
package com.company.muyanmall.ui.grouppurchase;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;

import rx.Observable;

public class GroupPurchaseModel implements GroupPurchaseContract.Model {

    @Override
    public Observable<BaseResponse<EventThemeBean>> getEventGroup(String eventInfoId) {
        // Nothing is sent here; the request runs only when the presenter subscribes to the
        // returned observable.
        return Api.getDefault(1)
                .getEventGroup(eventInfoId)
                .compose(RxSchedulers.io_main());
    }
}
