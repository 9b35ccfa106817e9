/*
 * Connects InvestMoneyActivity to its layout. It fills eight view fields, and it routes clicks on
 * the six payment rows and check boxes to onClickPayMethod, on back to onClickBack, on the log
 * link to onClickInvestMoneyLog, and on submit to onClickSubmit. Each clickable view is kept in a
 * private field so unbind can remove its listener. unbind also clears the activity's fields, and
 * it can run only once.
 */
package com.company.muyanmall.ui.my.invest;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class InvestMoneyActivity_ViewBinding implements Unbinder {
  private InvestMoneyActivity target;

  /**
   * Keeps the views that have listeners. The back, log and submit views have no field on the
   * activity and are held only here.
   */
  private View llWxView;

  private View llZfbView;

  private View llUnionpayView;

  private View cbWxView;

  private View cbZfbView;

  private View cbUnionpayView;

  private View btnBackView;

  private View tvInvestMoneyLogView;

  private View btnSubmitView;

  public InvestMoneyActivity_ViewBinding(InvestMoneyActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public InvestMoneyActivity_ViewBinding(final InvestMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // One lookup serves both the field and the listener. castView checks that the found view is a
    // LinearLayout, and the description string names the field for the error if it is not.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWX' and method 'onClickPayMethod'");
    target.llWX = Utils.castView(view, R.id.ll_wx, "field 'llWX'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onClickPayMethod can switch on its id.
        target.onClickPayMethod(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZFB' and method 'onClickPayMethod'");
    target.llZFB = Utils.castView(view, R.id.ll_zfb, "field 'llZFB'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPayMethod(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unionpay, "field 'llUnionpay' and method 'onClickPayMethod'");
    target.llUnionpay = Utils.castView(view, R.id.ll_unionpay, "field 'llUnionpay'", LinearLayout.class);
    llUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPayMethod(clicked);
      }
    });
    // The check boxes go through the same method. If a user taps an already checked box, CheckBox
    // toggles it off first, and onClickPayMethod then sets it back to checked.
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWX' and method 'onClickPayMethod'");
    target.cbWX = Utils.castView(view, R.id.cb_wx, "field 'cbWX'", CheckBox.class);
    cbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPayMethod(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cbZFB' and method 'onClickPayMethod'");
    target.cbZFB = Utils.castView(view, R.id.cb_zfb, "field 'cbZFB'", CheckBox.class);
    cbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPayMethod(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_unionpay, "field 'cbUnionpay' and method 'onClickPayMethod'");
    target.cbUnionpay = Utils.castView(view, R.id.cb_unionpay, "field 'cbUnionpay'", CheckBox.class);
    cbUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPayMethod(clicked);
      }
    });
    // The back, log and submit views are found only to attach listeners, so no type cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invest_money_log, "method 'onClickInvestMoneyLog'");
    tvInvestMoneyLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickInvestMoneyLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    btnSubmitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, which
    // keeps a quick double tap from sending two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    InvestMoneyActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tv_title = null;
    target.etMoney = null;
    target.llWX = null;
    target.llZFB = null;
    target.llUnionpay = null;
    target.cbWX = null;
    target.cbZFB = null;
    target.cbUnionpay = null;

    // Each listener holds the activity, so it is removed before the stored view is released.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llUnionpayView.setOnClickListener(null);
    llUnionpayView = null;
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    cbZfbView.setOnClickListener(null);
    cbZfbView = null;
    cbUnionpayView.setOnClickListener(null);
    cbUnionpayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvInvestMoneyLogView.setOnClickListener(null);
    tvInvestMoneyLogView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
