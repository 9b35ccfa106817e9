/*
 * Subscribes to the model's request and forwards the unwrapped result or the error message to the
 * view.
 */
package com.company.muyanmall.ui.grouppurchase;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;

public class GroupPurchasePresenter extends GroupPurchaseContract.Presenter {

    @Override
    public void getEventGroup(String eventInfoId) {
        // The subscription is added to mRxManage, which tracks it with the presenter's other
        // subscriptions.
        mRxManage.add(mModel.getEventGroup(eventInfoId).subscribe(new RxSubscriber<BaseResponse<EventThemeBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<EventThemeBean> response) {
                EventThemeBean eventThemeBean = response.getResultObject();
                // When the response carries no result object, neither returnEventGroup nor
                // showErrorTip is called.
                if (eventThemeBean != null){
                    mView.returnEventGroup(eventThemeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
