/*
 * Supplies the customer-service list as an Observable from the API client. The shared
 * RxSchedulers.io_main transformer is already applied, so the presenter subscribes without setting
 * schedulers itself.
 */
package com.company.muyanmall.ui.my;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CustomerServiceBean;

import java.util.List;

import rx.Observable;

public class CustomerModel implements CustomerContract.Model {

    @Override
    public Observable<BaseResponse<List<CustomerServiceBean>>> getCustomerListData() {
        return Api.getDefault(1).getCustomerList()
                .compose(RxSchedulers.io_main());
    }
}
