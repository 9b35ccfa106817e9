/*
 * Wires FindFragment's three view fields and three click handlers from a root view, and clears
 * them on unbind. The constructor attaches debouncing listeners that call onClickMailList,
 * onClickFindIssue and onClickIM. It keeps each clicked view in a field so unbind can detach its
 * listener.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View view2131296800;

  private View view2131296801;

  private View view2131296808;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_find_head, "method 'onClickMailList'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMailList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find_issue, "method 'onClickFindIssue'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFindIssue();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im, "method 'onClickIM'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIM();
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // unbind works only once; a second call throws IllegalStateException because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rl_view = null;

    // Removing the listeners stops these views from holding the fragment through the click
    // handlers.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}
