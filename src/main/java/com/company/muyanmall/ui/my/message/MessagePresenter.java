/*
 * Subscribes to the model's message-page Observable and registers the subscription with mRxManage.
 * It forwards getResultObject to returnMessageList, or the error message to showErrorTip.
 */
package com.company.muyanmall.ui.my.message;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MessageBeanTotal;

public class MessagePresenter extends MessageContract.Presenter {
    @Override
    public void getMessageList(String JpushId, int page) {
        mRxManage.add(mModel.getMessageList(JpushId,page).subscribe(new RxSubscriber<BaseResponse<MessageBeanTotal>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<MessageBeanTotal> messageBeanBaseResponse) {
                // The result object is passed on unchecked, so the view must handle null itself.
                mView.returnMessageList(messageBeanBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
