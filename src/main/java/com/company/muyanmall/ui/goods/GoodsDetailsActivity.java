package com.company.muyanmall.ui.goods;

import android.webkit.WebView;

import butterknife.BindView;

import com.company.muyanmall.R;
import com.company.muyanmall.ui.goods.mvp.contract.GoodsContract;
import com.company.muyanmall.ui.goods.mvp.model.GoodsModel;
import com.company.muyanmall.ui.goods.mvp.presenter.GoodsPresenter;

/**
 * 商品详情: detail page of a plain goods (cash area "1" or points area "2"). It loads details and
 * specs, plays an optional product video, links tab selection to the scroll position, and offers
 * spec choice, buy now, add to cart, go to cart, favourite, share poster, shop and chat.
 * Extra "goodsId" (String).
 */
public class GoodsDetailsActivity extends GoodsDetailsBaseActivity<GoodsPresenter, GoodsModel>
        implements GoodsContract.View {

    @BindView(R.id.webGoods)
    WebView webGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected WebView detailsWebView() {
        return webGoods;
    }

    @Override
    protected void requestGoods(String goodsId) {
        mPresenter.getMallDetails(goodsId);
        mPresenter.getMallSpecifiCations(goodsId);
    }

    @Override
    protected void requestAddCart(String shopId, String inventoryId, String amount) {
        mPresenter.addCartInfo(shopId, inventoryId, amount);
    }

    @Override
    protected void requestFavorite(boolean save, String goodsId) {
        if (save) {
            mPresenter.saveFavorites(goodsId);
        } else {
            mPresenter.deleteFavorites(goodsId);
        }
    }

    @Override
    protected void requestSellGoodsCode(String goodsId) {
        mPresenter.getSellGoodsCode(goodsId);
    }

    @Override
    public void returnSaveFavorites(String mallId) {
        // this contract hands back the goods id, not a message
        showFavorite(true, "收藏成功");
    }

    @Override
    public void returnDeleteFavorites(String mallId) {
        showFavorite(false, "已取消收藏");
    }
}
