/*
 * Contract for the discover feed. The Model fetches a page of DiscoverInfoBean by page index, sort
 * key and cid, and sends update, cancel and view-count requests for a bid. The Presenter mirrors
 * these calls. The View gets the feed list unwrapped but gets the three change results as whole
 * BaseResponse objects.
 */
package com.company.muyanmall.ui.main.mvp.contract;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverInfoBean;

import java.util.List;

import rx.Observable;

/**
 * MVP契约类
 */
public interface FindContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<DiscoverInfoBean>>> getDiscoverInfo(int pageIndex,String orderBy,int cid);
        Observable<BaseResponse<String>> updateDiscoverInfo(int bid);
        Observable<BaseResponse<String>> cancelDiscoverInfo(int bid);
        Observable<BaseResponse<String>> updateViewCount(int bid);
    }

    interface View extends BaseView {
        void returnViewData(BaseResponse<String> data);
        void returnUpdate(BaseResponse<String> data);
        void returnCancel(BaseResponse<String> data);
        void returnDiscoverInfoData(List<DiscoverInfoBean> data);

    }

    abstract class Presenter extends BasePresenter<FindContract.View, FindContract.Model> {
        /**
         * isFirstLoad has no counterpart in Model.getDiscoverInfo, so it stays with the Presenter
         * implementation and is not part of the request.
         */
        public abstract void getDiscoverInfo(int pageIndex,String orderBy,boolean isFirstLoad,int cid);
        public abstract void updateDiscoverInfo(int bid);
        public abstract void cancelDiscoverInfo(int bid);
        public abstract void updateViewCount(int bid);
    }
}
