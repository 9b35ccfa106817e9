/*
 * Implements the discover-feed Model. The feed query is sent without credentials. The update,
 * cancel and view-count requests each put the user id and token from ApiConstant ahead of the bid.
 * Every Observable is composed with RxSchedulers.io_main() before it is returned.
 */
package com.company.muyanmall.ui.main.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.ui.main.mvp.contract.FindContract;

import java.util.List;

import rx.Observable;

/**
 * MVP模型（数据获取）
 */
public class FindModel implements FindContract.Model {

    @Override
    public Observable<BaseResponse<List<DiscoverInfoBean>>> getDiscoverInfo(int pageIndex, String orderBy, int cid) {
        // pageIndex, orderBy and cid are passed through unchanged and in the same order, so this
        // class applies no paging offset or default sort.
        return Api.getDefault(1).getDiscoverInfo(
                pageIndex,orderBy, cid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> updateDiscoverInfo(int bid) {
        return Api.getDefault(1).updateDiscoverInfo(
                ApiConstant.getUserId(),ApiConstant.getToken(), bid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> cancelDiscoverInfo(int bid) {
        return Api.getDefault(1).cancelDiscoverInfo(
                ApiConstant.getUserId(),ApiConstant.getToken(),bid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> updateViewCount(int bid) {
        // Carries the same user id and token as update and cancel, so recording a view also needs
        // both values.
        return Api.getDefault(1).updateViewCount(
                ApiConstant.getUserId(),ApiConstant.getToken(),bid)
                .compose(RxSchedulers.io_main());
    }
}
