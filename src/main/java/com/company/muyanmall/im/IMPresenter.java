/*
 * Subscribes to the model's profile request and forwards the response's result object to the view,
 * or the error message to showErrorTip. The subscription is registered with mRxManage.
 */
package com.company.muyanmall.im;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EMUserInfoBean;

import java.util.List;

public class IMPresenter extends IMContract.Presenter {
    @Override
    public void getUserInfoList(String userId) {
        mRxManage.add(mModel.getUserInfoList(userId).subscribe(new RxSubscriber< BaseResponse <List<EMUserInfoBean>>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<List<EMUserInfoBean>> listBaseResponse) {
                mView.returnUserInfoData(listBaseResponse.getResultObject());
            }
            @Override
            protected void _onError(String message) {
                // IMActivity's showErrorTip has an empty body, so on that screen a failed profile
                // request shows nothing.
                mView.showErrorTip(message);

            }
        }));
    }
}
