/*
 * Fetches the address list for a user id and token through Api.getDefault(1), and applies
 * RxSchedulers.io_main before the presenter subscribes.
 */
package com.company.muyanmall.ui.my.address;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AddressBean;

import java.util.List;

import rx.Observable;

public class AddressManageModel implements AddressManageContract.Model {

    @Override
    public Observable<BaseResponse<List<AddressBean>>> getUserGetAddressListData(String userId, String token) {
        return Api.getDefault(1).getUserGetAddressList(userId, token).compose(RxSchedulers.io_main());
    }
}
