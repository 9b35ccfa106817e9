/*
 * Defines the MVP contract for goods favourites. The Model returns Observables that fetch the
 * user's list and delete favourites by an ids string. The View receives the list, a message and a
 * refresh signal, and the Presenter declares the two requests that connect them.
 */
package com.company.muyanmall.ui.my.collection;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CollectionBean;

import java.util.List;

import rx.Observable;

public interface GoodsListContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<List<CollectionBean>>> getUserFavoritesListData(String userId, String token);

        Observable<BaseResponse<String>> getUserDeleteFavoritesData(String userId, String token, String ids);
    }

    interface View extends BaseView {

        void returnFavoritesListData(List<CollectionBean> categoryList);

        void returnMessage(String message);

        /**
         * GoodsListPresenter calls this only after a delete response with code "1000".
         */
        void refreshUI();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserFavoritesListRequest(String userId, String token);

        public abstract void getUserDeleteFavoritesRequest(String userId, String token, String ids);
    }
}
