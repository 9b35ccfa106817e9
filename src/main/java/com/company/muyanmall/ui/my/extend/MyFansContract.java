/*
 * Declares the three MVP roles for the team list. The Model fetches one page as an Observable, the
 * Presenter is asked for a page number, and the View receives the unwrapped result.
 */
package com.company.muyanmall.ui.my.extend;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MyFansBean;

import rx.Observable;

public interface MyFansContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<MyFansBean>> getMyFans(int pageNum);
    }

    interface View extends BaseView {
        void returnMyFansData(MyFansBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyFansRequest(int pageNum);
    }
}
