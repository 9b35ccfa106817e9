/*
 * Subscribes to the model's share-info request and forwards the unwrapped result or the error
 * message to the view.
 */
package com.company.muyanmall.ui.my.invite;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShareInfoBean;

public class InviteCourtesyPresenter extends InviteCourtesyContract.Presenter {

    @Override
    public void getShareInfo() {
        // The subscription is registered with mRxManage alongside the presenter's other
        // subscriptions.
        mRxManage.add(mModel.getShareInfo().subscribe(new RxSubscriber<BaseResponse<ShareInfoBean>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<ShareInfoBean> bean) {
                // Only the response's result object reaches the view; the wrapper's other fields
                // are dropped here.
                mView.returnShareInfoData(bean.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                        // The activity's showErrorTip has an empty body, so a failed load shows
                        // nothing there.
                        mView.showErrorTip(message);
            }
        }));

    }
}
