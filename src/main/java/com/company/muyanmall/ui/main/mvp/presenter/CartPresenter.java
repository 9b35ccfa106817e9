/*
 * Forwards each shopping-cart action from the view to the model and sends the single reply back.
 * The model returns an observable, the presenter subscribes with an RxSubscriber, and it hands
 * that subscription to mRxManage. The model, view, context and mRxManage are inherited fields that
 * are dereferenced on every call, so they must be set before any method runs. Every _onError,
 * whatever the call, goes to showErrorTip with its message. The calls keep no shared state, so
 * they may overlap.
 */
package com.company.muyanmall.ui.main.mvp.presenter;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CartShopItemBean;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.ui.main.mvp.contract.CartContract;

import java.util.List;

public class CartPresenter  extends CartContract.Presenter {

    @Override
    public void getCartList(String userId) {
        // The list is taken from the response's result object and passed to the view without a
        // null check, so the view must cope with a null or empty list.
        mRxManage.add(mModel.getCartList(userId).subscribe(new RxSubscriber<BaseResponse<List<CartShopItemBean>>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<List<CartShopItemBean>> tBaseResponse) {
                mView.returnCartList(tBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void addCartInfo(String goodsId, String specId, String num) {
        // Only the response message reaches the view; the String result object is never read.
        // Every call in this class passes false as the subscriber's second argument.
        mRxManage.add(mModel.addCartInfo(goodsId,specId,num).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnAddCartInfo(stringBaseResponse.getMessage());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void delCartInfo(String carId) {
        // carId selects the entry to remove. As with adding, success reaches the view only as the
        // message text.
        mRxManage.add(mModel.delCartInfo(carId).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnDelCartInfo(stringBaseResponse.getMessage());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateCartInsertAmount(String cardId, String num) {
        // Sends the new num for the entry cardId. The view gets only the message back and receives
        // no updated cart data from this call.
        mRxManage.add(mModel.updateCartInsertAmount(cardId,num).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnUpdateCartInsertAmount(stringBaseResponse.getMessage());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void generationOrder(String orderCode, String state) {
        // Unlike the other writes, this passes the result object, a ConfimOrderBean, to the view
        // instead of the message.
        mRxManage.add(mModel.generationOrder(orderCode,state).subscribe(new RxSubscriber<BaseResponse<ConfimOrderBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ConfimOrderBean> confimOrderBeanBaseResponse) {
                mView.returnGenerationOrder(confimOrderBeanBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
