/*
 * Backs a screen of replies to discover entries with one paged read and three writes. Each is sent
 * through the model and answered on the inherited view. The read passes on only the result list,
 * while the writes pass the whole BaseResponse so the view can inspect its code and message. All
 * four use false as the subscriber's second argument, hand the subscription to mRxManage, and send
 * any _onError message to showErrorTip.
 */
package com.company.muyanmall.ui.main.mvp.presenter;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverReplyBean;
import com.company.muyanmall.ui.main.mvp.contract.FindMessageContract;

import java.util.List;

public class FindMessagePresenter extends FindMessageContract.Presenter {

    @Override
    public void getDiscoverReply(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the model untouched. The presenter keeps no paging state,
        // so the caller must track which page comes next and how to merge it with earlier ones.
        mRxManage.add(mModel.getDiscoverReply(pageIndex, pageSize).subscribe(new RxSubscriber<BaseResponse<List<DiscoverReplyBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<DiscoverReplyBean>> listBaseResponse) {
                mView.returnDiscoverReplyData(listBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateDiscoverInfo(int discoverId) {
        // Makes the same model call as FindPresenter.updateDiscoverInfo, but with false as the
        // subscriber's second argument.
        mRxManage.add(mModel.updateDiscoverInfo(discoverId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnUpdate(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void cancelDiscoverInfo(int discoverId) {
        // Has the same shape as updateDiscoverInfo; only the model call and the view callback,
        // returnCancel, differ.
        mRxManage.add(mModel.cancelDiscoverInfo(discoverId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnCancel(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void saveDiscoverReply(String content, int discoverId) {
        // The reply content and the discoverId it targets go to the model together; this method
        // does not check content before sending it.
        mRxManage.add(mModel.saveDiscoverReply(content, discoverId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnSave(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
