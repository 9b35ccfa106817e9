/*
 * Binds ProfitActivity's total text view and recycler as required views, and forwards debounced
 * back taps to onClickBack; unbind releases them once.
 */
package com.company.muyanmall.ui.my.extend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ProfitActivity_ViewBinding implements Unbinder {
    private ProfitActivity target;

    private View view7f090098;

    /**
     * Searches from the decor view, so the content view must already be set.
     */
    public ProfitActivity_ViewBinding(ProfitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        this.target = target;

        View view;
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException. The bound fields are
     * then nulled, and the back listener is removed to drop its captured reference to the
     * activity.
     */
    @Override
    public void unbind() {
        ProfitActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tvIntegral = null;
        target.recyclerView = null;

        view7f090098.setOnClickListener(null);
        view7f090098 = null;
    }
}
