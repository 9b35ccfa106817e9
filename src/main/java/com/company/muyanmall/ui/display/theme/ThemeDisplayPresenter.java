/*
 * Subscribes to each model Observable with an RxSubscriber and registers the subscription in
 * mRxManage. Results go to the matching View callback, and errors go to showErrorTip.
 */
package com.company.muyanmall.ui.display.theme;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

public class ThemeDisplayPresenter extends ThemeDisplayContract.Presenter {
    @Override
    public void getEventTheme(String eventCatId, boolean isShowDialog) {
        // isShowDialog is handed to RxSubscriber; the activity passes true for the first load and
        // false on refresh.
        mRxManage.add(mModel.getEventTheme(eventCatId).subscribe(new RxSubscriber<BaseResponse<EventThemeBean>>(mContext,isShowDialog) {
            @Override
            protected void _onNext(BaseResponse<EventThemeBean> bean) {
                EventThemeBean eventThemeBean = bean.getResultObject();
                // A null result object makes no callback, so the title, banner and top-sales row
                // stay unchanged.
                if (eventThemeBean != null) {
                    mView.returnEventTheme(eventThemeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void goodsAreaRequest(String sort, int typeid, int priceStages, int currentPage) {
        // Goods list requests never show the dialog.
        mRxManage.add(mModel.goodsArea(sort,typeid,priceStages,currentPage).subscribe(new RxSubscriber<BaseResponse<List<GoodsBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<GoodsBean>> goodsInfoList) {
                // The result object is passed even when null; returnGoodsAreaData treats null as
                // an empty page.
                mView.returnGoodsAreaData(goodsInfoList.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
