/*
 * Fills one shop group on the order confirmation screen: the shop name, plus a nested vertical
 * list of that shop's goods drawn by GoodsConfirmGoodsOrderAdapter.
 */
package com.company.muyanmall.ui.goods.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.ConfimOrderBean;

import java.util.List;

public class GoodsConfirmOrderAdapter extends BaseQuickAdapter<ConfimOrderBean.ShopListBean, BaseViewHolder> {

    public GoodsConfirmOrderAdapter(int layoutResId, @Nullable List<ConfimOrderBean.ShopListBean> data) {
        super(layoutResId, data);
    }

    public GoodsConfirmOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfimOrderBean.ShopListBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        RecyclerView rvCartGoods = (RecyclerView) helper.getView(R.id.rv_cart_goods);
        // Each bind, including the rebind of a recycled row, creates a new inner adapter and
        // layout manager. These replace whatever the nested RecyclerView held before.
        GoodsConfirmGoodsOrderAdapter adapter = new GoodsConfirmGoodsOrderAdapter(R.layout.item_confirm_order_goods);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
        rvCartGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCartGoods.setAdapter(adapter);
        // The data is supplied after the adapter is attached, so the nested list shows exactly
        // this shop's goods list.
        adapter.setNewData(item.getAppCartGoodsList());
    }

}
