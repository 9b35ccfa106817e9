/*
 * Runs the goods search for one page and hands the result list to the view, or the error message
 * to showErrorTip.
 */
package com.company.muyanmall.ui.my.order.evaluation;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

public class EvaluationSuccessPresenter extends EvaluationSuccessContract.Presenter {

    @Override
    public void searchMallListRequest(String goodsType, String userId, String keyWords, String sortFiend, String sortWord, int page) {
        // Unlike the order detail presenter, this subscriber gets false as its second argument.
        // The subscription is registered with mRxManage.
        mRxManage.add(mModel.searchMallList(goodsType,userId,keyWords, sortFiend, sortWord, page).subscribe(new RxSubscriber<BaseResponse<List<GoodsBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<GoodsBean>> response) {
                // A null result object is passed on as it is; the activity treats it as an empty
                // page.
                mView.returnSearchMallList(response.getResultObject());
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
