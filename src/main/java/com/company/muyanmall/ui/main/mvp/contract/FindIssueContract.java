/*
 * Contract for publishing a discover post: the Model uploads a list of image files and saves a
 * name with a description, and the Presenter exposes one void method for each step.
 */
package com.company.muyanmall.ui.main.mvp.contract;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * MVP契约类
 */
public interface FindIssueContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<String>>> uploadImages(List<File> file);
        Observable<BaseResponse<String>> saveDiscoverInfo(String name,String describe);
    }

    interface View extends BaseView {
        /**
         * The View takes one String, while Model.uploadImages emits a List<String>, so a Presenter
         * implementation has to bridge the two types.
         */
        void returnUploadImagesData(String data);
        void response(BaseResponse<String> data);
    }

    abstract class Presenter extends BasePresenter<FindIssueContract.View, FindIssueContract.Model> {
        public abstract void uploadImagesRequest(List<File> file);
        public abstract void saveDiscoverInfo(String name,String describe);
    }
}
