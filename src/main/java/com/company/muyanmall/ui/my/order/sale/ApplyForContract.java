/*
 * Contract for an after-sales request screen, split into model, view and presenter roles. The
 * Model turns the form fields, or a batch of image files, into Observables of server responses.
 * The Presenter subscribes to those Observables and hands results to the View. In the exchange
 * screen below, images are uploaded first, and the joined URL string then goes into the insert
 * request as the certificates argument.
 */
package com.company.muyanmall.ui.my.order.sale;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface ApplyForContract {

    interface Model extends BaseModel {


        /**
         * Arguments are positional, with no named object. Callers must keep this order: order id,
         * certificates, remark, type code, reason, contact, phone, price, shipping money, return
         * mode.
         */
        Observable<BaseResponse<String>> insertAfterSales(String childOrderId,
                                                          String certificates,
                                                          String remark,
                                                          int afterSalesType,
                                                          String reason,
                                                          String contact,
                                                          String contactPhone,
                                                          double price,
                                                          double shipmentMoney,
                                                          int returnGoodsMode);


        /**
         * Yields one URL string per uploaded file. The presenter joins them into a single string
         * before the View sees them.
         */
        Observable<BaseResponse<List<String>>> uploadImages(List<File> files);
    }

    interface View extends BaseView {

        void returnData(BaseResponse<String> data);

        /**
         * Receives the uploaded URLs as one "#"-separated string, not a list. The string is empty
         * when the server returned no URLs.
         */
        void returnUploadImagesData(String imageUrls);


    }

    /**
     * Subclasses get the view and model references through BasePresenter, and the activity sets
     * them with setVM.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void insertAfterSalesRequest(String childOrderId,
                                                     String certificates,
                                                     String remark,
                                                     int afterSalesType,
                                                     String reason,
                                                     String contact,
                                                     String contactPhone,
                                                     double price,
                                                     double shipmentMoney,
                                                     int returnGoodsMode);


        public abstract void uploadImagesRequest(List<File> file);

    }
}
