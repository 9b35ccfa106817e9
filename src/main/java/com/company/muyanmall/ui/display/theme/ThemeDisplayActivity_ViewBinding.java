/*
 * Connects the theme activity's annotated fields and its back button to views found by id under a
 * root view, and detaches them again on unbind. The one-argument constructor uses the window's
 * decor view as that root. unbind can run only once; after it the target is null, and a second
 * call throws IllegalStateException.
 */
package com.company.muyanmall.ui.display.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class ThemeDisplayActivity_ViewBinding implements Unbinder {
    private ThemeDisplayActivity target;

    private View btnBack;

    public ThemeDisplayActivity_ViewBinding(ThemeDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThemeDisplayActivity_ViewBinding(final ThemeDisplayActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.rv_top_sales = Utils.findRequiredViewAsType(source, R.id.rv_top_sales, "field 'rv_top_sales'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.imgLocationName = Utils.findRequiredViewAsType(source, R.id.imgLocationName, "field 'imgLocationName'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        btnBack = view;
        // The debouncing listener drops rapid repeat taps before calling onClickBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        ThemeDisplayActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rv_top_sales = null;
        target.tvTitle = null;
        target.banner = null;
        target.refreshLayout = null;
        target.imgLocationName = null;

        // The listener is removed so the back button no longer reaches the activity after unbind.
        btnBack.setOnClickListener(null);
        btnBack = null;
    }
}
