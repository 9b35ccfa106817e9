/*
 * Presenter for after-sales requests. It subscribes to the model's Observables and turns their
 * results into View callbacks. For uploads it keeps only success responses and joins the returned
 * URL list into one "#"-separated string for the View. Every subscription is added to mRxManage so
 * it can be managed along with the presenter.
 */
package com.company.muyanmall.ui.my.order.sale;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

public class ApplyForPresenter extends ApplyForContract.Presenter {




    @Override
    public void insertAfterSalesRequest(String childOrderId, String certificates,
                                        String remark, int afterSalesType,
                                        String reason, String contact, String contactPhone,
                                        double price, double shipmentMoney, int returnGoodsMode) {
        // The server response goes to the View whatever its code, and the View decides what counts
        // as success.
        mRxManage.add(mModel.insertAfterSales(childOrderId, certificates, remark, afterSalesType,
                reason, contact, contactPhone, price, shipmentMoney, returnGoodsMode).subscribe(new RxSubscriber<BaseResponse<String>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<String> model) {
                mView.returnData(model);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void uploadImagesRequest(List<File> file) {
        mRxManage.add(mModel.uploadImages(file).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext ,false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> response) {
                // Any code other than "1000" is silently dropped, so the View gets no callback and
                // the after-sales request is never sent.
                if ("1000".equals(response.getCode())) {
                    List<String> list=response.getResultObject();
                    StringBuilder sb=new StringBuilder();
                    // A separator goes after every item but the last, so ["a","b","c"] becomes
                    // "a#b#c". A null or empty list yields "", which is still passed on to the
                    // View.
                    if(list!=null&&list.size()>0){
                        for (int i=0;i<list.size();i++){
                            if(i<list.size()-1){
                                sb.append(list.get(i)+"#");
                            }else {
                                sb.append(list.get(i));
                            }

                        }
                    }
                    mView.returnUploadImagesData(sb.toString());
                }
            }

            @Override
            protected void _onError(String message) {
                // Transport or parsing failures go to the View's error tip, not to
                // returnUploadImagesData.
                mView.showErrorTip(message);
            }
        }));
    }
}
