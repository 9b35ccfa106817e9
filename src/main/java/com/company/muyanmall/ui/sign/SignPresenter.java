/*
 * Drives the sign-in screens. Each method asks the SignContract.Model for an Observable,
 * subscribes with an RxSubscriber built on mContext, and adds the returned subscription to
 * mRxManage. A successful response goes to mView through a callback chosen for that request, and
 * every failure hands its message string to mView.showErrorTip. mView, mModel and mContext must be
 * set before any request method is called, because each one dereferences all three.
 */
package com.company.muyanmall.ui.sign;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

public class SignPresenter extends SignContract.Presenter {

    /**
     * 发送手机短信
     */
    @Override
    public void getSendPhoneRequest(String mobilePhone, String functionCode) {
        // The subscription is stored in mRxManage right after subscribe returns, so it is held
        // alongside the presenter's other requests.
        mRxManage.add(((SignContract.Model) mModel)
                .getSendPhoneData(mobilePhone, functionCode)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {

                    @Override
                    protected void _onNext(BaseResponse<String> baseResponse) {
                        // The server message is shown whatever the response code, so a rejected
                        // send reaches the user the same way as a successful one.
                        mView.returnMessage(baseResponse.getMessage());
                    }

                    @Override
                    protected void _onError(String message) {
                        // _onError receives a ready message string from RxSubscriber, not the
                        // throwable. The same forwarding is repeated in each request below.
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * 用户注册
     */
    @Override
    public void getUserRegister(String mobilePhone, String password, String smsCode,
                                String recommendID, String name) {
        mRxManage.add(((SignContract.Model) mModel)
                .getUserRegisterData(mobilePhone, password, smsCode, recommendID, name)
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {

                    @Override
                    protected void _onNext(BaseResponse<UserBean> baseResponse) {
                        // Registration hands the whole response to the view, leaving the code
                        // check and any use of the UserBean to it, unlike the login calls below.
                        mView.returnRegisterData(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * 密码登录
     */
    @Override
    public void getUserPassWordLoginRegister(String name, String password) {
        mRxManage.add(((SignContract.Model) mModel)
                .getUserPassWordLoginData(name, password)
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {

                    @Override
                    protected void _onNext(BaseResponse<UserBean> baseResponse) {
                        mView.returnMessage(baseResponse.getMessage());
                        // The message is always shown first. The UserBean is passed on only when
                        // the code is the string "1000", so any other code, including null, stops
                        // after the message.
                        if ("1000".equals(baseResponse.getCode())) {
                            mView.returnUserData(baseResponse.getResultObject());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * 短信登录
     */
    @Override
    public void getUserSMSLoginRegister(String mobilePhone, String smsCode) {
        mRxManage.add(((SignContract.Model) mModel)
                .getUserSMSLoginData(mobilePhone, smsCode)
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {

                    @Override
                    protected void _onNext(BaseResponse<UserBean> baseResponse) {
                        mView.returnMessage(baseResponse.getMessage());
                        // As in password login, the user is passed on only for code "1000".
                        if ("1000".equals(baseResponse.getCode())) {
                            mView.returnUserData(baseResponse.getResultObject());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * 忘记密码
     */
    @Override
    public void getResetPassWordRegister(String mobilePhone, String smsCode, String password) {
        mRxManage.add(((SignContract.Model) mModel)
                .getResetPassWordData(mobilePhone, smsCode, password)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {

                    @Override
                    protected void _onNext(BaseResponse<String> baseResponse) {
                        // Exactly one view callback runs: code "1000" sends the message to
                        // getResetPassWordData, and any other code or null sends it to
                        // returnMessage.
                        if ("1000".equals(baseResponse.getCode())) {
                            mView.getResetPassWordData(baseResponse.getMessage());
                        } else {
                            mView.returnMessage(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
