/*
 * Serves the user account screen with an automatic login, which either returns the user or sends
 * the view to login, plus a save and a read of a county code. Each request subscribes with false
 * as the subscriber's second argument, is added to the inherited mRxManage, and routes any
 * _onError to showErrorTip.
 */
package com.company.muyanmall.ui.main.mvp.presenter;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.ui.main.mvp.contract.MyContract;

public class MyPresenter extends MyContract.Presenter {

    @Override
    public void getUserAutoRegister() {
        // The request sent to the model is getUserAutoLogin.
        mRxManage.add(mModel.getUserAutoLogin().subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserBean> userBeanBaseResponse) {
                UserBean user = userBeanBaseResponse.getResultObject();
                // A successful response with a null result object leads to gotoLogin. A failed
                // request goes only to showErrorTip and never to gotoLogin.
                if (user == null) {
                    mView.gotoLogin();
                } else {
                    mView.returnUserData(user);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void saveCountyCode(String code) {
        // The whole response goes to the view for both county-code calls, so the view must take
        // the saved or fetched code from it.
        mRxManage.add(mModel.saveCountyCode(code).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnSaveCountyCode(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCountyCode() {
        mRxManage.add(mModel.getCountyCode().subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnGetCountyCode(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
