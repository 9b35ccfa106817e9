/*
 * Performs the same product-row binding as the quick adapter version, written for
 * EasyRecyclerView's RecyclerArrayAdapter. OnCreateViewHolder builds one QuestionViewHolder per
 * row whatever the view type. The holder looks up its views once when constructed, and setData
 * refills them on every bind. The adapter keeps the construction context in mContext, which the
 * holder uses for image loading, resources and opening the detail page.
 */
package com.company.muyanmall.ui.main.adapter.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MainGoodsListAdapter extends RecyclerArrayAdapter<GoodsBean> {

    /**
     * The holder needs a Context for ImageLoaderUtils, getResources and PagerEnter.
     */
    protected Context mContext;

    public MainGoodsListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the item_main_goods layout.
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<GoodsBean> {

        /**
         * These field initializers run after the super constructor has inflated item_main_goods,
         * so $ can find each view; lookups happen once per holder rather than once per bind.
         */
        LinearLayoutCompat llItem = $(R.id.llItem);
        AppCompatImageView iv_goods_image = $(R.id.iv_goods_image);
        AppCompatImageView ivSale = $(R.id.iv_sale);
        AppCompatTextView tv_goods_name = $(R.id.tv_goods_name);
        AppCompatImageView img_goods_integral = $(R.id.img_goods_integral);
        AppCompatTextView tv_goods_sold_count = $(R.id.tv_goods_sold_count);

        AppCompatTextView tv_goods_member_mode = $(R.id.tv_goods_member_mode);
        AppCompatTextView tv_goods_price_vip = $(R.id.tv_goods_price_vip);
        AppCompatTextView tv_goods_mode = $(R.id.tv_goods_mode);
        AppCompatTextView tv_goods_price = $(R.id.tv_goods_price);


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_main_goods);
        }

        @Override
        public void setData(GoodsBean item) {
            super.setData(item);
            //专区，1现金专区,2积分专区
            int areaId = item.getAreaId();
            // The cash area formats with two decimals, so 12.5 becomes 12.50. The points area
            // casts to int, dropping the fraction, so 99.9 becomes 99. Other areaId values leave
            // these views unchanged.
            if (areaId == 1) {
                //1现金专区
                img_goods_integral.setBackgroundResource(R.mipmap.icon_cash_buy);
                tv_goods_member_mode.setText("￥");
                tv_goods_mode.setText("￥");
                tv_goods_price.setText(String.format("%.2f", item.getShopPrice()));
                tv_goods_price_vip.setText(String.format("%.2f", item.getMemberPrice()));
            } else if (areaId == 2) {
                //2积分专区
                img_goods_integral.setBackgroundResource(R.mipmap.icon_integral_buy);
                tv_goods_member_mode.setText("积分");
                tv_goods_mode.setText("积分");
                tv_goods_price.setText((int) item.getShopPrice() + "");
                tv_goods_price_vip.setText((int) item.getMemberPrice() + "");
            }
            //商品图片
            ImageLoaderUtils.displayRound(mContext, iv_goods_image, item.getGoodsImg(), 5, true, true, false, false);
            tv_goods_sold_count.setText("已售" + item.getSoldCount());

            // Only one label can match; a label matching none keeps drawable null, so the plain
            // name is shown.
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
                // Bounds must be set before ImageSpan draws. The span then covers only the label's
                // characters, e.g. 即将售罄 spans indices 0 to 4, while the trailing space and the
                // name stay text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                spannableString.setSpan(new ImageSpan(drawable), 0, item.getGoodsLabel().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_goods_name.setText(spannableString);
            } else {
                tv_goods_name.setText(item.getGoodsName());
            }
            //商品状态，仅0时可进入详情；先清掉复用视图上的点击
            llItem.setOnClickListener(null);
            // Statuses 2 and 1 show different badges. Status 0 hides the badge and alone attaches
            // the detail click. Any other status keeps the badge visibility from the previous
            // bind.
            if (item.getGoodsStatus() == 2) {
                ivSale.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayRound(mContext, ivSale, R.mipmap.icon_sale, 5, true, true, false, false);
            } else if (item.getGoodsStatus() == 1) {
                ivSale.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayRound(mContext, ivSale, R.mipmap.icon_xiajia, 5, true, true, false, false);
            } else if (item.getGoodsStatus() == 0) {
                ivSale.setVisibility(View.GONE);
                // The lambda captures this bind's item, so the goods id opened is the one bound at
                // that time.
                llItem.setOnClickListener(v -> {
                    PagerEnter.gotoGoodsDetailsActivity(mContext, item.getGoodsId());
                });
            }
        }
    }

}
