/*
 * Fills one goods row of the order confirmation list: image, spec and quantity, delivery or
 * freight note, price for the user's member level, name with an optional label badge, and a
 * sale-status marker. Every bind reads the current user from the application, so a user with info
 * must be loaded before the list is shown.
 */
package com.company.muyanmall.ui.goods.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class GoodsConfirmGoodsOrderAdapter extends BaseQuickAdapter<ConfimOrderBean.ShopListBean.AppCartGoodsListBean, BaseViewHolder> {

    public GoodsConfirmGoodsOrderAdapter(int layoutResId, @Nullable List<ConfimOrderBean.ShopListBean.AppCartGoodsListBean> data) {
        super(layoutResId, data);
    }

    public GoodsConfirmGoodsOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfimOrderBean.ShopListBean.AppCartGoodsListBean item) {
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.draw_goods),
                item.getGoodsLogo());
        // The divider is hidden only on the last row. With 3 items, position 2 equals size minus
        // 1, so only rows 0 and 1 show it. tv_type joins the attribute text, an x and the amount:
        // "500ml" with amount 2 gives "500mlx2".
        helper.setVisible(R.id.item_view_line, helper.getLayoutPosition() != getData().size() - 1)
                .setText(R.id.tv_type, item.getAttributeRelation() + "x" + item.getAmount())
                .setText(R.id.tv_num,String.valueOf(item.getAmount()));

        TextView tvFreight = (TextView) helper.getView(R.id.tvFreight);
        // An isArrived of 2 gives a red out-of-range message, and 1 gives the freight to two
        // decimals (8.5 becomes "运费 8.50"). Any other value leaves the text and color untouched,
        // so a recycled row keeps what it showed before.
        if(item.getIsArrived() == 2){
            tvFreight.setTextColor(Color.RED);
            tvFreight.setText("该地址不在商品的配送范围内");
        }else if(item.getIsArrived() == 1){
            tvFreight.setTextColor(Color.parseColor("#333333"));
            tvFreight.setText(String.format("运费 %.2f",item.getFreight()));
        }

        // This chain is read once per row and needs both the user and its info object to be
        // present.
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        // Level "1" shows the ordinary icon with the market price, and level "2" shows the VIP
        // icon with the member price. Any other level leaves the icon and tv_price as they were.
        if ("1".equals(memberLevelId)) {
            ImageView image=helper.getView(R.id.image);
            image.setImageResource(R.mipmap.icon_ordinary);
            double good_member_price=item.getMarketPrice();
            String mode="￥";
            // An areaId of 1 shows currency to two decimals (12.5 becomes "￥12.50"). An areaId of
            // 2 shows points, with the fraction cut off by the int cast (99.9 becomes "积分99"). Any
            // other area shows the bare symbol.
            if (1==item.getAreaId()){
                mode="￥"+String.format("%.2f",good_member_price);
            }else if(2==item.getAreaId()){
                mode = "积分" + (int) good_member_price;
            }
            helper.setText(R.id.tv_price,mode);
        } else if ("2".equals(memberLevelId)) {
            ImageView image=helper.getView(R.id.image);

            image.setImageResource(R.mipmap.icon_vip);
            double good_member_price=item.getMemberPrice();
            String mode="￥";
            if (1==item.getAreaId()){
                mode="￥"+String.format("%.2f",good_member_price);
            }else if(2==item.getAreaId()){
                mode = "积分" + (int) good_member_price;
            }
            helper.setText(R.id.tv_price,mode);
        }

        // The label strings are distinct, so at most one of these checks matches. Any other label,
        // or null, leaves tag null and the plain name is shown.
        Drawable tag = null;
        if ("新品发布".equals(item.getGoodsLabel())) {
            tag = mContext.getResources().getDrawable(R.mipmap.icon_tag_new);
        }
        if ("热卖".equals(item.getGoodsLabel())) {
            tag = mContext.getResources().getDrawable(R.mipmap.icon_tag_hot);
        }
        if ("即将售罄".equals(item.getGoodsLabel())) {
            tag = mContext.getResources().getDrawable(R.mipmap.icon_tag_sale);
        }
        if (tag != null) {
            // The label text is placed before the name and then covered by the image span over
            // exactly its characters. For "热卖" the span covers indices 0 to 2, so the badge
            // replaces the word and the name follows after a space.
            SpannableString ss = new SpannableString(item.getGoodsLabel() + " " + item.getGoodsName());
            tag.setBounds(0, 0, tag.getMinimumWidth(), tag.getMinimumHeight());//必须设置图片大小，否则不显示
            ImageSpan imageSpan = new ImageSpan(tag);
            ss.setSpan(imageSpan, 0, item.getGoodsLabel().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_goods_name, ss);
        } else {
            helper.setText(R.id.tv_goods_name, item.getGoodsName());
        }

        // A status of 2 shows iv_sale. Both branches set the visibility, so a recycled row is
        // always reset.
        if (item.getGoodsStatus() == 2) {
            helper.setVisible(R.id.iv_sale, true);
        } else {
            helper.setVisible(R.id.iv_sale, false);
        }

    }

}
