/*
 * Runs each shop request from StoreModel and routes the outcome to the StoreContract view. Every
 * subscription is added to mRxManage, and failures go to showErrorTip. Goods data is forwarded
 * only when the code is "1000", and shop info only when it has a non-null result object. Favorites
 * save and delete pass the whole response to the view without any check.
 */
package com.company.muyanmall.ui.store;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShopGoodsBean;
import com.company.muyanmall.bean.ShopGoodsDetailsBean;

public class StorePresenter extends StoreContract.Presenter {

    @Override
    public void getShopGoodsRequest(int page, int pageSize) {
        mRxManage.add(mModel.getShopGoods(page,pageSize).subscribe(new RxSubscriber<BaseResponse<ShopGoodsBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ShopGoodsBean> bean) {
                // A null code would make equals throw. Only the exact code "1000" forwards the
                // result object, and any other code sends the server message to returnMessage.
                if (bean.getCode().equals("1000")) {
                    mView.returnShopGoodsData(bean.getResultObject());
                } else {
                    mView.returnMessage(bean.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                // All request failures end here, and StoreDetailsActivity's showErrorTip is empty,
                // so that screen shows nothing for them.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void shopFavoritesSaveRequest(int shopId) {
        mRxManage.add(mModel.shopFavoritesSave(shopId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> bean) {
                // The response is passed whole, so any check of its code falls to the view, and
                // StoreDetailsActivity's returnSaveData does nothing with it.
                mView.returnSaveData(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void shopFavoritesDeleteRequest(String ids) {
        mRxManage.add(mModel.shopFavoritesDelete(ids).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> bean) {
                // The response goes to the view unchecked, just as in the save request.
                mView.returnDeleteData(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getShopInfoRequest(int shopId) {
        mRxManage.add(mModel.getShopInfo(shopId).subscribe(new RxSubscriber<BaseResponse<ShopGoodsDetailsBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ShopGoodsDetailsBean> bean) {
                // No code check here. The result object, when present, goes straight to
                // returnShopInfoData, which reads its fields at once.
                if (bean.getResultObject() != null) {
                    mView.returnShopInfoData(bean.getResultObject());
                } else {
                    // With no result object the message goes to returnMessage, which
                    // StoreDetailsActivity leaves empty, so the page keeps its layout defaults.
                    mView.returnMessage(bean.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
