/*
 * Declares the three roles of the change-password screen. The view shows the server's message, the
 * model turns the old and new password into one request Observable, and the presenter joins the
 * two through the BasePresenter type parameters.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public interface ChangePassWordContract {
    interface View extends BaseView {
        /**
         * The presenter calls this only for a response whose code is "1000"; other responses go to
         * showErrorTip.
         */
        void returnMessage(String msg);
    }

    interface Model extends BaseModel {
        public Observable<BaseResponse<String>> getChangePassWordData(String oldPassword, String newPassword);
    }

    abstract class Presenter extends BasePresenter<ChangePassWordContract.View, ChangePassWordContract.Model> {

        public abstract void getChangePassWordRequest(String oldPassword,String newPassword);
    }

}
