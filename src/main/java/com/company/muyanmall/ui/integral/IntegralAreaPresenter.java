/*
 * Subscribes to each model request and forwards the unwrapped result object to the view, or the
 * error message to showErrorTip. Every subscription goes into mRxManage, so the presenter does not
 * hold it by itself.
 */
package com.company.muyanmall.ui.integral;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.MainAdvertBean;

import java.util.List;

public class IntegralAreaPresenter extends IntegralAreaContract.Presenter{

    @Override
    public void getBigPictureList(String advertLocation) {
        mRxManage.add(mModel.getBigPictureList(advertLocation).subscribe(new RxSubscriber<BaseResponse<List<MainAdvertBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<MainAdvertBean>> listBaseResponse) {
                // The result object is passed on unchecked; the view loops over it, so a null
                // result would not be handled here.
                mView.returnBigPictureList(listBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void goodsAreaRequest(String final_integral_goods, int areaId, int catId, int page) {
        mRxManage.add(mModel.goodsArea(final_integral_goods, areaId, catId, page)
                .subscribe(new RxSubscriber<BaseResponse<List<GoodsBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<GoodsBean>> listBaseResponse) {
                        // returnGoodsAreaData reads the activity's current page number to decide
                        // between replacing and appending, not the page sent here.
                        mView.returnGoodsAreaData(listBaseResponse.getResultObject());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Both requests share this one error path, so the view cannot tell a
                        // banner failure from a goods failure.
                        mView.showErrorTip(message);
                    }
                }));
    }
}
