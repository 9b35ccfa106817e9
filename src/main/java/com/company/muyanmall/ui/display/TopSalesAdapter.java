/*
 * Fills one row of the horizontal top-sales strip from a GoodsBean. It sets the price labels by
 * area, a rounded event image, the name and sold count, and a status badge. The status also
 * decides whether tapping the row opens goods details. Rows are recycled, so each bind resets the
 * row's click listener before setting it again.
 */
package com.company.muyanmall.ui.display;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class TopSalesAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public TopSalesAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    public TopSalesAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Area 1 shows prices as currency with two decimals, for example 12.5 becomes "12.50".
        // Area 2 shows them as points cut to an int, for example 99.9 becomes "99". Any other area
        // id leaves the four price views holding whatever a previous bind set.
        int areaId=item.getAreaId();
        if (areaId==1){
            helper.setText(R.id.tv_goods_member_mode,"￥");
            helper.setText(R.id.tv_goods_mode,"￥");
            helper.setText(R.id.tv_goods_price, String.format("%.2f",item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.format("%.2f",item.getMemberPrice()));
        }else if (areaId==2){
            helper.setText(R.id.tv_goods_member_mode,"积分");
            helper.setText(R.id.tv_goods_mode,"积分");
            helper.setText(R.id.tv_goods_price,String.valueOf((int)item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip,String.valueOf((int)item.getMemberPrice()));
        }

        ImageLoaderUtils.displayRound(mContext,helper.getView(R.id.iv_goods_image),item.getEventImg(),8,true,false,true,false);
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sold_count, "已售" + item.getSoldCount());
        // Status 2 and status 1 show an overlay badge and have no click listener. Only
        // status 0 hides the badge and opens goods details on tap.
        ImageView imgSale = helper.getView(R.id.iv_sale);
        // This is cleared first because a recycled row keeps the last item's listener. Without it,
        // a status 1 or 2 row could still open another item's details.
        helper.getView(R.id.llItem).setOnClickListener(null);
        if (item.getGoodsStatus() == 2) { // 即将开售
            imgSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext,imgSale,R.mipmap.icon_sale,5,true,false,true,false);
        } else if (item.getGoodsStatus() == 1) { // 商品已经下架
            imgSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext,imgSale,R.mipmap.icon_xiajia,5,true,false,true,false);
        } else if (item.getGoodsStatus() == 0) { // 正常销售
            // Status values other than 0, 1 and 2 change nothing here, so the badge keeps the
            // visibility left by the recycled row.
            imgSale.setVisibility(View.GONE);
            helper.getView(R.id.llItem).setOnClickListener(v -> {
                // 查看商品详情
                PagerEnter.gotoGoodsDetailsActivity(mContext,item.getGoodsId());
            });
        }
    }
}
