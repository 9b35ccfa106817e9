/*
 * Sends the withdrawal log request and routes the result to the view. A successful response's
 * result object goes to returnWithdrawalLogListData, and an error message goes to showErrorTip.
 */
package com.company.muyanmall.ui.my.coin;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WithdrawalLogBean;

/**
 * 提现
 */

public class CoinPresenter extends CoinContract.Presenter {

    /**
     * 提现记录
     */
    @Override
    public void getWithdrawalLogListRequest() {

        // The subscription is added to mRxManage, so the presenter keeps it alongside its other
        // subscriptions.
        mRxManage.add(mModel.getWithdrawalLogList().subscribe(
                new RxSubscriber<BaseResponse<WithdrawalLogBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<WithdrawalLogBean> response) {
                        // The view reads this object's fields straight away, so a successful
                        // response must carry a result object.
                        mView.returnWithdrawalLogListData(response.getResultObject());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }


}
