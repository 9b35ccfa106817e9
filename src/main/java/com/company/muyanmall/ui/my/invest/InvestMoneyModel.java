/*
 * Builds the two payment requests, wxPay and reserveFundPay, each sending the stored user id and
 * token followed by the amount, pay type and remark exactly as passed. Both return an Observable
 * of a WeixinPayBean response composed with RxSchedulers.io_main(), and the amount stays a String
 * that is not checked here.
 */
package com.company.muyanmall.ui.my.invest;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WeixinPayBean;

import rx.Observable;

public class InvestMoneyModel implements InvestMoneyContract.Model {

    @Override
    public Observable<BaseResponse<WeixinPayBean>> wxPay(String money, int payType, String remark) {
        return Api.getDefault(1).wxPay(
                ApiConstant.getUserId(),
                ApiConstant.getToken(),
                money,
                payType,
                remark)
                .compose(RxSchedulers.<BaseResponse<WeixinPayBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<WeixinPayBean>> reserveFundPay(String money, int payType, String remark) {
        // Same arguments and transformer as wxPay; only the Api method called differs.
        return Api.getDefault(1).reserveFundPay(
                ApiConstant.getUserId(),
                ApiConstant.getToken(),
                money,
                payType,
                remark)
                .compose(RxSchedulers.<BaseResponse<WeixinPayBean>>io_main());
    }
}
