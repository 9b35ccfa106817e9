/*
 * Defines the sign-in contract between screens, presenter and model: the model returns each server
 * call as an rx Observable of BaseResponse, the presenter has one request method per call, and
 * results reach the screen through the View callbacks.
 */
package com.company.muyanmall.ui.sign;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

import rx.Observable;

public interface SignContract {
    interface View extends BaseView {
        /**
         * SMSLoginActivity saves the user passed here and starts the chat login; RegisterActivity
         * leaves this callback empty.
         */
        void returnUserData(UserBean bean);

        /**
         * Receives the whole response, so the screen can show its message even when no user object
         * came back.
         */
        void returnRegisterData(BaseResponse<UserBean> bean);

        void returnMessage(String message);

        void getResetPassWordData(String str);

        void returnCode(String code);

    }


    abstract class Presenter extends BasePresenter<SignContract.View, SignContract.Model> {
        public abstract void getUserPassWordLoginRegister(String phone, String password);
        public abstract void getUserSMSLoginRegister(String phone, String code);

        /**
         * The register screen passes "2" as type, and the SMS login screen passes "1".
         */
        public abstract void getSendPhoneRequest(String phone,String type);
        public abstract void getUserRegister(String phone, String password, String inviteCode, String countyCode, String code);
        public abstract void getResetPassWordRegister(String phone, String code, String password);

    }


    interface Model extends BaseModel {
        Observable<BaseResponse<UserBean>> getUserPassWordLoginData(String phone, String password);
        Observable<BaseResponse<UserBean>> getUserSMSLoginData(String phone, String code);

        /**
         * The code-sending and password-reset calls return a String payload instead of a user.
         */
        Observable<BaseResponse<String>> getSendPhoneData(String phone,String type);

        Observable<BaseResponse<UserBean>> getUserRegisterData(String phone, String password, String inviteCode, String countyCode, String code);

        Observable<BaseResponse<String>> getResetPassWordData(String phone, String code, String password);


    }
}
