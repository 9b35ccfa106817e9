/*
 * Contract for the home page. The Model loads the page layout, pages goods for an area, reads the
 * share home level and posts receiveVip. The View gets each payload unwrapped.
 */
package com.company.muyanmall.ui.main.mvp.contract;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.IndexLayoutBean;
import com.company.muyanmall.bean.ShareHomeLevelBean;

import java.util.List;

import rx.Observable;

/**
 * MVP契约类
 */
public interface IndexLayoutContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<IndexLayoutBean>> layout();
        Observable<BaseResponse<List<GoodsBean>>> goodsArea(String areaId,int areaType,int layerType,int pageIndex,int pageSize,int type);
        Observable<BaseResponse<ShareHomeLevelBean>> shareHomeLevel();
        /**
         * Emits BaseResponse<Object>, but the matching View callback returnReceiveVip takes no
         * argument, so this payload has no slot in the View.
         */
        Observable<BaseResponse<Object>> receiveVip();
    }

    interface View extends BaseView {
        void returnData(IndexLayoutBean layout);
        void returnGoodsAreaData(List<GoodsBean> list);
        void returnShareHomeLevelData(ShareHomeLevelBean level);
        void returnReceiveVip();
    }

    abstract class Presenter extends BasePresenter<IndexLayoutContract.View, IndexLayoutContract.Model> {
        public abstract void layout();
        /**
         * Parameters are in the same order as Model.goodsArea, where layerType chooses which
         * endpoint is called.
         */
        public abstract void goodsAreaRequest(String areaId,int areaType,int layerType,int pageIndex,int pageSize,int type);
        public abstract void shareHomeLevel();
        public abstract void receiveVip();
    }
}
