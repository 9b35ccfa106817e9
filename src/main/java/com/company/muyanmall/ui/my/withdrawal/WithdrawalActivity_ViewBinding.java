/*
 * Connects WithdrawalActivity's fields and click handlers to views in its layout. The constructors
 * look up each required view by id, assign it to the activity's fields and attach debouncing
 * listeners that call onClickBack, onClickTips and onClickSubmit. The three clickable views are
 * kept so that unbind can detach their listeners. unbind then clears every reference and may run
 * only once.
 */
package com.company.muyanmall.ui.my.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view7f090098;

  private View view7f0901f0;

  private View view7f0900d5;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // string names the field in that error.
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCardNo'", TextView.class);
    target.tvServicePercentMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_percent_money, "field 'tvServicePercentMoney'", TextView.class);
    target.tvServicePercent = Utils.findRequiredViewAsType(source, R.id.tv_service_percent, "field 'tvServicePercent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread has handled the
    // first one. This keeps a double tap on submit from calling onClickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tips, "method 'onClickTips'");
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashBalance = null;
    target.tvBankCardNo = null;
    target.tvServicePercentMoney = null;
    target.tvServicePercent = null;
    target.tvTips = null;
    target.etMoney = null;

    // Removing the listeners breaks each view's reference back to target through the anonymous
    // listener.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
