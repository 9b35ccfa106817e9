/*
 * Posting a discover entry takes two requests here. The first is a multipart upload of the picked
 * image files, which returns a list of URLs. The second is the save call, which sends the text and
 * the file URLs with the user's credentials.
 */
package com.company.muyanmall.ui.main.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.api.UploadParts;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.ui.main.mvp.contract.FindIssueContract;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * MVP模型（发布动态）
 */
public class FindIssueModel implements FindIssueContract.Model {

    @Override
    public Observable<BaseResponse<List<String>>> uploadImages(List<File> files) {
        // UploadParts.images turns the whole file list into multipart parts. The upload carries no
        // user id or token.
        return Api.getDefault(1).uploadImages(UploadParts.images(files))
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> saveDiscoverInfo(String content, String fileUrl) {
        // fileUrl is the "#"-joined upload result, or null when no image was picked.
        return Api.getDefault(1).saveDiscoverInfo(ApiConstant.getUserId(), ApiConstant.getToken(), content, fileUrl)
                .compose(RxSchedulers.io_main());
    }
}
