/*
 * Subscribes to the model's change-password Observable and routes the outcome to the view; the
 * subscription is registered with mRxManage.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

public class ChangePassWordPresenter extends ChangePassWordContract.Presenter {


    @Override
    public void getChangePassWordRequest(String oldPassword, String newPassword) {
        mRxManage.add(mModel.getChangePassWordData(oldPassword,newPassword).subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<String> data) {
                // A response whose code is exactly "1000" goes to returnMessage, which logs the
                // user out. Any other code, including a null one, shows its message through
                // showErrorTip and leaves the screen open.
                if ("1000".equals(data.getCode())) {
                    mView.returnMessage(data.getMessage());
                } else {
                    mView.showErrorTip(data.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                // _onError receives RxSubscriber's message string rather than the throwable.
                mView.showErrorTip(message);
            }
        }));
    }




}
