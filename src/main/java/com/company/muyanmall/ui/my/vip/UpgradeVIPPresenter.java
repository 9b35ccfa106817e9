/*
 * Subscribes to each model observable, adds the subscription to mRxManage, and passes results on
 * to the view. Error messages go to showErrorTip.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.VipInfoBean;

/**
 * <p>描述：升级VIP</p>
 */
public class UpgradeVIPPresenter extends UpgradeVIPContract.Presenter {

    @Override
    public void getVipInfoRequest() {
        mRxManage.add(mModel.getVipInfo().subscribe(new RxSubscriber<BaseResponse<VipInfoBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<VipInfoBean> baseResponse) {
                // Only the result object is passed on, so returnVipInfoData receives the
                // VipInfoBean, which may be null.
                mView.returnVipInfoData(baseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void submitVipRequest(String payType) {
        mRxManage.add(mModel.submitVip(payType).subscribe(new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> baseResponse) {
                // The whole response is passed on because the view needs the message ("WXPAY" or
                // display text) as well as the result object.
                mView.returnSubmitVipData(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
