/*
 * Loads a page of exchange records through the model and forwards the reply's result object to the
 * view, or the failure message to showErrorTip. The subscription is added to mRxManage.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.SaveScoreConvertBean;

import java.util.List;

public class ExchangeRecordsPresenter extends ExchangeRecordsContract.Presenter {

    public ExchangeRecordsPresenter() {
    }

    @Override
    public void getScoreConvertLogRequest(int page) {
        mRxManage.add(mModel.getScoreConvertLog(page).subscribe(new RxSubscriber<BaseResponse<List<SaveScoreConvertBean>>>(mContext) {

            @Override
            protected void _onNext(BaseResponse<List<SaveScoreConvertBean>> response) {
                // The response code is not checked here, so the list reaches the view as returned.
                // The records screen treats a null list as an empty page.
                mView.returnGetScoreConvertLogData(response.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                // The records screen uses this call to step its page counter back after a failed
                // load-more.
                mView.showErrorTip(message);
            }
        }));
    }

}
