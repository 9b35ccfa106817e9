/*
 * Declares the roles for the address list screen. The presenter's single request method subscribes
 * to the model's Observable and hands the resulting list to the view's returnAddressLis.
 */
package com.company.muyanmall.ui.my.address;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AddressBean;

import java.util.List;

import rx.Observable;

public interface AddressManageContract {
    interface View extends BaseView {
        void returnAddressLis(List<AddressBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserGetAddressListRequest(String userId, String token);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<AddressBean>>> getUserGetAddressListData(String userId, String token);
    }

}
