/*
 * Runs the two feedback requests against the model and routes their results to the view. The save
 * result always goes to response, and any stream error becomes an error tip. An upload turns the
 * returned URL list into one '#'-joined string before handing it to the view. Each subscription is
 * added to mRxManage.
 */
package com.company.muyanmall.ui.my.feedback;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    @Override
    public void saveFeedBack(String feedbackInfo, String phone, String images) {
        // Passes the server response through unchanged; the view decides what the code means.
        mRxManage.add(mModel.saveFeedBack(feedbackInfo, phone, images).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> data) {
                mView.response(data);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void uploadImagesRequest(List<File> files) {
        // Uses false as the second RxSubscriber argument, where saveFeedBack uses true.
        mRxManage.add(mModel.uploadImages(files)
                .subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<String>> data) {
                        // For any code other than "1000", the view gets an error tip instead of
                        // the upload callback.
                        if ("1000".equals(data.getCode())) {
                            // Join the uploaded image URLs with '#'
                            List<String> list = data.getResultObject();
                            StringBuilder result = new StringBuilder();
                            // A null or empty result list still reaches the view, as an empty
                            // string.
                            if (null != list && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Every URL except the last gets a trailing '#': ["a","b","c"]
                                    // becomes "a#b#c", and ["a"] becomes "a".
                                    if (i < list.size() - 1) {
                                        result.append(list.get(i) + "#");
                                    } else {
                                        result.append(list.get(i));
                                    }
                                }
                            }

                            // The view then sends the feedback with this string, so the save
                            // request always follows a successful upload.
                            mView.returnUploadImagesData(result.toString());
                        } else {
                            mView.showErrorTip(data.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
