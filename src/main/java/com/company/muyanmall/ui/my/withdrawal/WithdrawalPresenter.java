/*
 * Subscribes to the model's two requests and forwards each outcome to the view. A successful load
 * passes only the result object to returnWithdrawalData, a save passes the whole response to
 * returnSaveData, and any error goes to showErrorTip. Each subscription is registered with
 * mRxManage. mModel, mView and mContext are inherited from BasePresenter.
 */
package com.company.muyanmall.ui.my.withdrawal;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WithdrawalBean;

public class WithdrawalPresenter extends WithdrawalContract.Presenter {

    @Override
    public void initWithdrawalRequest() {

        mRxManage.add(
                mModel.initWithdrawal()
                        .subscribe(new RxSubscriber<BaseResponse<WithdrawalBean>>(mContext) {
                            @Override
                            protected void _onNext(BaseResponse<WithdrawalBean> data) {
                                // The view reads the balance, card number and rate from this
                                // payload.
                                mView.returnWithdrawalData(data.getResultObject());
                            }

                            @Override
                            protected void _onError(String message) {
                                // WithdrawalActivity leaves showErrorTip empty, so on that screen
                                // a failed load shows no message. The balance tag also stays null,
                                // which keeps the fee at 0.00.
                                mView.showErrorTip(message);
                            }

                        }));

    }

    @Override
    public void withdrawalSave(double money) {

        mRxManage.add(
                mModel.withdrawalSave(money)
                        .subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
                            @Override
                            protected void _onNext(BaseResponse<String> data) {
                                // Both success and failure codes arrive here; the view decides
                                // what to do by comparing the code with 1000.
                                mView.returnSaveData(data);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                            }

                        }));

    }

}
