/*
 * Builds each network request for the limited-time detail screen and applies the shared io_main
 * transformer to it. Every method goes through Api.getDefault(1). They differ in which session
 * values they append after the caller's arguments. The details request adds only the user id. The
 * specification request adds nothing. The sell code request adds only the token. Cart and both
 * favorite calls add the user id and then the token.
 */
package com.company.muyanmall.ui.limitedtime.details;

import com.company.basehttp.baserx.RxSchedulers;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;

import rx.Observable;

public class GoodsDetailsTimeModel implements GoodsDetailsTimeContract.Model {

  @Override
  public Observable<BaseResponse<GoodsDetailsBean>> getFlashSellMallDetails(String goodsId) {
    // The user id is read from ApiConstant at call time, so a request made before login sends
    // whatever value it holds then.
    return Api.getDefault(1).getFlashSellMallDetails(goodsId,
        ApiConstant.getUserId())
        .compose(RxSchedulers.<BaseResponse<GoodsDetailsBean>>io_main());
  }

  @Override
  public Observable<BaseResponse<GoodsAttrsBean>> getMallSpecifiCations(String store_goods_id) {
    return Api.getDefault(1).getMallSpecifiCations(store_goods_id)
            .compose(RxSchedulers.<BaseResponse<GoodsAttrsBean>>io_main());
  }

  @Override
  public Observable<BaseResponse<String>> addCartInfo(String goodsId, String attrId, String key) {
    // Argument order matters: goodsId, attrId, key, then user id and token.
    return Api.getDefault(1).addCartInfo(goodsId,attrId,key,ApiConstant.getUserId(),ApiConstant.getToken())
            .compose(RxSchedulers.<BaseResponse<String>>io_main());
  }

  @Override
  public Observable<BaseResponse<SellGoodsCodeBean>> getSellGoodsCode(String id) {
    // Only the token is sent here, with no user id.
    return Api.getDefault(1).getSellGoodsCode(id, ApiConstant.getToken())
            .compose(RxSchedulers.<BaseResponse<SellGoodsCodeBean>>io_main());
  }

  @Override
  public Observable<BaseResponse<String>> saveFavorites(String goodsId) {
    return Api.getDefault(1).saveFavorites(goodsId,ApiConstant.getUserId(),ApiConstant.getToken())
            .compose(RxSchedulers.<BaseResponse<String>>io_main());
  }

  @Override
  public Observable<BaseResponse<String>> deleteFavorites(String goodsId) {
      return Api.getDefault(1).deleteFavorites(goodsId,ApiConstant.getUserId(),ApiConstant.getToken())
              .compose(RxSchedulers.<BaseResponse<String>>io_main());
  }
}
