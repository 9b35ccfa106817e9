package com.company.muyanmall.ui.goods.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;
import com.company.muyanmall.ui.goods.mvp.contract.GoodsContract;

/**
 * Every subscription is registered with mRxManage. Only the detail request shows the loading
 * dialog; transport errors go to showErrorTip. The View callbacks follow the sibling details
 * presenters, except that the favourites callbacks receive the mallId.
 */
public class GoodsPresenter extends GoodsContract.Presenter {

    @Override
    public void saveFavorites(String mallId) {
        mRxManage.add(mModel.saveFavorites(mallId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                // Only code "1000" tells the view which goods became a favourite. Other codes show
                // the server message in a toast, as on the sibling details presenters.
                if ("1000".equals(response.getCode())) {
                    mView.returnSaveFavorites(mallId);
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void deleteFavorites(String mallId) {
        mRxManage.add(mModel.deleteFavorites(mallId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                if ("1000".equals(response.getCode())) {
                    mView.returnDeleteFavorites(mallId);
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getMallDetails(String mallId) {
        mRxManage.add(mModel.getMallDetails(mallId).subscribe(new RxSubscriber<BaseResponse<GoodsDetailsBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<GoodsDetailsBean> response) {
                // Only code "1000" delivers the details; any other code shows the server message.
                if ("1000".equals(response.getCode())) {
                    mView.returnMallDetails(response.getResultObject());
                } else {
                    mView.showErrorTip(response.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getMallSpecifiCations(String mallId) {
        mRxManage.add(mModel.getMallSpecifiCations(mallId).subscribe(new RxSubscriber<BaseResponse<GoodsAttrsBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GoodsAttrsBean> response) {
                // No code check, as on the sibling details pages: the view handles a missing
                // result.
                mView.returnMallSpecifiCations(response.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getSellGoodsCode(String mallId) {
        mRxManage.add(mModel.getSellGoodsCode(mallId).subscribe(new RxSubscriber<BaseResponse<SellGoodsCodeBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<SellGoodsCodeBean> response) {
                // The whole response goes to the view, which reads the code itself.
                mView.returnSellGoodsCode(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void addCartInfo(String shopId, String inventoryId, String amount) {
        mRxManage.add(mModel.addCartInfo(shopId, inventoryId, amount).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnAddCartInfo(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
