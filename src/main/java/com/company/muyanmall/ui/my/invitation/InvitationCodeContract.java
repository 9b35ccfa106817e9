/*
 * Declares the invitation screen's roles: the Model returns the code text as an Observable
 * response, the Presenter requests it, and the View receives the resulting string.
 */
package com.company.muyanmall.ui.my.invitation;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public interface InvitationCodeContract {

    public interface View extends BaseView {

        void returnInvitationCodeData(String result);

    }

    public interface Model extends BaseModel {

        Observable<BaseResponse<String>> getInvitationCode();

    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getInvitationCodeRequest();

    }
}
