package com.company.muyanmall.ui.grouppurchase.details;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.goods.GoodsDetailsBaseActivity;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.GroupPurchaseDialog;
import com.company.muyanmall.widget.dialog.GroupPurchaseListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品详情: detail page of a group-purchase goods. Everything of the plain goods details page
 * (details and specs, optional product video, tabs linked to the scroll position, spec choice, buy
 * now, add to cart, go to cart, favourite, share poster, shop and chat) plus the 拼团 block:
 * "查看更多" lists the running groups, "去拼单" opens the join dialog. Extra "goodsId" (String).
 */
public class GoodsDetailsGroupActivity extends GoodsDetailsBaseActivity<GoodsDetailsGroupPresenter, GoodsDetailsGroupModel>
        implements GoodsDetailsGroupContract.View {

    @BindView(R.id.webGoods)
    WebView webview_goods;

    /**
     * Running groups of this goods shown by the two group dialogs. ApiService has no
     * group-purchase endpoint, so nothing fills it yet.
     */
    private final List<String> mGroupList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details_group;
    }

    @Override
    protected WebView detailsWebView() {
        return webview_goods;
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

    /**
     * 查看更多拼团: the list of running groups of this goods.
     */
    @OnClick(R.id.tv_group_purchase_more)
    void onClickGroupPurchaseMore() {
        new GroupPurchaseListDialog.Builder(this)
                .setData(mGroupList)
                .show();
    }


    /**
     * 去拼单: join a running group; needs a signed-in user.
     */
    @OnClick({R.id.btn_group1, R.id.btn_group2})
    void onClickDoGroupPurchase() {
        if (MainApplication.getApplication().getUser_2() == null) {
            PagerEnter.gotoPasswordLoginActivity(mContext);
            return;
        }
        new GroupPurchaseDialog.Builder(this)
                .setData(mGroupList)
                .show();
    }

    @Override
    public void returnSaveFavorites(String message) {
        showFavorite(true, message);
    }

    @Override
    public void returnDeleteFavorites(String message) {
        showFavorite(false, message);
    }
}
