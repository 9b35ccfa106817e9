/*
 * Declares the three roles of the verification screen: the model returns observables for the
 * verification call and the image upload, the view receives their results, and the presenter,
 * bound to both types, starts each request.
 */
package com.company.muyanmall.ui.my.auth;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface AuthContract {
    interface Model extends BaseModel{
        Observable<BaseResponse<String>> getUserCardAuthenticationData(String realName, String idNumber, String bankNum,
                                                                       String bankCardName, String reservedPhoneNum, String reservedPhonePrefix,
                                                                       String idCardPic, String idPicBack);

        /**
         * Emits a response whose result is a list of strings; the activity reads its first two
         * entries as the front and back photo values.
         */
        Observable<BaseResponse<List<String>>> uploadImages(List<File> files);
    }

    interface View extends BaseView{
        /**
         * Receives the full verification response, success or not; the view inspects its code
         * itself.
         */
        void returnResponse(BaseResponse<String> response);

        void returnUploadImagesData(List<String> images);
    }

    abstract static class Presenter extends BasePresenter<View, Model>{

        public abstract void getUserCardAuthenticationRequest(String realName, String idNumber, String bankNum,
                                                              String bankCardName, String reservedPhoneNum, String reservedPhonePrefix,
                                                              String idCardPic, String idPicBack);

        public abstract void uploadImagesRequest(List<File> files);
    }
}
