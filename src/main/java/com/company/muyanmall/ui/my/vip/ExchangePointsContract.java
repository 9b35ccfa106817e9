/*
 * Declares the model, view and presenter roles for the points exchange screen. The presenter asks
 * the model either to open the exchange or to submit one, and hands each result to the matching
 * view method.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OpenScoreConvertBean;
import com.company.muyanmall.bean.SaveScoreConvertBean;

import java.util.List;

import rx.Observable;

// 会员权益 兑换积分Contract
public interface ExchangePointsContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<OpenScoreConvertBean>> openScoreConvert();

        /**
         * Submits an exchange with the wallet address, wallet type and amount, all as strings. The
         * reply carries a list of records.
         */
        Observable<BaseResponse<List<SaveScoreConvertBean>>> saveScoreConvert(String address, String walletType, String money);
    }

    interface View extends BaseView {

        void returnOpenScoreConvertData(OpenScoreConvertBean openScoreConvertBean);

        void returnSaveScoreConvertData(List<SaveScoreConvertBean> saveScoreConvertBean);
    }

    /**
     * Subclasses implement both requests, and the outcome of each reaches the view through
     * returnOpenScoreConvertData, returnSaveScoreConvertData or showErrorTip.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void openScoreConvertRequest();

        public abstract void saveScoreConvertRequest(String address, String walletType, String money);
    }

}
