package com.company.muyanmall.ui.my.order.evaluation;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

/**
 * Declares the MVP roles for the goods list shown after an evaluation: a model running a paged
 * search, a presenter that starts it, and a view that receives each page of goods.
 */
public interface EvaluationSuccessContract {
    interface View extends BaseView {
        void returnSearchMallList(List<GoodsBean> list);
    }

    interface Model extends BaseModel {
        /**
         * page counts from 1, which is the value the activity sends for a refresh.
         */
        Observable<BaseResponse<List<GoodsBean>>> searchMallList(String goodsType, String userId, String keyWords, String sortFiend, String sortWord, int page);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void searchMallListRequest(String goodsType,String userId,String keyWords, String sortFiend, String sortWord, int page);
    }
}
