/*
 * Asks the model for the invitation code and passes a string to the view to encode as a QR code;
 * request failures go to showErrorTip instead.
 */
package com.company.muyanmall.ui.my.invitation;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

public class InvitationCodePresenter extends InvitationCodeContract.Presenter {

    @Override
    public void getInvitationCodeRequest() {
        mRxManage.add(mModel.getInvitationCode().subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {

            @Override
            protected void _onNext(BaseResponse<String> result) {
                // Only response code "1000" passes the server's result through; any other code
                // still calls returnInvitationCodeData, but with a fixed address, so every
                // completed response gives the view a string to draw.
                if("1000".equals(result.getCode())){
                    mView.returnInvitationCodeData(result.getResultObject());
                }else{
                    mView.returnInvitationCodeData("http://www.app.example:8090");
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
