/*
 * Declares the roles for a message list screen. The model fetches one page of MessageBeanTotal for
 * a push id, the presenter takes the same two arguments, and the view receives the result through
 * returnMessageList.
 */
package com.company.muyanmall.ui.my.message;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MessageBeanTotal;

import rx.Observable;

public interface MessageContract {
    interface View extends BaseView {
        void returnMessageList(MessageBeanTotal messageBeanTotal);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<MessageBeanTotal>> getMessageList(String JpushId, int page);
    }

    abstract class Presenter extends BasePresenter<MessageContract.View, MessageContract.Model> {
        public abstract void getMessageList(String JpushId, int page);
    }
}
