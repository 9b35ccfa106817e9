/*
 * Butter Knife binding for the exchange screen. It copies the views with the listed ids into the
 * activity's fields and routes the back and submit clicks to the activity's handlers. unbind
 * reverses this and can run only once per binding.
 */
package com.company.muyanmall.ui.my.order.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

/**
 * description ：申请换货
 */
public class ApplyForExchangeGoodsActivity_ViewBinding implements Unbinder {
    private ApplyForExchangeGoodsActivity target;

    private View btnBackView;
    private View submitView;

    public ApplyForExchangeGoodsActivity_ViewBinding(ApplyForExchangeGoodsActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyForExchangeGoodsActivity_ViewBinding(final ApplyForExchangeGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.tvCargoStatus = Utils.findRequiredViewAsType(source, R.id.tv_cargo_status, "field 'tvCargoStatus'", TextView.class);
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        btnBackView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // handling finishes, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyForExchangeGoodsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvCargoStatus = null;
        target.imgGoods = null;
        target.tvGoodsName = null;
        target.tvGoodsInfo = null;
        target.etRefundReason = null;

        // Removes the click listeners so the views no longer hold anonymous classes that reference
        // the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
