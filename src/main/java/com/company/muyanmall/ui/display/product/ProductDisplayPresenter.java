/*
 * Subscribes to the model's two Observables and adds each subscription to mRxManage. Results and
 * error messages go to the view. Either request's failure reaches showErrorTip, where the activity
 * finishes the refresh and rolls back the page counter.
 */
package com.company.muyanmall.ui.display.product;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventProductDisplayBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

public class ProductDisplayPresenter extends ProductDisplayContract.Presenter {

    @Override
    public void getProductDisplay(String catId, boolean showDialog) {
        // showDialog is passed straight into RxSubscriber; the call from initData passes true.
        mRxManage.add(mModel.getProductDisplay(catId).subscribe(new RxSubscriber<BaseResponse<EventProductDisplayBean>>(mContext, showDialog) {
            @Override
            protected void _onNext(BaseResponse<EventProductDisplayBean> response) {
                EventProductDisplayBean bean = response.getResultObject();
                // A null result object is dropped, so the view keeps its current title, banner and
                // top-sales strip.
                if (bean != null) {
                    mView.returnEventProductDisplay(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void goodsAreaRequest(String uuidCurr, int jumpType, int catId, int requestPos) {
        mRxManage.add(mModel.goodsArea(uuidCurr, jumpType, catId, requestPos)
                .subscribe(new RxSubscriber<BaseResponse<List<GoodsBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<GoodsBean>> listBaseResponse) {
                        // The result object is passed even when null; returnGoodsAreaData treats
                        // null as an empty page and ends paging.
                        mView.returnGoodsAreaData(listBaseResponse.getResultObject());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
