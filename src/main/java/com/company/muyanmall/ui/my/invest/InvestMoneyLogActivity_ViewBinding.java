/*
 * Connects InvestMoneyLogActivity to its layout. It finds rv_list and swipe_layout into the
 * activity's fields and routes debounced clicks on btn_back to onClickBack. unbind clears those
 * fields and the listener, and a second call throws.
 */
package com.company.muyanmall.ui.my.invest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class InvestMoneyLogActivity_ViewBinding implements Unbinder {
  private InvestMoneyLogActivity target;

  private View btnBackView;

  public InvestMoneyLogActivity_ViewBinding(InvestMoneyLogActivity target) {
    // Searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public InvestMoneyLogActivity_ViewBinding(final InvestMoneyLogActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    // Fails with the field name in the message if swipe_layout is missing or is not a
    // SwipeRefreshLayout.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    InvestMoneyLogActivity target = this.target;
    // Guards against running unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_layout = null;

    // Removes the listener, which holds the activity, before releasing the view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
