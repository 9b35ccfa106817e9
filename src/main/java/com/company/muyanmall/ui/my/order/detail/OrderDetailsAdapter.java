/*
 * Binds each order line item into its row: goods image, name, quantity, attribute text, and a
 * price whose form depends on the item's area and on the signed-in user's member level. The level
 * is read from MainApplication each time a row is bound, so a changed level only shows once rows
 * are bound again.
 */
package com.company.muyanmall.ui.my.order.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.OrderDetailsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @describe 订单详情
 */
public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> {

    public OrderDetailsAdapter(int layoutResId, List<OrderDetailsBean> data) {
        super(layoutResId, data);
    }

    public OrderDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.img_goods),
                item.getGoodsLogo());
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        int areaId = item.getAreaId();
        // Level "1" shows the market price and level "2" shows the member price. For any other
        // level, or for an area other than 1 or 2, this method sets no price text.
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        if (areaId == 1) {
            if ("1".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_price, "￥" + String.format("%.2f", item.getMarketPrice()));
            } else if ("2".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_price, "￥" + String.format("%.2f", item.getMemberPrice()));
            }
        } else if (areaId == 2) {
            if ("1".equals(memberLevelId)) {
                // Area 2 prices are points, and the int cast drops the fraction: 99.9 shows as
                // "积分99". Area 1 instead formats to two decimals, so 12.5 gives "￥12.50".
                helper.setText(R.id.tv_goods_price, "积分" + (int) item.getMarketPrice());
            } else if ("2".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_price, "积分" + (int) item.getMemberPrice());
            }
        }
        helper.setText(R.id.tv_count, "x" + item.getAmount());
        helper.setText(R.id.tv_specifications, item.getAttributeRelation());
    }
}
