/*
 * Runs the two points exchange requests through the model and routes each reply to the view. Every
 * subscription is added to mRxManage. RxSubscriber sends a delivered response to _onNext and a
 * failure message to _onError, which shows it as an error tip. Opening the exchange passes the
 * result object on without checking the response code, but saving does check it.
 */
package com.company.muyanmall.ui.my.vip;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OpenScoreConvertBean;
import com.company.muyanmall.bean.SaveScoreConvertBean;

import java.util.List;

// 会员权益 兑换积分业务处理类
public class ExchangePointsPresenter extends ExchangePointsContract.Presenter {

    public ExchangePointsPresenter() {
    }

    @Override
    public void openScoreConvertRequest() {
        mRxManage.add(mModel.openScoreConvert().subscribe(new RxSubscriber<BaseResponse<OpenScoreConvertBean>>(mContext) {

            @Override
            protected void _onNext(BaseResponse<OpenScoreConvertBean> response) {
                // The response code is not inspected, so whatever getResultObject returns reaches
                // the view, whatever code the server sent.
                mView.returnOpenScoreConvertData(response.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                // A failure reaches the view only as message text, and no result method is called.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void saveScoreConvertRequest(String address, String walletType, String money) {
        // The view's submitted address, wallet type and amount are passed through unchanged.
        mRxManage.add(mModel.saveScoreConvert(address, walletType, money).subscribe(new RxSubscriber<BaseResponse<List<SaveScoreConvertBean>>>(mContext) {

            @Override
            protected void _onNext(BaseResponse<List<SaveScoreConvertBean>> response) {
                // Only the code "1000" reaches returnSaveScoreConvertData. Any other code is
                // reported to the view as an error tip.
                if ("1000".equals(response.getCode())) {
                    mView.returnSaveScoreConvertData(response.getResultObject());
                } else {
                    mView.showErrorTip(response.getMessage());
                }

            }

            @Override
            protected void _onError(String message) {
                // Transport or subscriber failures take this path, apart from the non-success
                // codes handled above.
                mView.showErrorTip(message);
            }
        }));
    }

}
