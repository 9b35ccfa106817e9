/*
 * Pairs the view callbacks, the model's network calls and the presenter's requests for the theme
 * screen. Each presenter request calls the matching model method and hands the result or error to
 * the View.
 */
package com.company.muyanmall.ui.display.theme;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

public interface ThemeDisplayContract {
    interface View extends BaseView {
        void returnEventTheme(EventThemeBean eventThemeBean);

        void returnGoodsAreaData(List<GoodsBean> goodsInfoList);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<EventThemeBean>> getEventTheme(String eventCatId);

        /**
         * The activity passes the first item's current value as sort, its jumpTag extra as typeid
         * and its catId extra as priceStages.
         */
        Observable<BaseResponse<List<GoodsBean>>> goodsArea(String sort, int typeid, int priceStages, int currentPage);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getEventTheme(String eventCatId, boolean isShowDialog);
        public abstract void goodsAreaRequest(String sort, int typeid, int priceStages, int currentPage);
    }
}
