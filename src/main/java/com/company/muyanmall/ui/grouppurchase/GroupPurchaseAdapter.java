/*
 * Fills one list row per GoodsBean. It strikes through and sets the reference price according to
 * the logged-in user's member level, shows event prices as money or as points depending on areaId,
 * loads the image, and enables or disables the button by stock. The button is registered as a
 * child click, which the activity handles.
 */
package com.company.muyanmall.ui.grouppurchase;

import android.graphics.Paint;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class GroupPurchaseAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GroupPurchaseAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    public GroupPurchaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        int areaId = item.getAreaId();
        TextView priceView = helper.getView(R.id.tv_goods_original_price);
        // Strike-through is added to the existing paint flags. It is reapplied on every
        // bind.
        priceView.getPaint().setFlags(priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // 用户
        UserBean user = MainApplication.getApplication().getUser_2();
        // With no user, or a member level of "1", the shop price is shown and ll_ordinary is
        // hidden. Level "2" shows ll_ordinary with the member price. Any other level sets neither,
        // so the row keeps what it showed when it was last bound.
        if (user != null) {
            String memberLevelId = user.getUserInfoCommonVo().getMemberLevelId();
            if ("1".equals(memberLevelId)) {
                helper.setGone(R.id.ll_ordinary,true);
                // Two decimals in the default locale, for example 12.5 becomes "12.50".
                priceView.setText(String.format("%.2f", item.getShopPrice()));
            } else if ("2".equals(memberLevelId)) {
                helper.setGone(R.id.ll_ordinary,false);
                priceView.setText(String.format("%.2f", item.getMemberPrice()));
            }
        } else {
            helper.setGone(R.id.ll_ordinary,true);
            priceView.setText(String.format("%.2f", item.getShopPrice()));
        }

        // areaId 1 shows currency with two decimals, and areaId 2 shows points. Other values leave
        // these four views untouched.
        if (areaId == 1){
            helper.setText(R.id.tv_goods_member_mode,"￥");
            helper.setText(R.id.tv_goods_mode,"￥");
            helper.setText(R.id.tv_goods_price,String.format("%.2f",item.getNoVipEventPrice()));
            helper.setText(R.id.tv_goods_price_vip,String.format("%.2f",item.getVipEventPrice()));
        }else if (areaId == 2){
            helper.setText(R.id.tv_goods_member_mode,"积分");
            helper.setText(R.id.tv_goods_mode,"积分");
            // Points are shown as whole numbers by truncation, so 99.9 shows as "99".
            helper.setText(R.id.tv_goods_price,String.valueOf((int)item.getNoVipEventPrice()));
            helper.setText(R.id.tv_goods_price_vip,String.valueOf((int)item.getVipEventPrice()));
        }
        ImageView imageView = helper.getView(R.id.iv_goods_image);
        ImageLoaderUtils.display(mContext, imageView, item.getEventImg());
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sold_count,"已售"+item.getSoldCount())
        ;

        Button button = helper.getView(R.id.btn_spell_list);
        // Only a stock of exactly 0 disables the button and marks it sold out; every other value
        // enables it.
        if(item.getGoodsStock()==0){
            button.setEnabled(false);
            button.setText("已售罄");
        }else{
            button.setEnabled(true);
            button.setText("去拼单");
        }
        // Without this registration, taps on the button would not reach onItemChildClick in the
        // activity.
        helper.addOnClickListener(R.id.btn_spell_list);
    }
}
