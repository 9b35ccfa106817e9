/*
 * Declares the three roles of the withdrawal-log screen. The model returns the fetch as an
 * observable response, the presenter starts that fetch, and the view receives the unwrapped
 * result.
 */
package com.company.muyanmall.ui.my.coin;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WithdrawalLogBean;

import rx.Observable;

public interface CoinContract {

    interface View extends BaseView {
        /**
         * 返回提现数据
         *
         * @param resultData
         */
        void returnWithdrawalLogListData(WithdrawalLogBean resultData);

    }

    interface Model extends BaseModel {

        Observable<BaseResponse<WithdrawalLogBean>> getWithdrawalLogList();
    }


    /**
     * CoinPresenter extends this class, with its view and model types fixed to the two interfaces
     * above.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getWithdrawalLogListRequest();
    }
}
