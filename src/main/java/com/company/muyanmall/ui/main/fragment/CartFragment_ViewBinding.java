/*
 * Binds CartFragment's edit label, tab layout and view pager from the inflated view, and routes
 * clicks on the label to onViewClicked through ButterKnife's debouncing listener; unbind reverses
 * every step.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.google.android.material.tabs.TabLayout;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    /**
     * Kept so unbind can still detach the click listener after the fragment's own field has been
     * nulled.
     */
    private View tvCartEditView;

    public CartFragment_ViewBinding(CartFragment target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this view, findRequiredView fails with this description, so the
        // error names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_cart_edit, "field 'tv_cart_edit' and method 'onViewClicked'");
        target.tv_cart_edit = Utils.castView(view, R.id.tv_cart_edit, "field 'tv_cart_edit'", TextView.class);
        tvCartEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cart_edit = null;
        target.tabLayout = null;
        target.vpViewpager = null;

        tvCartEditView.setOnClickListener(null);
        tvCartEditView = null;
    }
}
