/*
 * Runs each request through the Model, subscribes with an RxSubscriber built on mContext, hands
 * the resulting subscription to mRxManage and turns the outcome into a View callback. Every
 * transport error ends in showErrorTip. Details and both favorite calls check for code "1000"
 * before calling the success callback, while specification, cart and sell-goods-code results are
 * forwarded without a check.
 */
package com.company.muyanmall.ui.grouppurchase.details;

import com.blankj.utilcode.util.ToastUtils;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;

public class GoodsDetailsGroupPresenter extends GoodsDetailsGroupContract.Presenter {


    @Override
    public void getMallDetails(String goodsId) {
        // Only this request passes true as RxSubscriber's second argument; the others pass false.
        mRxManage.add(mModel.getMallDetails(goodsId).subscribe(new RxSubscriber<BaseResponse<GoodsDetailsBean>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<GoodsDetailsBean> response) {
                // The constant-first comparison sends a null code to the error branch. For
                // example, code "1000" calls returnMallDetails with the result object, while any
                // other code, such as "2001", shows the server message through showErrorTip.
                if("1000".equals(response.getCode())){
                    mView.returnMallDetails(response.getResultObject());
                }else{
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
    public void getMallSpecifiCations(String goodsId) {
        mRxManage.add(mModel.getMallSpecifiCations(goodsId).subscribe(new RxSubscriber<BaseResponse<GoodsAttrsBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GoodsAttrsBean> response) {
                // There is no code check: the result object is passed on whatever code came back,
                // and the view receives only the bean, never the message.
                mView.returnMallSpecifiCations(response.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void addCartInfo(String userId, String skbGoodsId, String goodsNum) {
        mRxManage.add(mModel.addCartInfo(userId,skbGoodsId,goodsNum).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                // The full response is passed on, so the view reads the code and message itself.
                mView.returnAddCartInfo(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void saveFavorites(String goodsId) {
        mRxManage.add(mModel.saveFavorites(goodsId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                // Codes other than "1000" show the server message in a toast.
                if(response.getCode().equals("1000")){
                    // On success the view receives the server's message text rather than a bean.
                    mView.returnSaveFavorites(response.getMessage());
                }else{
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
    public void deleteFavorites(String goodsId) {
        mRxManage.add(mModel.deleteFavorites(goodsId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                // Same handling as saveFavorites: "1000" calls returnDeleteFavorites with the
                // message, and anything else is shown as a toast here without involving the view.
                if(response.getCode().equals("1000")){
                    mView.returnDeleteFavorites(response.getMessage());
                }else{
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
    public void getSellGoodsCode(String goodsId) {
        // The goodsId argument becomes the Model's salgasId.
        mRxManage.add(mModel.getSellGoodsCode(goodsId).subscribe(new RxSubscriber<BaseResponse<SellGoodsCodeBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<SellGoodsCodeBean> response) {
                // Forwarded whole, like addCartInfo's response, which leaves the code check to the
                // view.
                mView.returnSellGoodsCode(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
