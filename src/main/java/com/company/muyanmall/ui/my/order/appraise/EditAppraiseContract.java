/*
 * Declares the three MVP roles of the product-review screen. The Model exposes two Rx requests:
 * one saves a goods comment and one uploads image files. The View receives the save response, or
 * the uploaded images as one string. The Presenter turns View actions into Model calls. Every
 * comment field, score and anonymity included, travels as a String.
 */
package com.company.muyanmall.ui.my.order.appraise;

import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.muyanmall.base.BaseResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface EditAppraiseContract {

    /**
     * Implementations only build the Observables; EditAppraisePresenter subscribes to them and
     * registers the subscriptions.
     */
    interface Model extends BaseModel {
        //保存商品评论
        Observable<BaseResponse<Object>> saveGoodsComment(final String childOrderId,
                                                          final String goodsId,
                                                          final String content,
                                                          final String score,
                                                          final String commentImg,
                                                          final String anonymity);

        //上传图片
        Observable<BaseResponse<List<String>>> uploadImages(final List<File> images);
    }

    /**
     * returnUploadImagesData gets the image addresses already joined into one '#'-separated
     * string, not the list.
     */
    interface View extends BaseView {
        //返回保存结果
        void returnResponse(BaseResponse<Object> response);

        //返回图片数据
        void returnUploadImagesData(String result);
    }

    /**
     * BasePresenter supplies the mView, mModel, mRxManage and mContext fields that the subclass
     * relies on.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        //保存商品评论
        public abstract void saveGoodsCommentRequest(String childOrderId, String goodsId, String content, String score, String commentImg, String anonymity);

        //上传图片
        public abstract void uploadImagesRequest(List<File> images);
    }

}
