/*
 * Connects MyFansActivity to its layout. The constructor fills the three count text views, the
 * recycler and the swipe layout, and attaches debouncing listeners that forward back and
 * invitation-code taps. unbind undoes all of it, once.
 */
package com.company.muyanmall.ui.my.extend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class MyFansActivity_ViewBinding implements Unbinder {
    private MyFansActivity target;

    private View view7f090098;
    private View view7f0900a0;

    /**
     * Searches from the decor view, so binding must come after setContentView.
     */
    public MyFansActivity_ViewBinding(MyFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
        this.target = target;

        View view;
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        // All five lookups are required, so a layout missing rv_list or swipe_layout fails here
        // rather than later in initData.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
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
     * Nulls target before releasing anything, so a repeated call throws IllegalStateException.
     * Once it returns, the activity's bound fields are null, and nothing running later may use
     * them.
     */
    @Override
    public void unbind() {
        MyFansActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tvTeam = null;
        target.tvFirst = null;
        target.tvSecond = null;
        target.recyclerView = null;
        target.swipe_layout = null;

        // Removing the listeners drops each anonymous class's captured reference to the activity.
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
    }
}
