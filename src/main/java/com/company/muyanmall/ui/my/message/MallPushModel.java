/*
 * Builds the list and detail requests through Api.getDefault(1) and composes each with
 * RxSchedulers.io_main() before returning it. The presenter does the subscribing. The list call
 * sends the page with MainActivity.JPUSHID; the detail call sends the msgId with
 * ApiConstant.getToken().
 */
package com.company.muyanmall.ui.my.message;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MallPushBean;
import com.company.muyanmall.bean.PushDetailBean;

import rx.Observable;

public class MallPushModel  implements MallPushContract.Model {
    @Override
    public Observable<BaseResponse<MallPushBean>> getMallPushList(int page) {
        // The list request is keyed by the static MainActivity.JPUSHID, whereas the detail request
        // below sends a token.
        return Api.getDefault(1).getMallPushList(page, MainActivity.JPUSHID).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse<PushDetailBean>> getMallPushDetail(int msgId) {
        return Api.getDefault(1).getMallPushDetail(msgId, ApiConstant.getToken()).compose(RxSchedulers.io_main());
    }
}
