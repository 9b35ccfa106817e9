/*
 * Ties the after-sale list screen together: the presenter takes a page number, fetches that page
 * through the model's observable, and hands the record list back through the view's callback.
 */
package com.company.muyanmall.ui.my.order.fragment;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AfterSaleBean;

import java.util.List;

import rx.Observable;

public interface AfterSalesListContract {
    interface View extends BaseView {
        void returnAfterSalesListData(List<AfterSaleBean> response);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<AfterSaleBean>>> getAfterSalesList(int page);
    }

    public abstract class Presenter extends BasePresenter<AfterSalesListContract.View, AfterSalesListContract.Model> {
        public abstract void getAfterSalesListRequest(int page);
    }
}
