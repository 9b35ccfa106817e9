/*
 * Looks up the fragment's list and refresh views by id when constructed and nulls them in unbind;
 * a second unbind throws because the target has already been released.
 */
package com.company.muyanmall.ui.my.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // Fails with a message naming the field if the view is missing or has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
