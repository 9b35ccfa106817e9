/*
 * Implements the reply-thread Model. Each method builds a request on Api.getDefault(1) and
 * composes it with RxSchedulers.io_main() before returning it, and no state is kept between calls.
 */
package com.company.muyanmall.ui.main.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverReplyBean;
import com.company.muyanmall.ui.main.mvp.contract.FindMessageContract;

import java.util.List;

import rx.Observable;

/**
 * MVP模型（数据获取）
 */
public class FindMessageModel implements FindMessageContract.Model {

    @Override
    public Observable<BaseResponse<List<DiscoverReplyBean>>> getDiscoverReply(int discoverId, int pageIndex) {
        // Reading replies sends only the discover id and page index, with no user id or token,
        // unlike the three write calls below.
        return Api.getDefault(1).getDiscoverReply(discoverId,pageIndex)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> updateDiscoverInfo(int bid) {
        return Api.getDefault(1).updateDiscoverInfo(
                ApiConstant.getUserId(),ApiConstant.getToken(),bid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> cancelDiscoverInfo(int bid) {
        return Api.getDefault(1).cancelDiscoverInfo(
                ApiConstant.getUserId(),ApiConstant.getToken(),bid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<String>> saveDiscoverReply(String reply, int bid) {
        // Arguments go in the order user id, token, reply text, bid. The user id and token are
        // read from ApiConstant on every call rather than being stored in this class.
        return Api.getDefault(1).saveDiscoverReply(
                ApiConstant.getUserId(),ApiConstant.getToken(),reply,bid)
                .compose(RxSchedulers.io_main());
    }
}
