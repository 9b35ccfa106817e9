/*
 * Binds each GoodsBean to a row of the limited-time list. Each row strikes through the shop price
 * and shows or hides ll_ordinary by the signed-in user's member level. It formats the event prices
 * as money or points by areaId, loads the image, and fills in the name and sold count. Finally it
 * sets the buy button's state from goodsStatus and registers the button so the activity's
 * onItemChildClick receives its taps.
 */
package com.company.muyanmall.ui.limitedtime;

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

/**
 * List适配器
 */
public class LimitedTimeAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {

    public LimitedTimeAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    public LimitedTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        int areaId = item.getAreaId();
        //划除金额
        TextView tvTvGoodsOriginalPrice = helper.getView(R.id.tv_goods_original_price);
        // The strike-through flag is OR-ed into the existing paint flags, so binding a recycled
        // view again keeps its other flags.
        tvTvGoodsOriginalPrice.getPaint().setFlags(tvTvGoodsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        UserBean bean = MainApplication.getApplication().getUser_2();
        // With no user, the row is shown as for a non-member, with ll_ordinary hidden.
        if (bean != null) {
            String memberLevelId = bean.getUserInfoCommonVo().getMemberLevelId();
            if ("1".equals(memberLevelId)) {//准会员
                helper.setGone(R.id.ll_ordinary,true);
                tvTvGoodsOriginalPrice.setText(String.format("%.2f", item.getShopPrice()));
            }else  if ("2".equals(memberLevelId)) {//正式会员
                helper.setGone(R.id.ll_ordinary,false);
                tvTvGoodsOriginalPrice.setText(String.format("%.2f", item.getShopPrice()));

            }
        } else {//没有信息显示非会员
            helper.setGone(R.id.ll_ordinary,true);
            tvTvGoodsOriginalPrice.setText(String.format("%.2f", item.getShopPrice()));

        }
        // areaId 1 shows prices in yuan with two decimals, for example 19.9 as 19.90. areaId 2
        // shows points cut to an int, for example 99.9 as 99.
        if (areaId == 1) {
            helper.setText(R.id.tv_goods_member_mode, "￥");
            helper.setText(R.id.tv_goods_mode, "￥");
            helper.setText(R.id.tv_goods_price, String.format("%.2f", item.getNoVipEventPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.format("%.2f", item.getVipEventPrice()));
        } else if (areaId == 2) {
            helper.setText(R.id.tv_goods_member_mode, "积分");
            helper.setText(R.id.tv_goods_mode, "积分");
            helper.setText(R.id.tv_goods_price, String.valueOf((int) item.getNoVipEventPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.valueOf((int) item.getVipEventPrice()));
        }

        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_goods_image), item.getEventImg());
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sold_count, "已售" + item.getSoldCount());

        Button btn = helper.getView(R.id.btn_panic_buying);
        // Statuses 1 and 2 both disable the button and show the item's own label; any other status
        // enables it with the buy text.
        if (item.getGoodsStatus() == 1) {
            btn.setEnabled(false);
            btn.setText(item.getGoodsLabel());
        }else if(item.getGoodsStatus() == 2){
            btn.setEnabled(false);
            btn.setText(item.getGoodsLabel());
        }else {
            btn.setEnabled(true);
            btn.setText("立即抢购");
        }
        // Marks the button for child clicks, so the activity's onItemChildClick receives the row
        // position.
        helper.addOnClickListener(R.id.btn_panic_buying);
    }

}
