/*
 * Ties together the three roles of the logistics-company screen: the model supplies an observable
 * of the company list, the presenter starts the request, and the view receives the unwrapped list.
 */
package com.company.muyanmall.ui.my.order;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.LogisticsCompanyBean;

import java.util.List;

import rx.Observable;

public interface LogisticsCompanyContract {
    interface Model extends BaseModel {
        //获取物流公司
        Observable<BaseResponse<List<LogisticsCompanyBean>>> getLogisticsCompany();
    }
    interface View extends BaseView {
        //获取物流公司
        void returnLogisticsCompanyData(List<LogisticsCompanyBean> data);
    }
    /**
     * A concrete presenter only has to implement the single request method, and the generic
     * parameters fix its view and model types.
     */
    abstract class Presenter extends BasePresenter<LogisticsCompanyContract.View, LogisticsCompanyContract.Model> {
        public abstract void getLogisticsCompanyRequest();
    }
}
