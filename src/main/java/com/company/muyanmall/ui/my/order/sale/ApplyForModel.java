package com.company.muyanmall.ui.my.order.sale;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.api.UploadParts;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public class ApplyForModel implements ApplyForContract.Model {

    /**
     * The values are passed on by position, in the API's order: child order id, image URLs,
     * courier company number, return way (1 refund, 2 refund with goods, 3 exchange), reason,
     * remark, express number, express money, refund money, received status. The contract's
     * parameter names do not describe them.
     */
    @Override
    public Observable<BaseResponse<String>> insertAfterSales(String childOrderId, String fileUrl, String companyNo,
                                                             int returnWay, String refundReason, String remark,
                                                             String expressNumber, double expressMoney,
                                                             double refundMoney, int receivedStatu) {
        return Api.getDefault(1).insertAfterSales(ApiConstant.getUserId(), ApiConstant.getToken(), childOrderId, fileUrl,
                companyNo, returnWay, refundReason, remark, expressNumber, expressMoney, refundMoney, receivedStatu)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadImages(List<File> files) {
        return Api.getDefault(1).uploadImages(UploadParts.images(files))
                .compose(RxSchedulers.io_main());
    }
}
