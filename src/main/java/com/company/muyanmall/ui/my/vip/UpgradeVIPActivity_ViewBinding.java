/*
 * Connects UpgradeVIPActivity's @BindView fields and @OnClick methods to real views. The
 * constructor finds each required view under source, casts it and assigns it to the activity. Each
 * clickable view gets a DebouncingOnClickListener that forwards to onOnClick, onClickBack or
 * onClickUpgradeVIP, and it is also kept in one of the view fields here. unbind uses those fields
 * later to detach the listeners and clears the activity's fields; a second unbind throws
 * IllegalStateException.
 */
package com.company.muyanmall.ui.my.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

/**
 * <p>描述：升级VIP</p>
 */
public class UpgradeVIPActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and uses that null to detect a repeated call.
     */
    private UpgradeVIPActivity target;

    /**
     * These references exist only so unbind can remove listeners; for btn_back and btn_vip, which
     * have no field on the activity, they are the only references.
     */
    private View view2131296408;
    private View view2131296471;
    private View view2131296499;
    private View view2131296498;
    private View view2131296505;
    private View view2131296960;
    private View view2131296962;
    private View view2131296983;

    public UpgradeVIPActivity_ViewBinding(UpgradeVIPActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public UpgradeVIPActivity_ViewBinding(final UpgradeVIPActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field, and the method where there is one, so a missing view
        // produces an error that says what it was bound for.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_score_pay, "field 'cbScorePay' and method 'onOnClick'");
        target.cbScorePay = Utils.castView(view, R.id.cb_score_pay, "field 'cbScorePay'", CheckBox.class);
        view2131296499 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_rmb_pay, "field 'cbRmbPay' and method 'onOnClick'");
        target.cbRmbPay = Utils.castView(view, R.id.cb_rmb_pay, "field 'cbRmbPay'", CheckBox.class);
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnClick(v);
            }
        });
        // Rows forward to the same onOnClick as their checkboxes, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.ll_score_pay, "field 'llScorePay' and method 'onOnClick'");
        target.llScorePay = Utils.castView(view, R.id.ll_score_pay, "field 'llScorePay'", LinearLayoutCompat.class);
        view2131296962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rmb_pay, "field 'llRmbPay' and method 'onOnClick'");
        target.llRmbPay = Utils.castView(view, R.id.ll_rmb_pay, "field 'llRmbPay'", LinearLayoutCompat.class);
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnClick(v);
            }
        });
        target.tvScorePay = Utils.findRequiredViewAsType(source, R.id.tv_score_pay, "field 'tvScorePay'", TextView.class);
        target.tvRmbPay = Utils.findRequiredViewAsType(source, R.id.tv_rmb_pay, "field 'tvRmbPay'", TextView.class);
        target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
        target.tvRmbTitle = Utils.findRequiredViewAsType(source, R.id.tv_rmb_title, "field 'tvRmbTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onOnClick'");
        target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayoutCompat.class);
        view2131296983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'cbWxPay' and method 'onOnClick'");
        target.cbWxPay = Utils.castView(view, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnClick(v);
            }
        });
        target.tvWxTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_title, "field 'tvWxTitle'", TextView.class);
        // btn_back and btn_vip are bound only for clicks and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        // Debouncing here keeps a fast double tap from calling onClickUpgradeVIP, and so
        // submitting, twice.
        view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onClickUpgradeVIP'");
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpgradeVIP();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so a second unbind hits the null check and throws.
        UpgradeVIPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code must not touch them
        // once unbind has run.
        target.tvInfo = null;
        target.cbScorePay = null;
        target.cbRmbPay = null;
        target.llScorePay = null;
        target.llRmbPay = null;
        target.tvScorePay = null;
        target.tvRmbPay = null;
        target.tvScoreTitle = null;
        target.tvRmbTitle = null;
        target.llWxPay = null;
        target.cbWxPay = null;
        target.tvWxTitle = null;

        // Removing each listener also drops the view's link back to the activity through the
        // anonymous listener.
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
    }
}
