/*
 * Declares the MVP pieces for logout: the model returns the server response as an Observable, the
 * presenter starts the request, and the view receives the message through returnMessage.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public interface SettingContract {

    interface Model extends BaseModel {
        //用户退出登录
        Observable<BaseResponse<String>> getUserLogoutData(String token, String phone);

    }


    interface View extends BaseView {

        void returnMessage(String msg);

    }


    abstract class Presenter extends BasePresenter<SettingContract.View, SettingContract.Model> {
        //用户退出登录
        public abstract void getUserLogoutRequest(String token, String phone);

    }


}
