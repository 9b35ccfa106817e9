/*
 * Contract for the user's own page. The Model fetches the current user through auto-login and
 * reads or saves a county code. The View gets the UserBean unwrapped and both county-code results
 * as full BaseResponse objects, and it also has a gotoLogin callback.
 */
package com.company.muyanmall.ui.main.mvp.contract;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

import rx.Observable;

/**
 * MVP契约类
 */
public interface MyContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<UserBean>> getUserAutoLogin();
        Observable<BaseResponse<String>> saveCountyCode(String code);
        Observable<BaseResponse<String>> getCountyCode();
    }

    interface View extends BaseView {
        void returnUserData(UserBean user);
        void gotoLogin();
        void returnGetCountyCode(BaseResponse<String> code);
        void returnSaveCountyCode(BaseResponse<String> data);
    }

    abstract class Presenter extends BasePresenter<MyContract.View, MyContract.Model> {
        /**
         * Named getUserAutoRegister, yet the only user fetch the Model offers is getUserAutoLogin.
         */
        public abstract void getUserAutoRegister();
        public abstract void saveCountyCode(String code);
        public abstract void getCountyCode();
    }
}
