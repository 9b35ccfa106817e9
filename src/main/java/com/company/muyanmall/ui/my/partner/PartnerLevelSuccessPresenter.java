/*
 * Runs the success screen's two requests and turns their results into view calls.
 * orderStatusCallback forwards any response to the view, which then calls getUserAutoRegister.
 * That reload sends a null user to gotoLogin and a present user to returnUserData. Errors from
 * either request go to showErrorTip, which the activity shows as a toast.
 */
package com.company.muyanmall.ui.my.partner;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

public class PartnerLevelSuccessPresenter extends PartnerLevelSuccessContract.Presenter {

    @Override
    public void getUserAutoRegister() {
        // A null result object makes the view clear the stored user and leave for the main screen,
        // rather than saving an empty user.
        mRxManage.add(mModel.getUserAutoLogin().subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserBean> response) {
                UserBean resultObject = response.getResultObject();
                if (null == resultObject) {
                    mView.gotoLogin();
                } else {
                    mView.returnUserData(resultObject);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void orderStatusCallback(String orderId, int businessCode) {
        // The response is forwarded without checking its code, so the user reload follows any
        // answered status report.
        mRxManage.add(mModel.orderStatusCallback(orderId, businessCode).subscribe(new RxSubscriber<BaseResponse<Object>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.orderStatusCallback(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
