/*
 * Subscribes to the goods model's Observables and forwards results to the view. Each subscription
 * is added to mRxManage, and every error message goes to showErrorTip. A fetch passes the
 * response's result object straight to returnFavoritesListData. A delete refreshes the UI only on
 * code "1000" and shows the server message whatever the code.
 */
package com.company.muyanmall.ui.my.collection;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CollectionBean;

import java.util.List;

public class GoodsListPresenter extends GoodsListContract.Presenter {

    @Override
    public void getUserFavoritesListRequest(String userId, String token) {
        mRxManage.add(mModel.getUserFavoritesListData(userId, token).subscribe(new RxSubscriber<BaseResponse<List<CollectionBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<CollectionBean>> resp) {
                mView.returnFavoritesListData(resp.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

    @Override
    public void getUserDeleteFavoritesRequest(String userId, String token, String ids) {
        mRxManage.add(mModel.getUserDeleteFavoritesData(userId, token, ids).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> resp) {
                // Only "1000" triggers refreshUI. Any other code skips the refresh but still
                // reaches the next line, so the user sees the server's message either way.
                if ("1000".equals(resp.getCode())) {
                    mView.refreshUI();
                }
                mView.returnMessage(resp.getMessage());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
