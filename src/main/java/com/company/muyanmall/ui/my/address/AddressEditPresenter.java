/*
 * Runs the save, update and delete requests for the address edit screen. Each method subscribes to
 * the model's Observable and registers the subscription with mRxManage. The three response
 * handlers are identical: a response whose code is the string "1000" passes its message to the
 * view's returnMessage, which closes the screen. Any other code, or a transport error, passes the
 * message to showErrorTip.
 */
package com.company.muyanmall.ui.my.address;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

public class AddressEditPresenter extends AddressEditContract.Presenter {
    @Override
    public void getUserSaveAddressRequest(String userId, String token, String addressId, String userName, String province, String city, String district, String userAddress, String isDefault, String userPhone) {
        // Registering the subscription with mRxManage keeps it together with the presenter's other
        // subscriptions.
        mRxManage.add(mModel.getUserSaveAddress(userId, token, addressId, userName, province, city, district, userAddress, isDefault, userPhone)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<String> model) {
                        // The code is compared as a string with the constant on the left, so a
                        // null code takes the error branch instead of throwing.
                        if ("1000".equals(model.getCode())) {
                            mView.returnMessage(model.getMessage());
                        } else {
                            mView.showErrorTip(model.getMessage());
                        }
                    }

                    // _onError receives only a message string, which is shown the same way as a
                    // rejected response.
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getUserUpdateAddressRequest(String userId, String token, String addressId, String userName, String province, String city, String district, String userAddress, String isDefault, String userPhone) {
        // Takes the same arguments as save; the view passes the edited address's id here instead
        // of an empty string.
        mRxManage.add(mModel.getUserUpdateAddress(userId, token, addressId, userName, province, city, district, userAddress, isDefault, userPhone)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<String> model) {
                        if ("1000".equals(model.getCode())) {
                            mView.returnMessage(model.getMessage());
                        } else {
                            mView.showErrorTip(model.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getUserDeleteAddress(String userId, String token, String addressId) {
        // The delete button is visible only in edit mode, so addressId here is the id of the
        // address being edited.
        mRxManage.add(mModel.getUserDeleteAddress(userId, token, addressId)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<String> model) {
                        if ("1000".equals(model.getCode())) {
                            mView.returnMessage(model.getMessage());
                        } else {
                            mView.showErrorTip(model.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
