/*
 * Subscribes to the store model's Observables, adds each subscription to mRxManage, and sends
 * errors to showErrorTip. A list fetch passes the response's result object to returnFavoritesData.
 * A delete subscription does nothing with a response, so the view hears from it only when the
 * request errors.
 */
package com.company.muyanmall.ui.my.collection;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.FavoritesBean;

import java.util.List;

public class StoreListPresenter extends StoreListContract.Presenter {

    @Override
    public void getFavoritesListRequest(int currPage) {
        mRxManage.add(mModel.getFavoritesList(currPage).subscribe(new RxSubscriber<BaseResponse<List<FavoritesBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<FavoritesBean>> resp) {
                mView.returnFavoritesData(resp.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

    @Override
    public void shopFavoritesDeleteRequest(String shopId) {
        mRxManage.add(mModel.shopFavoritesDelete(shopId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            // The response is not inspected, so neither a success nor a failure code changes the
            // view.
            @Override
            protected void _onNext(BaseResponse<String> resp) {
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
