/*
 * Declares the feedback screen's MVP contract. The model returns Rx observables for saving
 * feedback and uploading images, the view receives the save response or the joined image string,
 * and the presenter exposes both requests.
 */
package com.company.muyanmall.ui.my.feedback;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface FeedbackContract {

    interface Model extends BaseModel {
        //反馈信息保存
        Observable<BaseResponse<String>> saveFeedBack(String feedbackInfo, String phone, String images);

        //批量新增图片
        Observable<BaseResponse<List<String>>> uploadImages(List<File> files);

    }

    interface View extends BaseView {
        void response(BaseResponse<String> data);

        void returnUploadImagesData(String images);

    }

    //必须要继承BasePresenter
    public abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * images may be null when nothing was attached.
         */
        public abstract void saveFeedBack(String feedbackInfo, String phone, String images);

        public abstract void uploadImagesRequest(List<File> files);

    }

}
