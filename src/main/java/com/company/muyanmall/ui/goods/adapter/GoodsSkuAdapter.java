/*
 * Each row of item_goods_sku shows one attribute of a stock goods, with its name and its value in
 * two text views. The list given to the constructor is the adapter's data.
 */
package com.company.muyanmall.ui.goods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsAttrsBean;

import java.util.List;

/**
 * 规格行：一行一个属性名和属性值
 */
public class GoodsSkuAdapter extends BaseQuickAdapter<GoodsAttrsBean.StockGoodsBean.GoodsInfoBean, BaseViewHolder> {

    public GoodsSkuAdapter(@Nullable List<GoodsAttrsBean.StockGoodsBean.GoodsInfoBean> data) {
        super(R.layout.item_goods_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAttrsBean.StockGoodsBean.GoodsInfoBean item) {
        // setText returns the holder, so both text views are filled in one chain.
        helper.setText(R.id.tv_sku_name, item.getAttrName())
                .setText(R.id.tv_sku_value, item.getAttrValue());
    }
}
