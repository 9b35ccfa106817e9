/*
 * Drives the discover feed: a paged list read plus update, cancel and view-count writes on a
 * single entry. Each one is sent to the model and answered on the inherited view. The caller
 * chooses the list read's subscriber second argument through isLoading, while update and cancel
 * fix it to true and the view-count write fixes it to false. Every subscription is handed to
 * mRxManage, and each _onError goes to showErrorTip.
 */
package com.company.muyanmall.ui.main.mvp.presenter;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.ui.main.mvp.contract.FindContract;

import java.util.List;

public class FindPresenter extends FindContract.Presenter {

    @Override
    public void getDiscoverInfo(int pageIndex, String type,boolean isLoading, int pageSize) {
        // isLoading is not sent to the model; it only becomes the RxSubscriber's second argument.
        // pageSize comes last in this method's parameters but follows type in the model call.
        mRxManage.add(mModel.getDiscoverInfo(pageIndex, type, pageSize).subscribe(new RxSubscriber<BaseResponse<List<DiscoverInfoBean>>>(mContext, isLoading) {
            @Override
            protected void _onNext(BaseResponse<List<DiscoverInfoBean>> listBaseResponse) {
                mView.returnDiscoverInfoData(listBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateDiscoverInfo(int discoverId) {
        // The whole response reaches returnUpdate, so the view must read its code and message to
        // judge the outcome.
        mRxManage.add(mModel.updateDiscoverInfo(discoverId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnUpdate(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void cancelDiscoverInfo(int discoverId) {
        mRxManage.add(mModel.cancelDiscoverInfo(discoverId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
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
    public void updateViewCount(int discoverId) {
        // The view-count response goes to returnViewData, and a failure goes to showErrorTip like
        // every other call here.
        mRxManage.add(mModel.updateViewCount(discoverId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnViewData(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
