/*
 * Requests a page of recharge records and hands only the response's result list to the view, or
 * the error message to showErrorTip. The subscription is added to mRxManage, and mModel, mView and
 * mContext must already be set when this runs.
 */
package com.company.muyanmall.ui.my.invest;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.InvestMoneyLogBean;

import java.util.List;

public class InvestMoneyLogPresenter extends InvestMoneyLogContract.Presenter {

    public void getPayListRequest(int page){
        mRxManage.add(mModel.getPayList(page).subscribe(new RxSubscriber<BaseResponse<List<InvestMoneyLogBean>>>(mContext,false) {

            @Override
            protected void _onNext(BaseResponse<List<InvestMoneyLogBean>> result) {
                mView.returnPayListData(result.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
