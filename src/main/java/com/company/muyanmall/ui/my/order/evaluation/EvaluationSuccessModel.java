package com.company.muyanmall.ui.my.order.evaluation;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;

import java.util.List;

import rx.Observable;

public class EvaluationSuccessModel implements EvaluationSuccessContract.Model {
    /**
     * 搜索商品接口
     *
     * @param goodsType 商品类型名
     * @param userId    用户id
     * @param keyword   关键字
     * @param sortField  排序字段
     * @param sortOrder 升序/降序
     * @param page       页码
     * @return
     */
    @Override
    public Observable<BaseResponse<List<GoodsBean>>> searchMallList(String goodsType, String userId, String keyword, String sortField, String sortOrder, int page) {
        // A null is inserted as the second argument. The other values pass through in their given
        // order, with page last.
        return Api.getDefault(1)
                .searchMallList(goodsType, null, userId, keyword, sortField, sortOrder, page)
                .compose(RxSchedulers.<BaseResponse<List<GoodsBean>>>io_main());
    }
}
