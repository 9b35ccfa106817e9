/*
 * Binds one goods item into a grid cell: image, name, sold count, and a shop price and member
 * price. The currency label, icon and number format of the prices depend on the item's area.
 */
package com.company.muyanmall.ui.my.order.evaluation;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class EvaluationSuccessAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public EvaluationSuccessAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    public EvaluationSuccessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        int areaId = item.getAreaId();
        // Area 1 is a cash price with two decimals, so 59.9 gives "59.90". Area 2 is points with
        // the fraction cut off, so 59.9 gives "59". For any other area, the icon, labels and
        // prices are not set here.
        if (areaId == 1) {
            helper.getView(R.id.img_goods_integral).setBackgroundResource(R.mipmap.icon_cash_buy);
            helper.setText(R.id.tv_goods_member_mode, "￥");
            helper.setText(R.id.tv_goods_mode, "￥");
            helper.setText(R.id.tv_goods_price, String.format("%.2f", item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.format("%.2f", item.getMemberPrice()));
        } else if (areaId == 2) {
            helper.getView(R.id.img_goods_integral).setBackgroundResource(R.mipmap.icon_integral_buy);
            helper.setText(R.id.tv_goods_member_mode, "积分");
            helper.setText(R.id.tv_goods_mode, "积分");
            helper.setText(R.id.tv_goods_price, String.valueOf((int) item.getShopPrice()));
            helper.setText(R.id.tv_goods_price_vip, String.valueOf((int) item.getMemberPrice()));
        }
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_goods_image), item.getGoodsImg());
        // The sold count is appended to the label as is, so 12 gives "已售12".
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sold_count, "已售" + item.getSoldCount());
    }
}
