/*
 * Sends feedback text, phone and an image string together with the user id and token, and uploads
 * picked files as multipart parts. Each Observable passes through RxSchedulers.io_main() before it
 * is returned.
 */
package com.company.muyanmall.ui.my.feedback;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.api.UploadParts;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public class FeedbackModel implements FeedbackContract.Model {

    /**
     * images is the "#"-joined upload result, or null when no image was picked.
     */
    @Override
    public Observable<BaseResponse<String>> saveFeedBack(String feedbackInfo, String phone, String images) {
        // User id and token are read from ApiConstant at each call; the model stores neither.
        return Api.getDefault(1).saveFeedBack(ApiConstant.getUserId(), ApiConstant.getToken(), feedbackInfo, phone, images)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadImages(List<File> files) {
        // UploadParts.images builds the request parts from the file list in the given order.
        return Api.getDefault(1).uploadImages(UploadParts.images(files))
                .compose(RxSchedulers.io_main());
    }
}
