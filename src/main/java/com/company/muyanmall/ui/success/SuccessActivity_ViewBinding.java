/*
 * Binds a SuccessActivity to its layout in the same way as the login binding. It fills the two
 * TextView fields that show the amount and the pay method. It routes clicks on the back, home and
 * order buttons to onClickBack, onClickHome and onClickOrder through debouncing listeners. The
 * button views are kept so that unbind can remove their listeners. unbind clears every reference
 * and throws if it is called twice.
 */
package com.company.muyanmall.ui.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View btnBackView;

  private View btnHomeView;

  private View btnOrderView;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws here at bind time, so initData can
    // later set text on both fields without null checks.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayFrom = Utils.findRequiredViewAsType(source, R.id.tv_pay_from, "field 'tvPayFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onClickOrder'");
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // The first unbind nulls target, which makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvPayFrom = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
