/*
 * Defines the roles for the chat screen. The model returns an observable of user profiles for an
 * id string, the presenter issues that request, and the view receives the resulting profile list.
 */
package com.company.muyanmall.im;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EMUserInfoBean;

import java.util.List;

import rx.Observable;

public interface IMContract {
    interface Model extends BaseModel {
        /**
         * 获取个人信息
         */
        Observable<BaseResponse<List<EMUserInfoBean>>> getUserInfoList(String userId);
    }

    interface View extends BaseView {
        void returnUserInfoData(List<EMUserInfoBean> emUserInfoBeans);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        /**
         * 获取个人信息
         */
        public abstract void getUserInfoList(String userId);
    }
}
