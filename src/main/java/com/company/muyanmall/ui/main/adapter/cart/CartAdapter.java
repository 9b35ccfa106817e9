/*
 * Binds each cart shop row: the shop name, its check box and a nested vertical list of that shop's
 * goods, which a new CartGoodsAdapter drives. Check state is kept in the beans, and the two levels
 * keep each other in sync. Ticking a good recomputes its shop's flag, and ticking a shop copies
 * its flag to every good. After either change the RefreshCheckInterface callback is called with no
 * check, so setRefreshCheckInterface must be called before the user can tap a box.
 */
package com.company.muyanmall.ui.main.adapter.cart;

import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.CartGoodsItemBean;
import com.company.muyanmall.bean.CartShopItemBean;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartShopItemBean, BaseViewHolder> {

    private RefreshCheckInterface mRefreshCheckInterface;

    public CartAdapter(int layoutResId, @Nullable List<CartShopItemBean> data) {
        super(layoutResId, data);
    }

    public CartAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CartShopItemBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setChecked(R.id.cb_cart, item.isChecked());
        CheckBox cb_cart = (CheckBox) helper.getView(R.id.cb_cart);
        RecyclerView rv_cart_goods = helper.getView(R.id.rv_cart_goods);
        // A fresh goods adapter is built on every bind, and the listeners below capture this row's
        // helper, item and shop box.
        CartGoodsAdapter cartGoodsAdapter = new CartGoodsAdapter(R.layout.item_cart_good);
        rv_cart_goods.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_cart_goods.setAdapter(cartGoodsAdapter);
        cartGoodsAdapter.setNewData(item.getAppCartGoodsList());
        cartGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CheckBox cb_cart_goods = (CheckBox) view.findViewById(R.id.cb_cart_goods);
            switch (view.getId()) {
                case R.id.cb_cart_goods:
                    // The CheckBox has already toggled when the child click arrives, so isChecked
                    // gives the new state to store on the good.
                    getData().get(helper.getLayoutPosition()).getAppCartGoodsList().get(position).setChecked(cb_cart_goods.isChecked());
                    int g = 0;
                    // g counts the checked goods. For example, 3 goods with 2 checked give g = 2,
                    // so the shop is unchecked. An empty goods list gives 0 == 0, which checks the
                    // shop.
                    for (CartGoodsItemBean datum : item.getAppCartGoodsList()) {
                        if (datum.isChecked() == false) {
                            cb_cart.setChecked(false);
                        } else {
                            g++;
                        }
                    }
                    // The shop is checked only when all of its goods are checked
                    item.setChecked(g == item.getAppCartGoodsList().size());
                    cb_cart.setChecked(item.isChecked());
                    mRefreshCheckInterface.refreshALL();
                    break;
                default:
                    break;
            }
        });
        // Tapping the shop box pushes its new state onto every good, and the nested adapter is
        // notified so the goods' boxes redraw.
        cb_cart.setOnClickListener(v -> {
            getData().get(helper.getLayoutPosition()).setChecked(cb_cart.isChecked());
            for (CartGoodsItemBean datum : item.getAppCartGoodsList()) {
                datum.setChecked(cb_cart.isChecked());
                cartGoodsAdapter.notifyDataSetChanged();
            }
            mRefreshCheckInterface.refreshALL();
        });
    }

    public void setRefreshCheckInterface(RefreshCheckInterface refreshCheckInterface) {
        mRefreshCheckInterface = refreshCheckInterface;
    }

    public interface RefreshCheckInterface {
        void refreshALL();
    }

}
