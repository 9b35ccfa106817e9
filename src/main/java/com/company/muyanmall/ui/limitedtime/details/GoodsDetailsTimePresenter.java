/*
 * Runs each detail-screen request and routes the outcome to the view. Each method subscribes to
 * the model's observable with an RxSubscriber and adds the subscription to mRxManage. Transport or
 * parse failures always reach _onError and go to showErrorTip. Success handling differs by call.
 * Details and both favorite calls check for code "1000". The specification, cart and sell code
 * calls forward the response without any check.
 */
package com.company.muyanmall.ui.limitedtime.details;

import com.blankj.utilcode.util.ToastUtils;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;

public class GoodsDetailsTimePresenter extends GoodsDetailsTimeContract.Presenter {


  @Override
  public void getFlashSellMallDetails(String goodsId) {
    // The second RxSubscriber argument is true only for this request; every other call here passes
    // false.
    mRxManage.add(mModel.getFlashSellMallDetails(goodsId).subscribe(new RxSubscriber<BaseResponse<GoodsDetailsBean>>
        (mContext, true) {
      @Override
      protected void _onNext(BaseResponse<GoodsDetailsBean> goodsInfoDetailBeanBaseResponse) {
        // A non-"1000" code shows the server message through showErrorTip, and returnMallDetails
        // is not called.
        if ("1000".equals(goodsInfoDetailBeanBaseResponse.getCode())) {
          mView.returnMallDetails(goodsInfoDetailBeanBaseResponse.getResultObject());
        } else {
          mView.showErrorTip(goodsInfoDetailBeanBaseResponse.getMessage());
        }
      }

      @Override
      protected void _onError(String message) {
        mView.showErrorTip(message);
      }
    }));
  }

  @Override
  public void getMallSpecifiCations(String store_goods_id) {
    mRxManage.add(mModel.getMallSpecifiCations(store_goods_id).subscribe(new RxSubscriber<BaseResponse<GoodsAttrsBean>>
        (mContext, false) {
      @Override
      protected void _onNext(BaseResponse<GoodsAttrsBean> goodsAttrsBeanBaseResponse) {

        // No code check: the result object goes to the view for any code the server returns.
        mView.returnMallSpecifiCations(goodsAttrsBeanBaseResponse.getResultObject());

      }

      @Override
      protected void _onError(String message) {
        mView.showErrorTip(message);
      }
    }));
  }

  @Override
  public void addCartInfo(String goodsId, String attrId,  String goodNumber) {
    mRxManage.add(mModel.addCartInfo(goodsId, attrId,goodNumber).subscribe(new RxSubscriber<BaseResponse<String>>
            (mContext, false) {
      @Override
      protected void _onNext(BaseResponse<String> baseResponse) {

          // The whole response is passed on, so success or failure is decided in the view.
          mView.returnAddCartInfo(baseResponse);

      }

      @Override
      protected void _onError(String message) {
        mView.showErrorTip(message);
      }
    }));

  }

  @Override
  public void getSellGoodsCode(String goodsId) {
    mRxManage.add(mModel.getSellGoodsCode(goodsId).subscribe(new RxSubscriber<BaseResponse<SellGoodsCodeBean>>
            (mContext, false) {
      @Override
      protected void _onNext(BaseResponse<SellGoodsCodeBean> baseResponse) {
          // Like addCartInfo, the view gets the full response and does its own code check.
          mView.returnSellGoodsCode(baseResponse);
      }

      @Override
      protected void _onError(String message) {
        mView.showErrorTip(message);
      }
    }));

  }

  @Override
  public void saveFavorites(String goodsId) {
    mRxManage.add(mModel.saveFavorites(goodsId).subscribe(new RxSubscriber<BaseResponse<String>>
            (mContext, false) {
      @Override
      protected void _onNext(BaseResponse<String> baseResponse) {
          // Only code "1000" delivers the callback. Any other code shows the server message in a
          // toast, so the favorite state in the view stays unchanged.
          if (baseResponse.getCode().equals("1000")){
              mView.returnSaveFavorites(baseResponse.getMessage());
          } else {
              ToastUtils.showLong(baseResponse.getMessage());
          }
      }

      @Override
      protected void _onError(String message) {
        // Errors here use showErrorTip, while a non-"1000" code above uses a toast instead.
        mView.showErrorTip(message);
      }
    }));
  }

  @Override
  public void deleteFavorites(String goodsId) {
    mRxManage.add(mModel.deleteFavorites(goodsId).subscribe(new RxSubscriber<BaseResponse<String>>
            (mContext, false) {
      @Override
      protected void _onNext(BaseResponse<String> baseResponse) {
        // Same rule as saveFavorites: non-"1000" codes show the server message in a toast.
        if (baseResponse.getCode().equals("1000")){
          mView.returnDeleteFavorites(baseResponse.getMessage());
        } else {
          ToastUtils.showLong(baseResponse.getMessage());
        }
      }

      @Override
      protected void _onError(String message) {
        // Same error path as every other request in this presenter.
        mView.showErrorTip(message);
      }
    }));
  }

}
