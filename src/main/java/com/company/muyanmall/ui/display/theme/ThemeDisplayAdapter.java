/*
 * Binds one GoodsBean to a list row. areaId picks the price unit and format, the image, name and
 * sold count are always set, and goodsStatus picks the badge and whether the row opens goods
 * details. Rows are recycled, so any view that a case leaves untouched keeps what an earlier item
 * bound to it.
 */
package com.company.muyanmall.ui.display.theme;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class ThemeDisplayAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * 同BaseQuickAdapter
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public ThemeDisplayAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    /**
     * 同BaseQuickAdapter
     * @param layoutResId The layout resource id of each item.
     */
    public ThemeDisplayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        // Area 1 shows currency with two decimals; for example, a shop price of 12.5 becomes
        // "12.50".
        if (item.getAreaId() == 1) {
            helper.setText(R.id.tv_goods_member_mode, "￥");
            helper.setText(R.id.tv_goods_mode,"￥");
            helper.setText(R.id.tv_goods_price, String.format("%.2f",item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.format("%.2f",item.getMemberPrice()));
        } else if (item.getAreaId() == 2) {
            helper.setText(R.id.tv_goods_member_mode, "积分");
            helper.setText(R.id.tv_goods_mode,"积分");
            helper.setText(R.id.tv_goods_price, String.valueOf((int)item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.valueOf((int)item.getMemberPrice()));
        }

        // The goods image is drawn with a corner radius of 8.
        ImageLoaderUtils.displayRound(mContext, helper.getView(R.id.iv_goods_image),
                item.getEventImg(), 8, true, true, false, false);

        helper.setText(R.id.tv_goods_name,item.getGoodsName())
                .setText(R.id.tv_goods_sold_count,"已售" + item.getSoldCount());

        ImageView ivSale = helper.getView(R.id.iv_sale);
        // Status 2 and 1 show a badge image. Only status 0 hides the badge and sets the detail
        // click, and other statuses have no click on llItem.
        helper.getView(R.id.llItem).setOnClickListener(null);
        if (item.getGoodsStatus() == 2) {
            ivSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext, ivSale, R.mipmap.icon_sale, 5, true, true, false, false);
        } else if (item.getGoodsStatus() == 1) {
            ivSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext, ivSale, R.mipmap.icon_xiajia, 5, true, true, false, false);
        } else if (item.getGoodsStatus() == 0) {
            ivSale.setVisibility(View.GONE);
            helper.getView(R.id.llItem).setOnClickListener(v -> {
                PagerEnter.gotoGoodsDetailsActivity(mContext,item.getGoodsId());
            });
        }
    }
}
