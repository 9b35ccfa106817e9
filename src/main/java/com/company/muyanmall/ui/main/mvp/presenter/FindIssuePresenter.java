/*
 * Posts a discover entry and uploads its images. uploadImagesRequest sends the files and joins the
 * returned list of strings into one '#'-separated string for the view. saveDiscoverInfo submits a
 * title plus an images string and returns the whole response. Both subscriptions go to the
 * inherited mRxManage, and any _onError goes to showErrorTip.
 */
package com.company.muyanmall.ui.main.mvp.presenter;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.ui.main.mvp.contract.FindIssueContract;

import java.io.File;
import java.util.List;

public class FindIssuePresenter extends FindIssueContract.Presenter {

    @Override
    public void saveDiscoverInfo(String title, String images) {
        // The whole response, code and message included, goes to the view, which then decides
        // whether it succeeded. This is the only call here built with true as the subscriber's
        // second argument.
        mRxManage.add(mModel.saveDiscoverInfo(title, images).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.response(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void uploadImagesRequest(List<File> files) {
        mRxManage.add(mModel.uploadImages(files).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> listBaseResponse) {
                // Only code "1000" reaches returnUploadImagesData; any other code is passed
                // to showErrorTip.
                if ("1000".equals(listBaseResponse.getCode())) {
                    List<String> imageList = listBaseResponse.getResultObject();
                    // Each item except the last is followed by '#', so [a, b, c] yields "a#b#c"
                    // and a single item appears alone with no separator.
                    StringBuilder imagesStrBuilder = new StringBuilder();
                    // A null or empty list skips the loop, so the view receives an empty string,
                    // not null.
                    if (imageList != null && imageList.size() > 0) {
                        for (int i = 0; i < imageList.size(); i++) {
                            if (i < imageList.size() - 1) {
                                imagesStrBuilder.append(imageList.get(i) + "#");
                            } else {
                                imagesStrBuilder.append(imageList.get(i));
                            }
                        }

                    }
                    mView.returnUploadImagesData(imagesStrBuilder.toString());
                } else {
                    mView.showErrorTip(listBaseResponse.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
