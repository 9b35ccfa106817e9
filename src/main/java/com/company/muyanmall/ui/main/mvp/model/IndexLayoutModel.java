/*
 * Implements the home-page Model on Api.getDefault(1). The layout and goods-area queries send no
 * credentials, while shareHomeLevel and receiveVip send only the token. receiveVip also reads a
 * code from the user held by MainApplication. Every Observable is composed with
 * RxSchedulers.io_main().
 */
package com.company.muyanmall.ui.main.mvp.model;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.IndexLayoutBean;
import com.company.muyanmall.bean.ShareHomeLevelBean;
import com.company.muyanmall.ui.main.mvp.contract.IndexLayoutContract;

import java.util.List;

import rx.Observable;

/**
 * MVP模型（数据获取）
 */
public class IndexLayoutModel implements IndexLayoutContract.Model {

    @Override
    public Observable<BaseResponse<IndexLayoutBean>> layout() {
        return Api.getDefault(1).layout()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<List<GoodsBean>>> goodsArea(String areaId,int areaType,int layerType,int pageIndex,int pageSize,int type) {
        // layerType picks the endpoint: 0 calls goodsAreaNew, and any other value, for example 1
        // or -1, calls goodsAreaOld. Both calls still receive layerType and the same five other
        // arguments.
        if (layerType==0){
            return Api.getDefault(1).goodsAreaNew(areaId, areaType, layerType,  pageIndex, pageSize,type)
                    .compose(RxSchedulers.io_main());
        }else {
            return Api.getDefault(1).goodsAreaOld(areaId, areaType, layerType,  pageIndex, pageSize,type)
                    .compose(RxSchedulers.io_main());
        }
    }

    @Override
    public Observable<BaseResponse<ShareHomeLevelBean>> shareHomeLevel(){
        return Api.getDefault(1).shareHomeLevel(ApiConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<Object>> receiveVip() {
        // The code is read when receiveVip is called. MainApplication's getUser_2() and its
        // getUserInfoCommonVo() must be non-null at that moment, or a NullPointerException is
        // thrown before any request is built.
        return Api.getDefault(1).receiveVip(ApiConstant.getToken(), MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getYqCode())
                .compose(RxSchedulers.io_main());
    }
}
