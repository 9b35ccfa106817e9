/*
 * Declares the MVP contract for the profile screen. The presenter's request methods call the
 * model's Observables and report back through the view's callbacks for fetched user info, upload
 * results, update messages and refreshed user state.
 */
package com.company.muyanmall.ui.my;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserInfoBean;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface PersonalContract {
    interface View extends BaseView {
        void returnUserInfoData(UserInfoBean bean);
        void setUseInfo();
        void returnMessage(String msg);
        void returnUploadImagesData(List<String> list);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<UserInfoBean>> getUserInfoData();
        Observable<BaseResponse<String>> updateHeadImage(String path);
        /**
         * The activity passes the gender tag, "0" or "1", as sex, and the birthday as yyyy-MM-dd
         * text.
         */
        Observable<BaseResponse<String>> getUpdateUserInfo(String userName, String sex, String birthday);
        /**
         * The activity treats the first string in the result as the uploaded image's URL.
         */
        Observable<BaseResponse<List<String>>> uploadImages(File file);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserInfoRequest();
        public abstract void updateHeadImageRequest(String path);
        public abstract void getUpdateUserInfoRequest(String userName, String sex, String birthday);
        public abstract void uploadImagesRequest(File file);
    }
}
