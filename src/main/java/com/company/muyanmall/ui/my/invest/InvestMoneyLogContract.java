/*
 * Declares the recharge history screen's roles: the Model returns one page of records as an
 * Observable, the View receives the list, and the Presenter connects them through
 * getPayListRequest.
 */
package com.company.muyanmall.ui.my.invest;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.InvestMoneyLogBean;

import java.util.List;

import rx.Observable;

public interface InvestMoneyLogContract {

    public interface View extends BaseView {

        void returnPayListData(List<InvestMoneyLogBean> rows);

    }

    public interface Model extends BaseModel {

        Observable<BaseResponse<List<InvestMoneyLogBean>>> getPayList(int page);

    }

    public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getPayListRequest(int page);

    }
}
