/*
 * Loads the address list and passes the response's result object to the view whatever the response
 * code is. Transport errors go to showErrorTip.
 */
package com.company.muyanmall.ui.my.address;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AddressBean;

import java.util.List;

public class AddressManagePresenter extends AddressManageContract.Presenter {
    @Override
    public void getUserGetAddressListRequest(String userId, String token) {
        mRxManage.add(mModel.getUserGetAddressListData(userId, token)
                .subscribe(new RxSubscriber<BaseResponse<List<AddressBean>>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<List<AddressBean>> model) {
                        // The result object is handed on as received, including when it is null.
                        mView.returnAddressLis(model.getResultObject());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
