/*
 * Binds WithdrawalDetailsActivity's list and refresh-layout fields and routes clicks on the back
 * button to onClickBack through a debouncing listener. The back button is kept so that unbind can
 * remove its listener. unbind nulls every reference and throws if it is called a second time.
 */
package com.company.muyanmall.ui.my.withdrawal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailsActivity target;

  private View view7f090098;

  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailsActivity_ViewBinding(final WithdrawalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if rv_list or swipe_layout is missing or is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_layout = null;

    // Clearing the listener drops the anonymous listener's reference to target.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
