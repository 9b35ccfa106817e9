/*
 * Fills one cell of the two-column product grid from a GoodsBean. It sets a purchase-type icon and
 * price labels by area, a rounded event image, the name and sold count, and a status badge. The
 * status also decides whether tapping opens goods details. Rows are recycled, so every bind first
 * clears the cell's click listener.
 */
package com.company.muyanmall.ui.display.product;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class ProductDisplayAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public ProductDisplayAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    public ProductDisplayAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Area 1 uses the cash icon and two-decimal currency prices, for example 8.0 becomes
        // "8.00". Area 2 uses the points icon and int-cast prices, for example 120.7 becomes
        // "120". Any other area leaves icon and prices as a recycled cell last set them.
        int areaId=item.getAreaId();
        if (areaId==1){
            helper.getView(R.id.img_goods_integral).setBackgroundResource(R.mipmap.icon_cash_buy);
            helper.setText(R.id.tv_goods_member_mode,"￥");
            helper.setText(R.id.tv_goods_mode,"￥");
            helper.setText(R.id.tv_goods_price, String.format("%.2f",item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.format("%.2f",item.getMemberPrice()));
        }else if (areaId==2){
            helper.getView(R.id.img_goods_integral).setBackgroundResource(R.mipmap.icon_integral_buy);
            helper.setText(R.id.tv_goods_member_mode,"积分");
            helper.setText(R.id.tv_goods_mode,"积分");
            helper.setText(R.id.tv_goods_price,String.valueOf((int)item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip,String.valueOf((int)item.getMemberPrice()));
        }

        ImageLoaderUtils.displayRound(mContext,helper.getView(R.id.iv_goods_image),item.getEventImg(),5,true,true,false,false);
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sold_count, "已售" + item.getSoldCount());
        // Status 2 and status 1 show a badge and have no click listener. Only status 0
        // hides the badge and links to goods details.
        ImageView imgSale = helper.getView(R.id.iv_sale);
        // The listener is cleared before the status check because a recycled cell may carry a
        // listener for another item. Without this, status 1 or 2 cells could open details.
        helper.getView(R.id.llItem).setOnClickListener(null);
        if (item.getGoodsStatus() == 2) { // 即将开售
            imgSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext,imgSale,R.mipmap.icon_sale,5,true,true,false,false);
        } else if (item.getGoodsStatus() == 1) { // 商品已经下架
            imgSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext,imgSale,R.mipmap.icon_xiajia,5,true,true,false,false);
        } else if (item.getGoodsStatus() == 0) { // 正常销售
            // Statuses other than 0, 1 and 2 neither hide nor set the badge, so it keeps its
            // recycled state.
            imgSale.setVisibility(View.GONE);
            helper.getView(R.id.llItem).setOnClickListener(v -> {
                // 查看商品详情
                PagerEnter.gotoGoodsDetailsActivity(mContext,item.getGoodsId());
            });
        }
    }
}
