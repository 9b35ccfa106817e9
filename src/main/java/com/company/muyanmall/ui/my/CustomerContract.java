/*
 * Declares the MVP contract for the customer-service list screen. The presenter's
 * getCustomerListRequest asks the model for an Observable of the list, and the result or an error
 * message goes back to the view.
 */
package com.company.muyanmall.ui.my;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CustomerServiceBean;

import java.util.List;

import rx.Observable;

public interface CustomerContract {
    interface View extends BaseView {

        void returnCustomerList(List<CustomerServiceBean> list);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<List<CustomerServiceBean>>> getCustomerListData();
    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCustomerListRequest();
    }
}
