/*
 * Runs the screen's two requests. Each subscribes to the model's Observable with an RxSubscriber
 * and adds the subscription to mRxManage. It then hands the response's result object to the view,
 * or the error message to showErrorTip. The activity supplies the view and model through setVM in
 * initPresenter.
 */
package com.company.muyanmall.ui.limitedtime;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

public class LimitedTimePresenter extends LimitedTimeContract.Presenter {
    @Override
    public void getEventFlashSales(String catId) {
        mRxManage.add(mModel.getEventFlashSales(catId)
                .subscribe(new RxSubscriber<BaseResponse<EventThemeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<EventThemeBean> response) {
                        EventThemeBean data = response.getResultObject();
                        // A response without a result object is dropped, leaving the title,
                        // countdown and banner as they were.
                        if(data != null){
                            mView.returnEventFlashSales(data);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                }));
    }

    @Override
    public void goodsAreaRequest(String nextPage, int sortType,int catId, int pageNo) {
        mRxManage.add(mModel.goodsArea(nextPage, sortType, catId, pageNo)
                .subscribe(new RxSubscriber<BaseResponse<List<GoodsBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<GoodsBean>> response) {
                        // Unlike the event call, a null list is passed on, and the view treats it
                        // as an empty page.
                        List<GoodsBean> data = response.getResultObject();
                        mView.returnGoodsAreaData(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures of either request go to the same showErrorTip, which also steps
                        // back the activity's page counter.
                        mView.showErrorTip(message);
                    }

                }));
    }
}
