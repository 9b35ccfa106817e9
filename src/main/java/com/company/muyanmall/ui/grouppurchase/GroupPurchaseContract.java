/*
 * Defines the three roles for the event-group screen. The presenter asks the model for an
 * observable response, and results are handed to the view through returnEventGroup.
 */
package com.company.muyanmall.ui.grouppurchase;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;

import rx.Observable;

public interface GroupPurchaseContract {
    interface View extends BaseView {
        /**
         * Receives only the unwrapped result object, not the response envelope.
         */
        void returnEventGroup(EventThemeBean response);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<EventThemeBean>> getEventGroup(String eventInfoId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getEventGroup(String eventInfoId);
    }
}
