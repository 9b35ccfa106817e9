/*
 * Runs the model's ad request and routes the outcome to the view: the result object on success, or
 * the error message on failure, which the activity answers by replaying a cached ad.
 */
package com.company.muyanmall.splash;

import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ADBean;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void getAD() {
        mRxManage.add(mModel.getAD().subscribe(new RxSubscriber<BaseResponse<ADBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ADBean> baseResponse) {
                mView.getAD(baseResponse.getResultObject());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
