/*
 * Starts a payment through one of the two model calls and forwards the whole response, not just
 * its result object, to returnPayData, or the failure message to showErrorTip. The two methods
 * differ only in which model call they make.
 */
package com.company.muyanmall.ui.my.invest;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WeixinPayBean;

public class InvestMoneyPresenter extends InvestMoneyContract.Presenter {

    @Override
    public void wxPayRequest(String money, int payType, String remark) {
        // The subscriber is created with the flag true, unlike the recharge history presenter's
        // false, and its subscription joins the others held in mRxManage.
        mRxManage.add(mModel.wxPay(
                money,
                payType,
                remark)
                .subscribe(new RxSubscriber<BaseResponse<WeixinPayBean>>(mContext,true) {

                    @Override
                    protected void _onNext(BaseResponse<WeixinPayBean> result) {
                        mView.returnPayData(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);

                    }
                }));

    }

    @Override
    public void reserveFundPayRequest(String money, int payType, String remark) {
        // Handled the same way as wxPayRequest, so the view's callback cannot tell which of the
        // two requests produced the data.
        mRxManage.add(mModel.reserveFundPay(
                money,
                payType,
                remark)
                .subscribe(new RxSubscriber<BaseResponse<WeixinPayBean>>(mContext,true) {

                    @Override
                    protected void _onNext(BaseResponse<WeixinPayBean> result) {
                        mView.returnPayData(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);

                    }
                }));

    }

}
