/*
 * Binds one after-sale record to a row of the order item layout: shop and goods details, a unit
 * price and line total, a status label and at most one action button. Each bind first hides every
 * action button, then the withdraw status decides which one to show, so a recycled row never keeps
 * buttons from an earlier record. How prices read depends on the record's area id and the current
 * user's member level. The two buttons that can appear both open the after-sale details screen, in
 * different modes.
 */
package com.company.muyanmall.ui.my.order.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.AfterSaleBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class AfterSaleListAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {
    private AfterSalesListPresenter mPresenter;

    public AfterSaleListAdapter(int layoutResId, List<AfterSaleBean> data) {
        super(layoutResId, data);
    }

    public AfterSaleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AfterSaleListAdapter(int layoutResId, AfterSalesListPresenter presenter) {
        super(layoutResId);
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {
        if (item != null) {
            helper.setText(R.id.tv_shop_name, item.getShopName());
            // All ten buttons start gone, so a status outside 1 to 4 leaves the row with no action
            // button at all.
            helper.setGone(R.id.tv_look_logistics, false);
            helper.setGone(R.id.tv_apply_for_refund, false);
            helper.setGone(R.id.tv_cancel_order, false);
            helper.setGone(R.id.tv_delete_order, false);
            helper.setGone(R.id.tv_pay, false);
            helper.setGone(R.id.tv_confirm_receipt, false);
            helper.setGone(R.id.tv_appraise, false);
            helper.setGone(R.id.tv_repurchase, false);
            helper.setGone(R.id.tv_input_logistics, false);
            helper.setGone(R.id.tv_view_details, false);

            // Read again on every bind, so a change of member level shows on the next redraw;
            // level "1" selects the market price and level "2" the member price in both price
            // switches below.
            String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();

            ImageLoaderUtils.display(mContext, helper.getView(R.id.img_goods), item.getGoodsLogo());
            helper.setText(R.id.tv_goods_name, item.getGoodsName());

            // Area 1 formats the price as a yuan amount with two decimals, e.g. 12.5 gives ￥12.50;
            // area 2 prints it as a whole number after a text prefix, so 12.5 becomes 12 by
            // truncation.
            switch (item.getAreaId()) {
                case 1: {
                    if ("1".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_price, "￥" + String.format("%.2f", item.getMarketPrice()));

                    } else if ("2".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_price, "￥" + String.format("%.2f", item.getMemberPrice()));
                    }
                }
                break;
                case 2: {
                    if ("1".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_price, "积分" + (int) item.getMarketPrice());
                    } else if ("2".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_price, "积分" + (int) item.getMemberPrice());
                    }
                }
                break;
            }
            helper.setText(R.id.tv_goods_quantity, "x" + item.getAmount());
            helper.setText(R.id.tv_specs, item.getAttributeRelation());

            // Status 2 depends on whether an express number exists: without one the user is
            // offered the logistics input button, with one only the details button.
            switch (item.getWithdrawStatus()) {
                case 1: {
                    helper.setText(R.id.tv_state, "处理中");
                    helper.setGone(R.id.tv_view_details, true);
                }
                break;
                case 2: {
                    helper.setText(R.id.tv_state, "申请通过");
                    if (item.getExpressNumber() == null) {
                        helper.setGone(R.id.tv_input_logistics, true);
                    } else {
                        helper.setGone(R.id.tv_view_details, true);
                    }
                }
                break;
                case 3: {
                    helper.setText(R.id.tv_state, "申请失败");
                    helper.setGone(R.id.tv_view_details, true);
                }
                break;
                case 4: {
                    helper.setText(R.id.tv_state, "完成");
                    helper.setGone(R.id.tv_view_details, true);
                }
                break;
            }

            // The line total multiplies the chosen price by the quantity before formatting; e.g.
            // 12.5 × 3 gives ￥37.50 in area 1, while area 2 casts 37.5 to 37 after multiplying,
            // not per unit.
            switch (item.getAreaId()) {
                case 1: {
                    if ("1".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_money, "￥" + String.format("%.2f", item.getMarketPrice() * item.getAmount()));

                    } else if ("2".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_money, "￥" + String.format("%.2f", item.getMemberPrice() * item.getAmount()));
                    }
                }
                break;
                case 2: {
                    if ("1".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_money, "积分" + (int) (item.getMarketPrice() * item.getAmount()));
                    } else if ("2".equals(memberLevelId)) {
                        helper.setText(R.id.tv_goods_money, "积分" + (int) (item.getMemberPrice() * item.getAmount()));
                    }
                }
                break;
            }

            helper.setText(R.id.tv_count, String.valueOf(item.getAmount()));
            // Listeners are reattached on each bind so they capture this row's record; the input
            // button passes the whole record with false, the details button only the child order
            // id with true.
            helper.getView(R.id.tv_input_logistics).setOnClickListener(v -> PagerEnter.gotoPostSaleDetailsActivity(mContext, item,false));
            helper.getView(R.id.tv_view_details).setOnClickListener(v -> PagerEnter.gotoPostSaleDetailsActivity(mContext, item.getChildOrderId(), true));
        }
    }

}
