/*
 * Binds each row of an order list: shop, goods, unit price and line total, with prices chosen by
 * the order's area and the user's member level, plus a status label and only the action buttons
 * that status allows. It wires those buttons either to screen navigation or to presenter requests
 * behind confirmation dialogs. Binding also writes the row's address id, order id and displayed
 * total into fields, so the getters reflect the row bound most recently. Cancel, delete and
 * confirm-receipt call the presenter, which only the constructor taking a presenter sets.
 */
package com.company.muyanmall.ui.my.order.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.ui.my.order.list.OrderListPresenter;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Receives the cancel, delete and confirm-receipt requests sent from row dialogs.
     */
    OrderListPresenter mPresenter;
    /**
     * Text of the total shown in the most recently bound row, read back from its view near the end
     * of convert.
     */
    private String money;
    private String payFrom;
    private String userAddressId;
    private String orderId;
    private String remarks;
    private String memberLevelId;
    public String getPayFrom() {
        return payFrom;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getMoney() {
        return money;
    }

    public OrderListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public OrderListAdapter(int layoutResId,OrderListPresenter presenter) {
        super(layoutResId);
        this.mPresenter = presenter;
    }

    /**
     * Runs for every row bound, and row views are reused, so each view it touches has to be set or
     * reset on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // A null item binds nothing.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_shop_name,item.getShopName());
        //设置不可见
        helper.setGone(R.id.tv_look_logistics,false);
        // All action buttons start hidden because row views are reused; the status switch below
        // turns back on only the ones that status allows.
        helper.setGone(R.id.tv_apply_for_refund,false);
        helper.setGone(R.id.tv_cancel_order,false);
        helper.setGone(R.id.tv_delete_order,false);
        helper.setGone(R.id.tv_pay,false);
        helper.setGone(R.id.tv_confirm_receipt,false);
        helper.setGone(R.id.tv_appraise,false);
        helper.setGone(R.id.tv_repurchase,false);
        helper.setGone(R.id.tv_input_logistics,false);
        helper.setGone(R.id.tv_view_details,false);
        // The member level is read from the logged-in user on every bind; only "1" (market price)
        // and "2" (member price) select a price below.
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        // Copied into locals so the dialog callbacks send this row's order and inventory ids.
        String childOrderId = item.getChildOrderId();
        String inventoryId = String.valueOf(item.getInventoryId());
        userAddressId = item.getAddressId();
        orderId = item.getChildOrderId();
        // Remarks are always reset to an empty string.
        remarks = "";
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.img_goods),item.getGoodsLogo());
        helper.setText(R.id.tv_goods_name,item.getGoodsName());

        // Area 1 prices in currency with two decimals, so member price 12.5 shows "￥12.50". Area 2
        // prices in points cast to int, so 99.9 shows "积分99". Any other area or member level sets
        // no price text.
        int areaId = item.getAreaId();
        if (areaId == 1) {
            if ("1".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_price, "￥" + String.format("%.2f",item.getMarketPrice()));
            } else if ("2".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_price, "￥" + String.format("%.2f",item.getMemberPrice()));
            }
        } else if (areaId == 2) {
            if ("1".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_price, "积分" + (int) item.getMarketPrice());
            } else if ("2".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_price, "积分" + (int) item.getMemberPrice());
            }
        }
        helper.setText(R.id.tv_goods_quantity, "x" + item.getAmount());
        helper.setText(R.id.tv_specs, item.getAttributeRelation());
        // Each status sets its label and shows its buttons. Statuses 6 to 9 show no buttons, and a
        // value outside 0–9 sets neither a label nor buttons.
        switch (item.getOrderStatus()) {
            case 0:
                helper.setText(R.id.tv_state, "已取消");
                helper.setGone(R.id.tv_delete_order, true);
                break;
            case 1:
                helper.setText(R.id.tv_state, "等待付款");
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_pay, true);
                break;
            case 2:
                helper.setText(R.id.tv_state, "待收货");
                helper.setGone(R.id.tv_look_logistics, true);
                helper.setGone(R.id.tv_confirm_receipt, true);
                break;
            case 3:
                helper.setText(R.id.tv_state,"待发货");
                helper.setGone(R.id.tv_apply_for_refund, true);
                break;
            case 4:
                helper.setText(R.id.tv_state, "交易成功");
                helper.setGone(R.id.tv_delete_order, true);
                helper.setGone(R.id.tv_repurchase, true);
                helper.setGone(R.id.tv_appraise, true);
                break;
            // Status 5 uses the same label and buttons as status 4, except that appraise stays
            // hidden.
            case 5:
                helper.setText(R.id.tv_state, "交易成功");
                helper.setGone(R.id.tv_delete_order, true);
                helper.setGone(R.id.tv_repurchase, true);
                helper.setGone(R.id.tv_appraise, false);
                break;
            case 6:
                helper.setText(R.id.tv_state, "处理中");
                break;
            case 7:
                helper.setText(R.id.tv_state, "申请失败");
                break;
            case 8:
                helper.setText(R.id.tv_state, "完成");
                break;
            case 9:
                helper.setText(R.id.tv_state, "申请通过");
                break;
        }
        // The total is unit price times amount, chosen the same way as the unit price. Area 1 with
        // market price 12.5 and amount 3 gives "￥37.50". Area 2 with 33.4 and amount 3 gives
        // 100.2, which is truncated to "积分100".
        if (areaId == 1) {
            if ("1".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_money, "￥" + String.format("%.2f",item.getMarketPrice() * item.getAmount()));
            } else if ("2".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_money, "￥" + String.format("%.2f",item.getMemberPrice() * item.getAmount()));
            }
        } else if (areaId == 2) {
            if ("1".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_money, "积分" + (int)(item.getMarketPrice() * item.getAmount()));
            } else if ("2".equals(memberLevelId)) {
                helper.setText(R.id.tv_goods_money, "积分" + (int)(item.getMemberPrice() * item.getAmount()));
            }
        }

        // Reads back the total text just shown, e.g. "￥37.50"; if no branch above set it, this is
        // whatever text the view already held.
        money = ((TextView) helper.getView(R.id.tv_goods_money)).getText().toString();
        helper.setText(R.id.tv_count, String.valueOf(item.getAmount()));
        // Listeners are replaced on every bind so a click acts on the item now shown in the row.
        helper.getView(R.id.tv_look_logistics).setOnClickListener(v -> {
            PagerEnter.gotoLogisticsInfoActivity(mContext,item.getChildOrderId());
        });

        //申请退款
        helper.getView(R.id.tv_apply_for_refund).setOnClickListener(v -> {
            // Status 3 goes straight to the refund form; any other status goes to choosing a
            // service type first.
            if (item.getOrderStatus() == 3) {
                PagerEnter.gotoApplyForRefundActivity(mContext,item);
            } else {
                PagerEnter.gotoServiceTypeActivity(mContext,item);
            }
        });

        helper.getView(R.id.tv_cancel_order).setOnClickListener(v -> {
            new MessageDialog.Builder(((FragmentActivity) v.getContext())).setMessage("要取消该订单吗?").setCancel("暂不取消").setListener(new MessageDialog.OnListener() {

                @Override
                public void onConfirm(BaseDialog dialog) {
                    // Requests status "0", the value the status switch labels as cancelled.
                    mPresenter.updateOrderStatusRequest(childOrderId,inventoryId,"0");
                }

                @Override
                public void onCancel(BaseDialog dialog) {

                }
            }).show();

        });

        helper.getView(R.id.tv_delete_order).setOnClickListener(v -> {
            // Statuses 4 and 5 only get a toast; only status 0 opens the delete confirmation.
            if (item.getOrderStatus() == 4 || item.getOrderStatus() == 5) {
                ToastUtils.showLong("该功能暂未开放，敬请期待");
            }
            if (item.getOrderStatus() == 0) {
                // 交易成功和交易关闭时，删除订单按钮显示
                new MessageDialog.Builder(((FragmentActivity) v.getContext())).setMessage("确认删除订单").setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        mPresenter.delOrderInfoRequest(childOrderId,inventoryId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
            }
        });
        helper.getView(R.id.tv_confirm_receipt).setOnClickListener(v -> {
            new MessageDialog.Builder(((FragmentActivity) v.getContext())).setMessage("确定收到货了吗?").setListener(new MessageDialog.OnListener() {

                @Override
                public void onConfirm(BaseDialog dialog) {
                    // Requests status "4", the value the status switch labels as a successful
                    // transaction.
                    mPresenter.updateOrderStatusRequest(childOrderId,inventoryId,"4");
                }

                @Override
                public void onCancel(BaseDialog dialog) {

                }
            }).show();
        });

        helper.getView(R.id.tv_appraise).setOnClickListener(v -> {
            PagerEnter.gotoEditAppraiseActivity(mContext,item);
        });
        helper.getView(R.id.tv_repurchase).setOnClickListener(v -> {
            //跳转商品详情
            PagerEnter.gotoGoodsDetailsActivity(mContext,item.getGoodsId());
        });
        // The pay button opens order details with the same call as the row's detail area below,
        // rather than paying from the list.
        helper.getView(R.id.tv_pay).setOnClickListener(v -> {
            //跳转订单详情
            PagerEnter.gotoOrderDetailsActivity(mContext,item.getChildOrderId(),false);
        });
        helper.getView(R.id.ll_order_details).setOnClickListener(v -> {
            //跳转订单详情
            PagerEnter.gotoOrderDetailsActivity(mContext,item.getChildOrderId(), false);
        });
    }
}
