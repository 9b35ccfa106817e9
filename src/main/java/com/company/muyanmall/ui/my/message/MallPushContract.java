/*
 * Declares the roles for the push-notice screens. The model returns Observables of wrapped
 * responses, one for a list page and one for a single notice by msgId. The presenter subscribes to
 * them and hands each result to one of the view's two return methods.
 */
package com.company.muyanmall.ui.my.message;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MallPushBean;
import com.company.muyanmall.bean.PushDetailBean;

import rx.Observable;

public interface MallPushContract {
    interface View extends BaseView {
        /**
         * MallPushActivity accepts null here and treats it as an empty page.
         */
        void returnMallPushList(MallPushBean contractListBean);
        void returnMallPushDetail(PushDetailBean pushDetailBean);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<MallPushBean>> getMallPushList(int page);
        Observable<BaseResponse<PushDetailBean>> getMallPushDetail(int msgId);
    }

    abstract class Presenter extends BasePresenter<MallPushContract.View, MallPushContract.Model> {
        public abstract void getMallPushList(int page);
        public abstract void getMallPushDetail(int msgId);
    }
}
