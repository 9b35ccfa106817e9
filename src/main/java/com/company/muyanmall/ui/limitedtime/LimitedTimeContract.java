/*
 * Defines the MVP roles for the limited-time screen. The view receives the event and the goods
 * pages, and the model returns Rx Observables wrapping BaseResponse. The abstract presenter
 * connects them through two request methods.
 */
package com.company.muyanmall.ui.limitedtime;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

public interface LimitedTimeContract {
    interface View extends BaseView {
        void returnEventFlashSales(EventThemeBean data);
        void returnGoodsAreaData(List<GoodsBean> dataList);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<EventThemeBean>> getEventFlashSales(String catId);
        /**
         * nextPage carries the cursor taken from the first loaded row, or null on the first load;
         * sortType carries the jumpTag extra.
         */
        Observable<BaseResponse<List<GoodsBean>>> goodsArea(String nextPage, int sortType,
                                                            int catId, int pageNo);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getEventFlashSales(String catId);
        public abstract void goodsAreaRequest(String nextPage, int sortType, int catId, int pageNo);
    }
}
