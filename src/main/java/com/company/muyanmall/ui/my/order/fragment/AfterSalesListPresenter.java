/*
 * Subscribes to the model's page request and forwards the outcome to the view: the response's
 * result object on success, which the fragment treats as an empty page when null, or the error
 * message on failure. Each subscription is added to mRxManage.
 */
package com.company.muyanmall.ui.my.order.fragment;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AfterSaleBean;

import java.util.List;

public class AfterSalesListPresenter extends AfterSalesListContract.Presenter {

    @Override
    public void getAfterSalesListRequest(int page) {
        mRxManage.add(mModel.getAfterSalesList(page).subscribe(new RxSubscriber<BaseResponse<List<AfterSaleBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<AfterSaleBean>> response) {
                mView.returnAfterSalesListData(response.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
