/*
 * Starts each request by subscribing to the model's Observable and registering the subscription
 * with mRxManage. A successful emission, whatever its code, is forwarded to the matching View
 * callback, where the "1000" check happens; failures reach showErrorTip with the message text. The
 * two requests differ only in the model call, the callback and the boolean handed to RxSubscriber,
 * which is false for the fetch and true for the update.
 */
package com.company.muyanmall.ui.my.order.sale.detail;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AfterSaleBean;

public class PostSaleDetailsPresenter extends PostSaleDetailsContract.Presenter {


    @Override
    public void getAfterSalesDetailsRequest(String afterSaleId) {
        mRxManage.add(mModel.getAfterSalesDetails(afterSaleId).subscribe(new RxSubscriber<BaseResponse<AfterSaleBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<AfterSaleBean> response) {
                mView.returnAfterSalesDetailsData(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateAfterSalesDetailsRequest(String ExpressNumber, String ExpressCode, String afterSaleId) {
        mRxManage.add(mModel.updateAfterSalesDetails(ExpressNumber, ExpressCode, afterSaleId).subscribe(new RxSubscriber<BaseResponse<AfterSaleBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<AfterSaleBean> response) {
                mView.returnUpdateAfterSalesDetailsData(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
