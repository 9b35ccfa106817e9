/*
 * Defines the splash screen's MVP roles: the Model supplies the ad request as an Observable, the
 * Presenter's getAD runs it, and the View receives the unwrapped ad or an error tip.
 */
package com.company.muyanmall.splash;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ADBean;

import rx.Observable;

public interface SplashContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<ADBean>> getAD();
    }

    interface View extends BaseView {
        /*显示获取的广告信息*/
        void getAD(ADBean data);
    }

    /**
     * Presenter
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAD();
    }

}
