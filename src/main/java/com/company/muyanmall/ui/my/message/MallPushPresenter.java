/*
 * Subscribes to each model Observable and registers the subscription with mRxManage. On success it
 * passes the unwrapped result object to the view; on failure it passes the error message to
 * showErrorTip. The list and detail subscribers differ only in the boolean given to RxSubscriber.
 */
package com.company.muyanmall.ui.my.message;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MallPushBean;
import com.company.muyanmall.bean.PushDetailBean;

public class MallPushPresenter extends MallPushContract.Presenter {
    @Override
    public void getMallPushList(int page) {
        mRxManage.add(mModel.getMallPushList(page).subscribe(new RxSubscriber<BaseResponse<MallPushBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<MallPushBean> mallPushBeanBaseResponse) {
                // getResultObject may be null; MallPushActivity treats that as an empty page.
                mView.returnMallPushList(mallPushBeanBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                // In MallPushActivity this also steps the page counter back and closes both
                // refresh indicators.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getMallPushDetail(int msgId) {
        mRxManage.add(mModel.getMallPushDetail(msgId).subscribe(new RxSubscriber<BaseResponse<PushDetailBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<PushDetailBean> pushDetailBeanBaseResponse) {
                mView.returnMallPushDetail(pushDetailBeanBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                // Detail errors reach the same showErrorTip, which in MallPushActivity also
                // changes the list's paging state.
                mView.showErrorTip(message);
            }
        }));
    }
}
