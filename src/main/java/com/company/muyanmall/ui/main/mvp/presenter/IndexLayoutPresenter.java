/*
 * Loads the home screen: its layout, a paged goods list with search, sort, category and brand
 * filters, a share-level record, and a VIP claim. Each method sends one model request, subscribes
 * with false as the RxSubscriber's second argument, and adds the subscription to the inherited
 * mRxManage. The four methods share no state and can run independently. Results reach the view as
 * unwrapped result objects, except for receiveVip, which reports success with no data, and every
 * _onError message goes to showErrorTip.
 */
package com.company.muyanmall.ui.main.mvp.presenter;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.IndexLayoutBean;
import com.company.muyanmall.bean.ShareHomeLevelBean;
import com.company.muyanmall.ui.main.mvp.contract.IndexLayoutContract;

import java.util.List;

public class IndexLayoutPresenter extends IndexLayoutContract.Presenter {

    @Override
    public void layout() {
        // The layout bean is handed to the view as it arrives, without a null check.
        mRxManage.add(mModel.layout().subscribe(new RxSubscriber<BaseResponse<IndexLayoutBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<IndexLayoutBean> indexLayoutBeanBaseResponse) {
                mView.returnData(indexLayoutBeanBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void goodsAreaRequest(String searchKey, int pageIndex, int pageSize, int sortBy, int categoryId, int brandId) {
        // All six filters go to the model in the order they arrive. The presenter neither checks
        // nor defaults any of them, so sortBy, categoryId and brandId mean whatever the model
        // makes of them.
        mRxManage.add(mModel.goodsArea(searchKey, pageIndex, pageSize, sortBy, categoryId, brandId).subscribe(new RxSubscriber<BaseResponse<List<GoodsBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<GoodsBean>> goodsBeanBaseResponse) {
                mView.returnGoodsAreaData(goodsBeanBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void shareHomeLevel() {
        mRxManage.add(mModel.shareHomeLevel().subscribe(new RxSubscriber<BaseResponse<ShareHomeLevelBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ShareHomeLevelBean> shareHomeLevelBeanBaseResponse) {
                // Only this handler checks for a null response. When the response is null, the
                // view gets neither data nor an error tip.
                if (shareHomeLevelBeanBaseResponse != null)
                    mView.returnShareHomeLevelData(shareHomeLevelBeanBaseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void receiveVip() {
        // The Object payload is ignored, and reaching _onNext is itself the success signal sent to
        // returnReceiveVip.
        mRxManage.add(mModel.receiveVip().subscribe(new RxSubscriber<BaseResponse<Object>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<Object> objectBaseResponse) {
                mView.returnReceiveVip();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
