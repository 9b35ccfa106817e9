/*
 * Turns a page request into a subscription. On success it unwraps the response body and passes it
 * to the view; on error it forwards the message to showErrorTip. Each subscription is added to
 * mRxManage, which holds it from then on.
 */
package com.company.muyanmall.ui.my.extend;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MyFansBean;

public class MyFansPresenter extends MyFansContract.Presenter {
    @Override
    public void getMyFansRequest(int page) {
        mRxManage.add(mModel.getMyFans(page)
                .subscribe(new RxSubscriber<BaseResponse<MyFansBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<MyFansBean> myFansBean) {
                        mView.returnMyFansData(myFansBean.getResultObject());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
