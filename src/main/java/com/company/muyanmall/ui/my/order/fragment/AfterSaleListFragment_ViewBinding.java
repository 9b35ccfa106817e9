/*
 * Butter Knife binding for the fragment: the constructor finds the list and the swipe layout by id
 * in the given view and stores them in the fragment's fields, failing if either is missing or of
 * the wrong type. unbind nulls both fields and the target, so a second call throws.
 */
package com.company.muyanmall.ui.my.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class AfterSaleListFragment_ViewBinding implements Unbinder {
  private AfterSaleListFragment target;

  public AfterSaleListFragment_ViewBinding(AfterSaleListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
