/*
 * Builds the profile page's requests: load the user info, set a new head image path, update name,
 * sex and birthday, and upload one image file. Each request returns an Observable that
 * PersonalPresenter subscribes to.
 */
package com.company.muyanmall.ui.my;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.api.UploadParts;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserInfoBean;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Profile requests. The user id and token are read from ApiConstant when each request is built;
 * every request is composed with RxSchedulers.io_main().
 */
public class PersonalModel implements PersonalContract.Model {

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfoData() {
        return Api.getDefault(1).getUserInfo(ApiConstant.getUserId(), ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> updateHeadImage(String path) {
        // The head image is sent as a path string, not as file content; files go through
        // uploadImages below.
        return Api.getDefault(1).updateHeadImage(ApiConstant.getUserId(), ApiConstant.getToken(), path)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> getUpdateUserInfo(String userName, String sex, String birthday) {
        // Name, sex and birthday are sent unchanged as strings, so the caller decides their
        // format.
        return Api.getDefault(1).getUpdateUserInfo(ApiConstant.getUserId(), ApiConstant.getToken(), userName, sex, birthday)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadImages(File file) {
        // UploadParts.image wraps one file, the single-file form of the upload. The reply is still
        // a list of URLs.
        return Api.getDefault(1).uploadImages(UploadParts.image(file))
                .compose(RxSchedulers.io_main());
    }
}
