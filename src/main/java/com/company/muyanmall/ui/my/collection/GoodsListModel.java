/*
 * Builds each favourites request through Api.getDefault(1), passing the caller's userId and token
 * unchanged. It applies the shared RxSchedulers.io_main() transformer before returning, so callers
 * get an Observable ready to subscribe.
 */
package com.company.muyanmall.ui.my.collection;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.CollectionBean;

import java.util.List;

import rx.Observable;

public class GoodsListModel implements GoodsListContract.Model {

    @Override
    public Observable<BaseResponse<List<CollectionBean>>> getUserFavoritesListData(String userId, String token) {
        return Api.getDefault(1)
                .getUserFavoritesList(userId, token)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> getUserDeleteFavoritesData(String userId, String token, String ids) {
        return Api.getDefault(1)
                .getUserDeleteFavorites(userId, token, ids)
                .compose(RxSchedulers.io_main());
    }
}
