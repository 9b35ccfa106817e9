/*
 * Runs the customer-service list request by subscribing to the model's Observable. On success it
 * forwards the response's result object to the view; on failure it passes the error message to the
 * view's error tip.
 */
package com.company.muyanmall.ui.my;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CustomerServiceBean;

import java.util.List;

public class CustomerPresenter extends CustomerContract.Presenter {

    @Override
    public void getCustomerListRequest() {
        // The subscription is registered with mRxManage instead of being dropped after subscribe
        // returns.
        mRxManage.add(mModel.getCustomerListData().subscribe(new RxSubscriber<BaseResponse<List<CustomerServiceBean>>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<List<CustomerServiceBean>> baseResponse) {
                mView.returnCustomerList(baseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
