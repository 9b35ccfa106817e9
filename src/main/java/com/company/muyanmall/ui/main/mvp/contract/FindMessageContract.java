/*
 * Contract for a discover post's reply thread. The Model pages DiscoverReplyBean items by discover
 * id, sends update and cancel requests for a bid, and saves a reply. The View gets the replies
 * unwrapped and every other result as a full BaseResponse.
 */
package com.company.muyanmall.ui.main.mvp.contract;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverReplyBean;

import java.util.List;

import rx.Observable;

/**
 * MVP契约类
 */
public interface FindMessageContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<DiscoverReplyBean>>> getDiscoverReply(int discoverId, int pageIndex);
        Observable<BaseResponse<String>> updateDiscoverInfo(int bid);
        Observable<BaseResponse<String>> cancelDiscoverInfo(int bid);
        Observable<BaseResponse<String>> saveDiscoverReply(String reply,int bid);
    }

    interface View extends BaseView {
        void returnDiscoverReplyData(List<DiscoverReplyBean> data);
        void returnUpdate(BaseResponse<String> data);
        void returnCancel(BaseResponse<String> data);
        void returnSave(BaseResponse<String> data);

    }

    abstract class Presenter extends BasePresenter<FindMessageContract.View, FindMessageContract.Model> {
        public abstract void getDiscoverReply(int discoverId, int pageIndex);
        public abstract void updateDiscoverInfo(int bid);
        public abstract void cancelDiscoverInfo(int bid);
        /**
         * The Presenter names this id discoverId, while Model.saveDiscoverReply calls its second
         * parameter bid; in both the id comes after the reply text.
         */
        public abstract void saveDiscoverReply(String reply,int discoverId);
    }
}
