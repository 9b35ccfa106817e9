package com.company.muyanmall.ui.goods.mvp.presenter;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.ui.goods.mvp.contract.ConfirmOrderContract;

/**
 * Every subscription is added to mRxManage. Arguments are passed on in the order
 * GoodsConfirmOrderActivity gives them, whatever the contract's parameter names say.
 */
public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {

    @Override
    public void orderRequPay(String addressId, String orderId, String remarks, String payFrom, String payKey) {
        mRxManage.add(mModel.orderRequPay(addressId, orderId, remarks, payFrom, payKey)
                .subscribe(new RxSubscriber<BaseResponse<WeixinPayBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<WeixinPayBean> response) {
                        // The whole response goes to the view: it checks the code and whether the
                        // message is "WXPAY".
                        mView.returnResponse(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void generationOrder(String inventoryId, String amount) {
        mRxManage.add(mModel.generationOrder(inventoryId, amount)
                .subscribe(new RxSubscriber<BaseResponse<ConfimOrderBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<ConfimOrderBean> response) {
                        returnOrder(response, false);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void updateConfirmOrderAddress(String orderId, String addressId) {
        mRxManage.add(mModel.updateConfirmOrderAddress(orderId, addressId)
                .subscribe(new RxSubscriber<BaseResponse<ConfimOrderBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ConfimOrderBean> response) {
                        returnOrder(response, true);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * Only code "1000" with an order reaches the view; other replies show the server message. An
     * order without an address also makes the address row open the address picker for a result.
     */
    private void returnOrder(BaseResponse<ConfimOrderBean> response, boolean update) {
        ConfimOrderBean bean = response.getResultObject();
        if (!"1000".equals(response.getCode()) || bean == null) {
            mView.showErrorTip(response.getMessage());
            return;
        }
        if (update) {
            mView.returnUpdateOrder(bean);
        } else {
            mView.returnGenerationOrder(bean);
        }
        if (bean.getAddress() == null) {
            mView.gotoAddress();
        }
    }
}
