/*
 * Fills each product row for the quick adapter. It sets the price display by sales area, the
 * rounded product image and the sold count. The name is prefixed by an inline label icon, and a
 * status badge decides whether the row opens the product detail page. convert runs on every bind
 * of a recycled row, so the click listener is cleared before being reassigned.
 */
package com.company.muyanmall.ui.main.adapter.main;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class MainGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public MainGoodsAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    public MainGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        //专区，1现金专区,2积分专区
        int areaId = item.getAreaId();
        // Any areaId other than 1 or 2 leaves the area icon, mode labels and prices as they were
        // on the reused view.
        if (areaId == 1) {
            //1现金专区
            helper.getView(R.id.img_goods_integral).setBackgroundResource(R.mipmap.icon_cash_buy);
            helper.setText(R.id.tv_goods_member_mode, "￥");
            helper.setText(R.id.tv_goods_mode, "￥");
            // Cash prices print with two decimals, so 12.5 becomes 12.50, while points prices
            // below are cast to int, so 99.9 shows as 99.
            helper.setText(R.id.tv_goods_price, String.format("%.2f", item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.format("%.2f", item.getMemberPrice()));
        } else if (areaId == 2) {
            //2积分专区
            helper.getView(R.id.img_goods_integral).setBackgroundResource(R.mipmap.icon_integral_buy);
            helper.setText(R.id.tv_goods_member_mode, "积分");
            helper.setText(R.id.tv_goods_mode, "积分");
            helper.setText(R.id.tv_goods_price, (int) item.getShopPrice() + "");
            helper.setText(R.id.tv_goods_price_vip, (int) item.getMemberPrice() + "");
        }

        //商品图片
        ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_goods_image), item.getGoodsImg(), 5, true, true, false, false);
        helper.setText(R.id.tv_goods_sold_count, "已售" + item.getSoldCount());

        // At most one of the three label checks can match because the labels differ; an unmatched
        // or null label keeps drawable null and shows the plain name.
        Drawable drawable = null;
        //商品标签：新品发布、热卖、即将售罄
        if ("新品发布".equals(item.getGoodsLabel())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_new);
        }
        if ("热卖".equals(item.getGoodsLabel())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_hot);
        }
        if ("即将售罄".equals(item.getGoodsLabel())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_sale);
        }

        if (drawable != null) {
            SpannableString spannableString = new SpannableString(item.getGoodsLabel() + " " + item.getGoodsName());
            // ImageSpan draws the drawable within its bounds, so they are set to its minimum size
            // first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The span replaces exactly the label characters with the icon, e.g. 热卖 covers indices
            // 0 to 2, leaving the space and the name as text.
            spannableString.setSpan(new ImageSpan(drawable), 0, item.getGoodsLabel().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_goods_name, spannableString);
        } else {
            helper.setText(R.id.tv_goods_name, item.getGoodsName());
        }

        ImageView ivSale = helper.getView(R.id.iv_sale);
        //商品状态，仅0时可进入详情；先清掉复用视图上的点击
        helper.getView(R.id.llItem).setOnClickListener(null);
        // Statuses 2 and 1 show different badge images with the same rounding arguments as the
        // product image. Status 0 hides the badge and is the only case that opens details. Any
        // other value leaves the badge visibility unchanged.
        if (item.getGoodsStatus() == 2) {
            ivSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext, ivSale, R.mipmap.icon_sale, 5, true, true, false, false);
        } else if (item.getGoodsStatus() == 1) {
            ivSale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext, ivSale, R.mipmap.icon_xiajia, 5, true, true, false, false);
        } else if (item.getGoodsStatus() == 0) {
            ivSale.setVisibility(View.GONE);
            helper.getView(R.id.llItem).setOnClickListener(v -> {
                PagerEnter.gotoGoodsDetailsActivity(mContext, item.getGoodsId());
            });
        }

    }


}
