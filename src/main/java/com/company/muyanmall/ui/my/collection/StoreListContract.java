/*
 * Defines the contract for store favourites: a paged list fetch by currPage and a delete by
 * shopId. The View has only returnFavoritesData, so a delete has no success callback.
 */
package com.company.muyanmall.ui.my.collection;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.FavoritesBean;

import java.util.List;

import rx.Observable;

public interface StoreListContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<List<FavoritesBean>>> getFavoritesList(int currPage);

        Observable<BaseResponse<String>> shopFavoritesDelete(String shopId);
    }

    interface View extends BaseView {

        void returnFavoritesData(List<FavoritesBean> favorites);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getFavoritesListRequest(int currPage);

        public abstract void shopFavoritesDeleteRequest(String shopId);
    }
}
