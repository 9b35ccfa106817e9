package com.company.muyanmall.ui.my.order.appraise;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.api.UploadParts;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public class EditAppraiseModel implements EditAppraiseContract.Model {

    /**
     * The values are passed on by position. EditAppraiseActivity sends (inventory id, child order
     * id, text, evaluate state, anonymity "0"/"1", "#"-joined image URLs or null), which is the
     * API's order; the contract's parameter names do not describe them.
     */
    @Override
    public Observable<BaseResponse<Object>> saveGoodsComment(String inventoryId, String childOrderId, String content,
                                                             String evaluateState, String anonymity, String fileUrl) {
        return Api.getDefault(1).saveGoodsComment(ApiConstant.getUserId(), ApiConstant.getToken(),
                inventoryId, childOrderId, content, evaluateState, anonymity, fileUrl)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadImages(List<File> images) {
        return Api.getDefault(1).uploadImages(UploadParts.images(images))
                .compose(RxSchedulers.io_main());
    }
}
