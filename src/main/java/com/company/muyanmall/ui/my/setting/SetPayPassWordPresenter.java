/*
 * Subscribes to the model's two Observables and forwards their results to the view; both
 * subscriptions are registered with mRxManage.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

public class SetPayPassWordPresenter extends SetPayPassWordContract.Presenter {

    @Override
    public void getSendPhoneRequest(String phone, String typeCode) {
        mRxManage.add(mModel.getSendPhoneData(phone, typeCode).subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<String> data) {
                // Each delivered response is shown as a message whatever its code, so a refused
                // SMS request still reaches returnMessage.
                mView.returnMessage(data.getMessage());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getUserSetPayPasswordRequest(String payCode, String phone, String code) {
        mRxManage.add(mModel.getUserSetPayPassword(payCode,phone,code).subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<String> data) {
                // The response is passed on unchanged; SetPayPassWordActivity.returnData checks
                // the code.
                mView.returnData(data);
            }

            @Override
            protected void _onError(String message) {
                // Errors go to showErrorTip, as for the SMS request.
                mView.showErrorTip(message);
            }
        }));
    }
}
