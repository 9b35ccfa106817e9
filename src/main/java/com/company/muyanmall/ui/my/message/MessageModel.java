/*
 * Requests one message page and composes the Observable with RxSchedulers.io_main().
 */
package com.company.muyanmall.ui.my.message;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MessageBeanTotal;

import rx.Observable;

public class MessageModel implements MessageContract.Model {
    @Override
    public Observable<BaseResponse<MessageBeanTotal>> getMessageList(String JpushId, int page) {
        // Both the caller's JpushId and the static MainActivity.JPUSHID go into the request, along
        // with the page.
        return Api.getDefault(1).getMessagePush(JpushId,page,MainActivity.JPUSHID).compose(RxSchedulers.io_main());
    }
}
