/*
 * Wires ExtendActivity to its layout with ButterKnife. The constructor looks up four required text
 * views and assigns them straight into the activity's package-private fields. It also looks up
 * five clickable views and gives each a debouncing listener that forwards to the matching
 * annotated method. Each clickable view is kept in its own field so unbind can detach its listener
 * later. Binding happens once in the constructor, and unbind reverses it and may run only once.
 */
package com.company.muyanmall.ui.my.extend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ExtendActivity_ViewBinding implements Unbinder {
    private ExtendActivity target;

    private View view7f090098;
    private View view7f0905d8;
    private View view7f0902b8;
    private View view7f0902cb;
    private View view7f0900a0;

    /**
     * Searches from the window's decor view, so the activity must already have set its content
     * view; otherwise the required lookups fail.
     */
    public ExtendActivity_ViewBinding(ExtendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExtendActivity_ViewBinding(final ExtendActivity target, View source) {
        this.target = target;

        View view;
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        // findRequiredView fails with a message naming the method when the id is absent from the
        // layout. DebouncingOnClickListener ignores further clicks until the main thread has run
        // again, so a quick double tap on back calls finish once.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClickRewardStandard'");
        view7f0905d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRewardStandard();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profit, "method 'onClickProfit'");
        view7f0902b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProfit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_team, "method 'onClickTeam'");
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_code, "method 'onClickCode'");
        view7f0900a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCode();
            }
        });
    }

    /**
     * Clears target before anything else, so a second call hits the null check and throws instead
     * of touching released views. It then nulls the activity's bound fields and removes each click
     * listener. The anonymous listeners capture the final target, so removing them stops the views
     * from holding the activity.
     */
    @Override
    public void unbind() {
        ExtendActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tvIntegral = null;
        target.tvTeam = null;
        target.tvFirst = null;
        target.tvSecond = null;

        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f0905d8.setOnClickListener(null);
        view7f0905d8 = null;
        view7f0902b8.setOnClickListener(null);
        view7f0902b8 = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
    }
}
