/*
 * Declares the roles for the exchange records list: the presenter asks the model for one page of
 * records and passes that list to the view's return method.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.SaveScoreConvertBean;

import java.util.List;

import rx.Observable;

// 会员中心 会员权益 积分兑换记录
public interface ExchangeRecordsContract {
    interface Model extends BaseModel {
        /**
         * The records screen calls this with page numbers starting at 1 and counting up.
         */
        Observable<BaseResponse<List<SaveScoreConvertBean>>> getScoreConvertLog(int page);
    }

    interface View extends BaseView {

        void returnGetScoreConvertLogData(List<SaveScoreConvertBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Failures are expected to reach the view through showErrorTip, which the records screen
         * uses to roll back its page counter.
         */
        public abstract void getScoreConvertLogRequest(int requestPage);
    }

}
