/*
 * Reports a goods event to the backend and ignores the reply. A list of goods is flattened into
 * one id string, which is sent with the event type, the login token and the device's Android ID.
 * One shared instance is reached through getInstance.
 */
package com.company.muyanmall.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellPointUtils {
    private SellPointUtils() {}

    public static SellPointUtils getInstance() {
        return SingleTonHoler.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so class initialisation creates
     * the instance lazily and only once.
     */
    private static class SingleTonHoler {
        private static SellPointUtils INSTANCE = new SellPointUtils();
    }

    public void getFirst(Context context,int type,List<GoodsBean> dataList){
        StringBuilder stringBuffer  = new StringBuilder();
        // Each id is followed by "#", so ids 12 and 34 give "12#34#"; an empty list sends an empty
        // string.
        for (GoodsBean goodsBean : dataList) {
            stringBuffer.append(goodsBean.getGoodsId());
            stringBuffer.append("#");

        }
        getFirst(context,type,stringBuffer.toString());

    }

    public void getFirst(Context context,int eventType,String goodsId){
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // both callbacks do nothing.
        Api.getDefault(1)
                .getFirst(
                        goodsId,
                        ApiConstant.getToken(),
                        null,
                        eventType,
                        1,
                        DeviceUtils.getAndroidID()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<String>>(context,false) {
                    @Override
                    protected void _onNext(BaseResponse<String> o) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
