/*
 * Connects AuthContract's model calls to the view. Each request subscribes to the model's
 * observable, registers the subscription with mRxManage and hands the outcome to mView. Upload and
 * verification are two separate requests chained by the activity, which starts verification from
 * returnUploadImagesData once the upload reports code 1000.
 */
package com.company.muyanmall.ui.my.auth;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

public class AuthPresenter extends AuthContract.Presenter {

    @Override
    public void getUserCardAuthenticationRequest(String realName, String idNumber, String bankNum, String bankCardName,
                                                 String reservedPhoneNum, String reservedPhonePrefix, String idCardPic, String idPicBack) {
        mRxManage.add(mModel.getUserCardAuthenticationData(realName,idNumber,bankNum,bankCardName,reservedPhoneNum,
                                                          reservedPhonePrefix,idCardPic,idPicBack)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext){
                    @Override
                    protected void _onNext(BaseResponse<String> response) {
                        // The response is forwarded unchecked; AuthActivity decides from its code
                        // whether to close.
                        mView.returnResponse(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void uploadImagesRequest(List<File> files) {
        mRxManage.add(mModel.uploadImages(files)
                .subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<String>> response) {
                        // Any other code is reported to the view as an error.
                        if ("1000".equals(response.getCode())) {
                            // The list goes to the view as is; AuthActivity reads entries 0 and 1
                            // as the front and back photos.
                            List<String> images = response.getResultObject();
                            mView.returnUploadImagesData(images);
                        } else {
                            mView.showErrorTip(response.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Subscriber errors arrive as a message and reach the view through the
                        // same showErrorTip used for a rejected upload.
                        mView.showErrorTip(message);
                    }
                }));
    }
}
