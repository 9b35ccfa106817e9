/*
 * Declares the view, model and presenter roles of the payment-password screen. The presenter asks
 * the model for two request Observables, one for the SMS code and one for the password, and
 * reports back to the view.
 */
package com.company.muyanmall.ui.my.setting;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import rx.Observable;

public interface SetPayPassWordContract {
    interface View extends BaseView {

        /**
         * Receives the server's message for the SMS-code request.
         */
        void returnMessage(String msg);

        /**
         * Receives the whole password response, so the view decides what its code means.
         */
        void returnData(BaseResponse<String> resp);
    }

    interface Model extends BaseModel {
        public  Observable<BaseResponse<String>> getSendPhoneData(String phone, String typeCode);

        /**
         * payCode carries the payment password itself.
         */
        public  Observable<BaseResponse<String>> getUserSetPayPassword(String payCode, String phone, String code);
    }

    abstract class Presenter extends BasePresenter<SetPayPassWordContract.View, SetPayPassWordContract.Model> {


        public abstract void getSendPhoneRequest(String phone, String typeCode);

        public abstract void getUserSetPayPasswordRequest(String payCode, String phone, String code);
    }

}
