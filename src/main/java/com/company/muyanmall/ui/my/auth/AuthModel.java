package com.company.muyanmall.ui.my.auth;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.api.UploadParts;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Real-name authentication requests, sent with the user id and token from ApiConstant.
 */
public class AuthModel implements AuthContract.Model {

    /**
     * AuthActivity passes (name, id number, bank card number, bank name, branch name, reserved
     * phone, front image, back image); the 5th and 6th values are not what the contract's names
     * say. The API wants the phone before the images and the branch name last.
     */
    @Override
    public Observable<BaseResponse<String>> getUserCardAuthenticationData(String userName, String cardNumber, String bankCardNo,
                                                                          String bankName, String subBankName, String phone,
                                                                          String frontIdCardImage, String oppositeIdCardImage) {
        return Api.getDefault(1).getUserCardAuthentication(ApiConstant.getUserId(), ApiConstant.getToken(),
                userName, cardNumber, bankCardNo, bankName, phone, frontIdCardImage, oppositeIdCardImage, subBankName)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The parts keep the order of the files (front side, back side), and so do the returned URLs.
     */
    @Override
    public Observable<BaseResponse<List<String>>> uploadImages(List<File> files) {
        return Api.getDefault(1).uploadImages(UploadParts.images(files))
                .compose(RxSchedulers.io_main());
    }
}
