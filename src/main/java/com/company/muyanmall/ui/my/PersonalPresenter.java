/*
 * Each of the four request methods subscribes to one PersonalModel call and passes a successful
 * reply to one view callback. The user info goes to returnUserInfoData, the server message after a
 * head image change to returnMessage, a bare setUseInfo follows the profile update, and the URL
 * list of an upload goes to returnUploadImagesData.
 */
package com.company.muyanmall.ui.my;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserInfoBean;

import java.io.File;
import java.util.List;

/**
 * Every subscription is added to mRxManage. Replies with a code other than "1000" and transport
 * errors both end in showErrorTip.
 */
public class PersonalPresenter extends PersonalContract.Presenter {

    @Override
    public void getUserInfoRequest() {
        // The false flag is the same one the goods presenters pass for requests that show no
        // loading dialog.
        mRxManage.add(mModel.getUserInfoData().subscribe(new RxSubscriber<BaseResponse<UserInfoBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserInfoBean> response) {
                // Only code "1000" counts as success. A null result object still reaches
                // returnUserInfoData.
                if ("1000".equals(response.getCode())) {
                    mView.returnUserInfoData(response.getResultObject());
                } else {
                    mView.showErrorTip(response.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateHeadImageRequest(String path) {
        // This uses the one-argument RxSubscriber constructor, unlike the info and upload
        // requests.
        mRxManage.add(mModel.updateHeadImage(path).subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                // returnMessage stores the new photo in the cached user, so it is called only once
                // the server has taken it.
                if ("1000".equals(response.getCode())) {
                    mView.returnMessage(response.getMessage());
                } else {
                    mView.showErrorTip(response.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getUpdateUserInfoRequest(String userName, String sex, String birthday) {
        mRxManage.add(mModel.getUpdateUserInfo(userName, sex, birthday).subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                if ("1000".equals(response.getCode())) {
                    // setUseInfo gets nothing from the reply. The name, sex and birthday that were
                    // sent are not echoed back here.
                    mView.setUseInfo();
                } else {
                    mView.showErrorTip(response.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void uploadImagesRequest(File file) {
        // Upload errors from the transport and from the server both end in showErrorTip, so the
        // view gets no URL in either case.
        mRxManage.add(mModel.uploadImages(file).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> response) {
                // The view takes the first URL, so an empty list counts as a failure.
                List<String> list = response.getResultObject();
                // Take code "1000" with an empty list: it goes to showErrorTip with the server
                // message, and so does code "1000" with a null list.
                if ("1000".equals(response.getCode()) && list != null && !list.isEmpty()) {
                    mView.returnUploadImagesData(list);
                } else {
                    // When the code is "1000" but the list is missing or empty, the message shown
                    // may be the server's success text.
                    mView.showErrorTip(response.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
