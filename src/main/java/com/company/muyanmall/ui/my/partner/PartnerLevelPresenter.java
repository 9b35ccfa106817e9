/*
 * Subscribes to the model's partner-order call and routes the outcome to the view. A response with
 * any code goes to returnResponse, which decides what to do with it, and an error message goes to
 * showErrorTip.
 */
package com.company.muyanmall.ui.my.partner;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WeixinPayBean;

public class PartnerLevelPresenter extends PartnerLevelContract.Presenter {

    @Override
    public void partnerOrderPayRequest(String orderType, String couponId, int level, String remark) {
        // Adding the subscription to mRxManage keeps it with the presenter's other subscriptions;
        // nothing here checks the response code before passing it on.
        mRxManage.add(mModel.partnerOrderPay(orderType, couponId, level, remark).subscribe(new RxSubscriber<BaseResponse<WeixinPayBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<WeixinPayBean> response) {
                mView.returnResponse(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
