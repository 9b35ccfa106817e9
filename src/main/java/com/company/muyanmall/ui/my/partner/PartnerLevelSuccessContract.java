/*
 * Defines the success screen's pieces. The model offers the user fetch and the order-status
 * report, and the view receives the refreshed user, a logout signal or the status reply. The
 * presenter drives them in that order: status report first, then the user reload.
 */
package com.company.muyanmall.ui.my.partner;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

import rx.Observable;

public interface PartnerLevelSuccessContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<UserBean>> getUserAutoLogin();

        Observable<BaseResponse<Object>> orderStatusCallback(String orderId, int businessCode);
    }

    interface View extends BaseView {

        void returnUserData(UserBean userBean);

        void gotoLogin();

        /**
         * Called once the status report answers, whatever its code; the activity uses it to start
         * the user reload.
         */
        void orderStatusCallback(BaseResponse<Object> response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserAutoRegister();

        public abstract void orderStatusCallback(String orderId, int businessCode);
    }
}
