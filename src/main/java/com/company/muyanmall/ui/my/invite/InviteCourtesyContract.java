/*
 * Declares the three MVP roles for the invite screen: the model returns share info as an
 * Observable, the presenter's getShareInfo loads it, and the view receives the unwrapped
 * ShareInfoBean through returnShareInfoData.
 */
package com.company.muyanmall.ui.my.invite;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShareInfoBean;

import rx.Observable;

public interface InviteCourtesyContract {
    interface View extends BaseView {
        void returnShareInfoData(ShareInfoBean bean);
    }

    interface Model extends BaseModel {
        public Observable<BaseResponse<ShareInfoBean>> getShareInfo();
    }

    abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void getShareInfo();
    }
}
