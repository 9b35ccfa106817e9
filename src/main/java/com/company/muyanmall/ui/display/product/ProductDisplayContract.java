/*
 * Declares the three roles of the product display screen. The Model returns Observables for the
 * event data and for one page of area goods. The View receives each result, and the Presenter is
 * what the activity calls to start each request.
 */
package com.company.muyanmall.ui.display.product;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EventProductDisplayBean;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

public interface ProductDisplayContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<EventProductDisplayBean>> getProductDisplay(String catId);

        /**
         * The activity sends null uuidCurr on a first load or when its list is empty, and
         * otherwise the first loaded item's getCurrent. requestPos is the 1-based page.
         */
        Observable<BaseResponse<List<GoodsBean>>> goodsArea(String uuidCurr, int jumpType, int catId, int requestPos);
    }

    interface View extends BaseView {
        //返回 最火营销活动
        void returnEventProductDisplay(EventProductDisplayBean bean);

        //返回数据
        void returnGoodsAreaData(List<GoodsBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * showDialog is handed to the subscriber; initData passes true and refresh passes false.
         */
        public abstract void getProductDisplay(String catId, boolean showDialog);

        public abstract void goodsAreaRequest(String uuidCurr, int jumpType, int catId, int requestPos);
    }
}
