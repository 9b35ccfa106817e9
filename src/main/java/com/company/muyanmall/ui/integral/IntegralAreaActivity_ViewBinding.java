/*
 * Connects IntegralAreaActivity's four annotated view fields and its back-button click by looking
 * up each view by id under a root view and writing it into the activity. unbind later clears those
 * fields, and the click listener, in the reverse direction.
 */
package com.company.muyanmall.ui.integral;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class IntegralAreaActivity_ViewBinding implements Unbinder {
  private IntegralAreaActivity target;

  private View btnBackView;

  public IntegralAreaActivity_ViewBinding(IntegralAreaActivity target) {
    // The decor view only holds these ids once the activity's content view is set, so this must
    // run after that.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralAreaActivity_ViewBinding(IntegralAreaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one fast
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralAreaActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.banner = null;
    target.refreshLayout = null;

    // Removing the listener drops its hold on the activity through target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
