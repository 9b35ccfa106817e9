/*
 * Ties SetPayPassWordActivity's three inputs, the code button and three click handlers to layout
 * views, and releases them in unbind. One lookup binds the code button both as a field and as a
 * click source. The clickable views are kept so unbind can clear their listeners.
 */
package com.company.muyanmall.ui.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class SetPayPassWordActivity_ViewBinding implements Unbinder {
  private SetPayPassWordActivity target;

  private View btnCodeView;

  private View backView;

  private View completeView;

  public SetPayPassWordActivity_ViewBinding(SetPayPassWordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPassWordActivity_ViewBinding(final SetPayPassWordActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPassword'", EditText.class);
    View view;
    // One lookup serves both roles, so the description names both the field and the method for the
    // exception thrown when btn_code is missing.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClickCode'");
    // castView checks that the found view is a Button before assigning btnCode.
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // Each DebouncingOnClickListener ignores a click that arrives before the previous click's
    // posted reset has run, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClickComplete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComplete();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPassWordActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    // Clearing btnCode here is what the null check in onTimer guards against.
    target.btnCode = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
