/*
 * Runs the logistics company request by subscribing to the model's observable. On success it sends
 * the response's result object to the view, and on failure it sends the error message to
 * showErrorTip. The subscription is added to mRxManage rather than held here.
 */
package com.company.muyanmall.ui.my.order;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.LogisticsCompanyBean;

import java.util.List;

public class LogisticsCompanyPresenter extends LogisticsCompanyContract.Presenter {
    @Override
    public void getLogisticsCompanyRequest() {
        mRxManage.add(mModel.getLogisticsCompany()
                .subscribe(new RxSubscriber<BaseResponse<List<LogisticsCompanyBean>>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<List<LogisticsCompanyBean>> response) {
                        mView.returnLogisticsCompanyData(response.getResultObject());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
