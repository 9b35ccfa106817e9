/*
 * Declares the three roles of the integral-area screen. The Model returns Observables of
 * BaseResponse wrappers for advert pictures and paged goods, the View receives the unwrapped
 * lists, and the Presenter, tied to both through BasePresenter, offers the two requests the view
 * starts.
 */
package com.company.muyanmall.ui.integral;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.MainAdvertBean;

import java.util.List;

import rx.Observable;

public interface IntegralAreaContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<List<MainAdvertBean>>> getBigPictureList(String advertLocation);
        /**
         * final_integral_goods gets getCurrent() of the first goods item already shown, or null
         * when the list is empty.
         */
        Observable<BaseResponse<List<GoodsBean>>> goodsArea(String final_integral_goods, int areaId, int catId, int page);
    }

    interface View extends BaseView {
        void returnBigPictureList(List<MainAdvertBean> data);
        void returnGoodsAreaData(List<GoodsBean> data);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBigPictureList(String cartType);
        public abstract void goodsAreaRequest(String final_integral_goods, int areaId, int catId, int page);
    }
}
