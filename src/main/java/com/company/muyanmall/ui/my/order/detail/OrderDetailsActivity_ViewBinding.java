/*
 * Binds OrderDetailsActivity to its layout. The constructor looks up every required view by id,
 * stores each in the matching activity field, and attaches debouncing click listeners to twelve
 * views. Ten of those forward to the shared onClick(View), so the activity tells them apart by the
 * view it receives. ll_fast_mail_info goes to onClickLogisticsInfo and btn_back to onClickBack.
 * Each clickable view is also kept in a private field so unbind can remove its listener. unbind
 * then nulls every activity field and may be called only once.
 */
package com.company.muyanmall.ui.my.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    private OrderDetailsActivity target;
    /**
     * These twelve fields hold the clickable views only so unbind can detach their listeners;
     * nothing else in this class reads them.
     */
    private View view2131297962;
    private View view2131297086;
    private View view2131295823;
    private View view2131295840;
    private View view2131296571;
    private View view2131297853;
    private View view2131295856;
    private View view2131298485;
    private View view2131295883;
    private View view2131296977;
    private View view2131296408;
    private View view2131296999;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Resolves views from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found with findRequiredView, cast to
        // the field type with castView, saved, then given a listener.
        View view;
        // rv_list is both the recyclerView field and a click target for onClick. The description
        // names both, so a missing or mistyped view reports the right member.
        view = Utils.findRequiredView(source, R.id.rv_list, "field 'recyclerView' and method 'onClick'");
        target.recyclerView = Utils.castView(view, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        view2131297962 = view;
        // The listener passes the clicked view as p0, which onClick uses to tell sources apart.
        // Debouncing drops taps that come too soon after an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no handler use findRequiredViewAsType, which fails if the view is absent or
        // of another class.
        target.tvOrderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_details_title, "field 'tvOrderDetailsTitle'", TextView.class);
        target.tvOrderDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_info, "field 'tvOrderDetailsInfo'", TextView.class);
        target.llOrderDetailsBG = Utils.findRequiredViewAsType(source, R.id.ll_order_details_bg, "field 'llOrderDetailsBG'", LinearLayout.class);
        target.ll_new_view = Utils.findRequiredViewAsType(source, R.id.ll_new_view, "field 'll_new_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_look_logistics, "field 'tvLookLogistics' and method 'onClick'");
        target.tvLookLogistics = Utils.castView(view, R.id.tv_look_logistics, "field 'tvLookLogistics'", TextView.class);
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The refund, cancel, delete, repurchase, pay, confirm-receipt and appraise views follow
        // the same pattern, and all land in the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_apply_for_refund, "field 'tvApplyForRefund' and method 'onClick'");
        target.tvApplyForRefund = Utils.castView(view, R.id.tv_apply_for_refund, "field 'tvApplyForRefund'", TextView.class);
        view2131295823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        view2131295840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onClick'");
        target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repurchase, "field 'tvRepurchase' and method 'onClick'");
        target.tvRepurchase = Utils.castView(view, R.id.tv_repurchase, "field 'tvRepurchase'", TextView.class);
        view2131297853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131295856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt' and method 'onClick'");
        target.tvConfirmReceipt = Utils.castView(view, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt'", TextView.class);
        view2131298485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise' and method 'onClick'");
        target.tvAppraise = Utils.castView(view, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
        view2131295883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_fast_mail_info is the one LinearLayout click target, and it calls the no-argument
        // onClickLogisticsInfo instead of onClick.
        view = Utils.findRequiredView(source, R.id.ll_fast_mail_info, "field 'llFastMailInfo' and method 'onClickLogisticsInfo'");
        target.llFastMailInfo = Utils.castView(view, R.id.ll_fast_mail_info, "field 'llFastMailInfo'", LinearLayout.class);
        view2131296977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogisticsInfo();
            }
        });
        // From here through tvSetting the views are display-only, so unbind only has to null the
        // activity field for each.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_c_o_name, "field 'tvUsername'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_c_o_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_c_o_address, "field 'tvAddress'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
        target.tvInputLogistics = Utils.findRequiredViewAsType(source, R.id.tv_input_logistics, "field 'tvInputLogistics'", TextView.class);
        target.tvViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tvViewDetails'", TextView.class);
        target.tv_pay_from = Utils.findRequiredViewAsType(source, R.id.tv_pay_from, "field 'tv_pay_from'", TextView.class);
        target.ll_create_time = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'll_create_time'", LinearLayout.class);
        target.ll_pay_date = Utils.findRequiredViewAsType(source, R.id.ll_pay_date, "field 'll_pay_date'", LinearLayout.class);
        target.ll_delivery_time = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'll_delivery_time'", LinearLayout.class);
        target.ll_receive_time = Utils.findRequiredViewAsType(source, R.id.ll_receive_time, "field 'll_receive_time'", LinearLayout.class);
        target.ll_pay_from = Utils.findRequiredViewAsType(source, R.id.ll_pay_from, "field 'll_pay_from'", LinearLayout.class);
        target.tvTrace = Utils.findRequiredViewAsType(source, R.id.tv_trace, "field 'tvTrace'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
        target.tvCallUp = Utils.findRequiredViewAsType(source, R.id.tv_call_up, "field 'tvCallUp'", TextView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
        // btn_back is bound only as a click target; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // rl_c_o_address also has no field, yet it shares onClick, so onClick must handle this
        // view's id as well.
        view = Utils.findRequiredView(source, R.id.rl_c_o_address, "method 'onClick'");
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // reset.
        OrderDetailsActivity target = this.target;
        // A second call throws IllegalStateException rather than touching fields already set to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity no longer reaches its views through these fields and must not
        // use them.
        target.recyclerView = null;
        target.tvOrderDetailsTitle = null;
        target.tvOrderDetailsInfo = null;
        target.llOrderDetailsBG = null;
        target.ll_new_view = null;
        target.tvLookLogistics = null;
        target.tvApplyForRefund = null;
        target.tvCancelOrder = null;
        target.tvDeleteOrder = null;
        target.tvRepurchase = null;
        target.tvPay = null;
        target.tvConfirmReceipt = null;
        target.tvAppraise = null;
        target.llFastMailInfo = null;
        target.tvUsername = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvOrderNumber = null;
        target.tvOrderNo = null;
        target.tvGoodsMoney = null;
        target.tvDeliverMoney = null;
        target.tvTotalMoney = null;
        target.tvCreateTime = null;
        target.tvPayDate = null;
        target.tvDeliveryTime = null;
        target.tvReceiveTime = null;
        target.tvInputLogistics = null;
        target.tvViewDetails = null;
        target.tv_pay_from = null;
        target.ll_create_time = null;
        target.ll_pay_date = null;
        target.ll_delivery_time = null;
        target.ll_receive_time = null;
        target.ll_pay_from = null;
        target.tvTrace = null;
        target.tvTime = null;
        target.tvContactService = null;
        target.tvCallUp = null;
        target.tvSetting = null;

        // Each stored view loses its listener, since every listener captures target, and then the
        // field is cleared. Dropping one of these lines while keeping its binding would leave that
        // view holding the activity.
        view2131297962.setOnClickListener(null);
        view2131297962 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131295823.setOnClickListener(null);
        view2131295823 = null;
        view2131295840.setOnClickListener(null);
        view2131295840 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131297853.setOnClickListener(null);
        view2131297853 = null;
        view2131295856.setOnClickListener(null);
        view2131295856 = null;
        view2131298485.setOnClickListener(null);
        view2131298485 = null;
        view2131295883.setOnClickListener(null);
        view2131295883 = null;
        view2131296977.setOnClickListener(null);
        view2131296977= null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
    }
}
