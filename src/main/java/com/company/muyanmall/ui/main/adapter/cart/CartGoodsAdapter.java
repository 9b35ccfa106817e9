/*
 * Binds one cart good inside a shop row: its image, attributes, amount, a price chosen by member
 * level and area, an inline label badge and a status overlay. The goods check box only registers a
 * child click, so the enclosing CartAdapter handles it. The minus and plus buttons keep the amount
 * between 1 and the stock count and write it back to the bean. They also post a cart_update event
 * on RxBus with the new amount and inventory id as strings.
 */
package com.company.muyanmall.ui.main.adapter.cart;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.baserx.RxBus;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.CartGoodsItemBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartGoodsAdapter extends BaseQuickAdapter<CartGoodsItemBean, BaseViewHolder> {


    public CartGoodsAdapter(int layoutResId, @Nullable List<CartGoodsItemBean> data) {
        super(layoutResId, data);
    }

    public CartGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsItemBean item) {
        TextView tv_reduce = helper.getView(R.id.tv_reduce);
        TextView tv_add = helper.getView(R.id.tv_add);
        TextView tv_num = helper.getView(R.id.tv_num);
        ImageView image = helper.getView(R.id.draw_goods);
        ImageLoaderUtils.displayRound(mContext, image, item.getGoodsLogo(), 5, true, true, true, true);
        // The divider under a good is hidden only on the last row.
        helper.setVisible(R.id.item_view_line, helper.getLayoutPosition() != getData().size() - 1)
                .setChecked(R.id.cb_cart_goods, item.isChecked())
                .addOnClickListener(R.id.cb_cart_goods)
                .setText(R.id.tv_type, item.getAttributeRelation())
                .setText(R.id.tv_num, String.valueOf(item.getAmount()));
        int areaId = item.getAreaId();
        // Level "1" prices from the market price, while level "2" uses the member price and also
        // shows the VIP icon. Area 1 formats the price with a yuan sign and two decimals, and area
        // 2 prefixes 积分 and drops the fraction through the int cast. Any other level or area
        // leaves tv_price unchanged.
        String memberLevel = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        if("1".equals(memberLevel)){
            if(areaId==1){
                helper.setText(R.id.tv_price, "￥" + String.format("%.2f",item.getMarketPrice()));
            }else if(areaId==2){
                helper.setText(R.id.tv_price, "积分" +(int)item.getMarketPrice());
            }
        }else if("2".equals(memberLevel)){
            ((ImageView)helper.getView(R.id.image)).setImageResource(R.mipmap.icon_vip);
            if(areaId==1){
                helper.setText(R.id.tv_price, "￥" + String.format("%.2f",item.getMemberPrice()));
            }else if(areaId==2){
                helper.setText(R.id.tv_price, "积分" +(int)item.getMemberPrice());
            }
        }

        // A one-element array lets both click lambdas change the shared counter. The counter
        // starts from the amount just written to tv_num.
        int[] num = {Integer.parseInt(tv_num.getText().toString())};
        tv_reduce.setOnClickListener(v -> {
            // The amount never drops below 1; at 1 only a toast is shown and nothing is posted.
            if (num[0] == 1) {
                ToastUtils.showLong("商品不能再减少了");
            }else {
                num[0]--;
                tv_num.setText(String.valueOf(num[0]));
                item.setAmount(num[0]);
                Map map = new HashMap();
                map.put("amount", tv_num.getText().toString());
                map.put("inventoryId", String.valueOf(item.getInventoryId()));
                RxBus.getInstance().post("cart_update", map);
            }
        });
        tv_add.setOnClickListener(v -> {
            // The counter is raised first and then checked against stock. With 3 in stock and 3 in
            // the cart it reaches 4, is put back to 3, and a toast is shown instead of an update.
            num[0]++;
            if(num[0]>item.getInventoryAmount()){
                num[0]--;
                ToastUtils.showLong("商品数量超出库存");
            }else{
                tv_num.setText(String.valueOf(num[0]));
                item.setAmount(num[0]);
                Map map = new HashMap();
                map.put("amount", tv_num.getText().toString());
                map.put("inventoryId", String.valueOf(item.getInventoryId()));
                RxBus.getInstance().post("cart_update", map);
            }
        });

        // Each known label picks its tag icon. Any other label leaves drawable null, so the name
        // is shown as plain text.
        Drawable drawable = null;
        if ("新品发布".equals(item.getGoodsLabel())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_new);
        }
        if ("热卖".equals(item.getGoodsLabel())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_hot);
        }
        if ("即将售罄".equals(item.getGoodsLabel())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_tag_sale);
        }

        if (drawable == null) {
            helper.setText(R.id.tv_goods_name,  item.getGoodsName());
        } else {
            SpannableString ss = new SpannableString(item.getGoodsLabel()+" "+ item.getGoodsName());
            // ImageSpan draws the drawable at its bounds, so they are set to its minimum size
            // first. The span covers exactly the label characters and replaces them with the icon,
            // and the space keeps the icon apart from the name.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ss.setSpan(new ImageSpan(drawable), 0, item.getGoodsLabel().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_goods_name, ss);
        }

        ImageView iv_sale = helper.getView(R.id.iv_sale);
        // Status 2 and status 1 show different overlay icons, and 0 hides the overlay. Any other
        // value leaves the overlay's visibility as it was.
        if(item.getGoodsStatus()==2){
            iv_sale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext, iv_sale, R.mipmap.icon_sale, 5, true, true, true, true);
        }else if(item.getGoodsStatus()==1){
            iv_sale.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayRound(mContext, iv_sale, R.mipmap.icon_xiajia, 5, true, true, true, true);
        }else if(item.getGoodsStatus()==0){
            iv_sale.setVisibility(View.GONE);
        }
    }
}
