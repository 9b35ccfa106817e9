/*
 * Drives the product-review screen. Each request method calls the Model, subscribes with an
 * RxSubscriber built on mContext, and adds the subscription to mRxManage alongside the presenter's
 * others. Save results go to the View unchanged. Upload results are filtered on the "1000" code
 * and flattened into one string. In both requests an error message becomes an error tip on the
 * View.
 */
package com.company.muyanmall.ui.my.order.appraise;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

public class EditAppraisePresenter extends EditAppraiseContract.Presenter {

    @Override
    public void saveGoodsCommentRequest(String childOrderId, String goodsId, String content, String score, String commentImg, String anonymity) {
        // The response is passed on whatever its code, so the View must check success itself.
        mRxManage.add(mModel.saveGoodsComment(childOrderId, goodsId, content, score, commentImg, anonymity).subscribe(new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.returnResponse(response);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

    @Override
    public void uploadImagesRequest(List<File> images) {
        // Unlike the save request, this subscriber is built with false as a second argument.
        mRxManage.add(mModel.uploadImages(images).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> response) {
                // Only code "1000" reaches the View; any other code is dropped without a call, so
                // the View gets neither data nor an error tip.
                if ("1000".equals(response.getCode())) {
                    List<String> images = response.getResultObject();

                    // 以 "#" 连接图片地址
                    StringBuilder stringBuilder = new StringBuilder();
                    // A null or empty list still yields a call to the View, with an empty string.
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            // The separator follows every item but the last: [a.jpg, b.jpg, c.jpg]
                            // becomes "a.jpg#b.jpg#c.jpg", and a single item gets no '#'.
                            if (i < images.size() - 1) {
                                stringBuilder.append(images.get(i) + "#");
                            } else {
                                stringBuilder.append(images.get(i));
                            }
                        }
                    }

                    mView.returnUploadImagesData(stringBuilder.toString());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }

}
