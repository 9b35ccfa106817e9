/*
 * Starts the logout request and routes its outcome. A response goes to mView.returnMessage with
 * only its message, and any error goes to mView.showErrorTip. The subscription is added to
 * mRxManage rather than kept locally.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

public class SettingPresenter extends SettingContract.Presenter {
    /**
     * 用户退出登录
     * @param token 用户Token
     * @param phone 手机号
     */
    @Override
    public void getUserLogoutRequest(String token, String phone) {
        mRxManage.add(mModel.getUserLogoutData(token, phone)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<String> response) {
                        // Only the message is passed on; the response data is not used.
                        mView.returnMessage(response.getMessage());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }



}
