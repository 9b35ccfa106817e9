/*
 * Binds ExchangeRecordsActivity to its layout. It fills the list and refresh-layout fields from
 * required views and wires the back button to onClickBack through a debounced listener. unbind
 * reverses this once by nulling the fields and removing the listener, and a second call throws.
 */
package com.company.muyanmall.ui.my.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ExchangeRecordsActivity_ViewBinding implements Unbinder {
  private ExchangeRecordsActivity target;

  private View view7f090098;

  @UiThread
  public ExchangeRecordsActivity_ViewBinding(ExchangeRecordsActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordsActivity_ViewBinding(final ExchangeRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    // Kept only so unbind can detach the listener.
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordsActivity target = this.target;
    // target doubles as the already-unbound flag, because it is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
