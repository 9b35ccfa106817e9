/*
 * Turns each request from the address edit screen into a network call. Every method passes its
 * arguments straight to the matching Api method and applies RxSchedulers.io_main to the returned
 * Observable, which the presenter then subscribes to.
 */
package com.company.muyanmall.ui.my.address;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public class AddressEditModel implements AddressEditContract.Model {

    @Override
    public Observable<BaseResponse<String>> getUserSaveAddress(String userId, String token, String addressId, String userName, String province, String city, String district, String userAddress, String isDefault, String userPhone) {
        // The ten arguments keep the same order as the presenter's call, so any reordering in the
        // Api signature must be mirrored here and there.
        return Api.getDefault(1).getUserSaveAddress(userId, token, addressId
                , userName, province, city, district, userAddress, isDefault, userPhone).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> getUserUpdateAddress(String userId, String token, String addressId, String userName, String province, String city, String district, String userAddress, String isDefault, String userPhone) {
        return Api.getDefault(1).getUserUpdateAddress(userId, token, addressId
                , userName, province, city, district, userAddress, isDefault, userPhone).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> getUserDeleteAddress(String userId, String token, String addressId) {
        // Delete sends only the credentials and the address id.
        return Api.getDefault(1).getUserDeleteAddress(userId, token, addressId).compose(RxSchedulers.io_main());
    }
}
