/*
 * Declares the three roles of the after-sale detail screen and the calls between them. The View
 * asks the Presenter to fetch or update, and the Presenter calls the Model, which returns an
 * Observable of BaseResponse<AfterSaleBean>. The result goes back through the View method for that
 * request: fetch pairs with returnAfterSalesDetailsData, and update pairs with
 * returnUpdateAfterSalesDetailsData.
 */
package com.company.muyanmall.ui.my.order.sale.detail;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AfterSaleBean;

import rx.Observable;

public interface PostSaleDetailsContract {

    // 获取售后详情
    abstract class Presenter extends BasePresenter<PostSaleDetailsContract.View, PostSaleDetailsContract.Model> {
        public abstract void getAfterSalesDetailsRequest(String afterSaleId);
        public abstract void updateAfterSalesDetailsRequest(String ExpressNumber, String ExpressCode, String afterSaleId);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<AfterSaleBean>> getAfterSalesDetails(String afterSaleId);
        Observable<BaseResponse<AfterSaleBean>> updateAfterSalesDetails(String ExpressNumber, String ExpressCode, String afterSaleId);
    }

    interface View extends BaseView {
        void returnAfterSalesDetailsData(BaseResponse<AfterSaleBean> response);
        void returnUpdateAfterSalesDetailsData(BaseResponse<AfterSaleBean> response);
    }
}
