/*
 * Declares the view, model and presenter roles of the address edit screen for the base MVP
 * classes. The model's three methods return an Observable of a BaseResponse with a String result,
 * while the presenter's matching methods return nothing, and the view's only callback takes a
 * message string. Save and update take the same ten values in the same order; delete needs only
 * the user id, token and address id.
 */
package com.company.muyanmall.ui.my.address;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

/**
 * Contract of the address edit screen: save a new address, update or delete an existing one.
 * isDefault is "1" for the default address and "0" otherwise.
 */
public interface AddressEditContract {
    interface View extends BaseView {
        /**
         * Single callback of the view; it carries a text message.
         */
        void returnMessage(String message);
    }

    interface Model extends BaseModel {
        /**
         * Save also takes addressId, in the same position as update.
         */
        Observable<BaseResponse<String>> getUserSaveAddress(String userId, String token, String addressId, String userName,
                                                            String province, String city, String district,
                                                            String userAddress, String isDefault, String userPhone);

        Observable<BaseResponse<String>> getUserUpdateAddress(String userId, String token, String addressId, String userName,
                                                              String province, String city, String district,
                                                              String userAddress, String isDefault, String userPhone);

        Observable<BaseResponse<String>> getUserDeleteAddress(String userId, String token, String addressId);
    }

    /**
     * Its generic arguments tie any presenter to this contract's View and Model.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserSaveAddressRequest(String userId, String token, String addressId, String userName,
                                                       String province, String city, String district,
                                                       String userAddress, String isDefault, String userPhone);

        public abstract void getUserUpdateAddressRequest(String userId, String token, String addressId, String userName,
                                                         String province, String city, String district,
                                                         String userAddress, String isDefault, String userPhone);

        /**
         * Returns nothing, unlike the model method of the same name.
         */
        public abstract void getUserDeleteAddress(String userId, String token, String addressId);
    }
}
