/*
 * Shows the recommended items from a goods-detail response's merchant section in a
 * BaseQuickAdapter list, one row per item. Each row gets the goods name, member price and shop
 * price as text, and its image is loaded through ImageLoaderUtils.
 */
package com.company.muyanmall.ui.goods.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class GoodsShopAdapter extends BaseQuickAdapter<GoodsDetailsBean.MerchantBean.RecommendMallListBean, BaseViewHolder> {
    public GoodsShopAdapter(int layoutResId, List<GoodsDetailsBean.MerchantBean.RecommendMallListBean> data) {
        super(layoutResId, data);
    }

    public GoodsShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.MerchantBean.RecommendMallListBean item) {
        // setText returns the holder, so the three text writes chain; prices are shown as the bean
        // returns them, with no formatting here.
        helper.setText(R.id.iv_shop_name, item.getGoodsName())
                .setText(R.id.tv_goods_price_vip, item.getMemberPrice())
                .setText(R.id.tv_goods_price, item.getShopPrice());
        // The image view is fetched by id and cast, and mContext is the context held by the base
        // adapter.
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_shop_image), item.getGoodsImg());

    }
}
