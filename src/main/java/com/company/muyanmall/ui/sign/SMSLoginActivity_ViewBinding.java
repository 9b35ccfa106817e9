/*
 * Connects SMSLoginActivity to its layout. It finds the phone and code fields and the send-code
 * button, and sets click listeners that forward each button and link to its handler in the
 * activity. It keeps the views it listens to, so unbind can remove each listener and null each
 * field; a second unbind throws.
 */
package com.company.muyanmall.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  private SMSLoginActivity target;

  private View btnCodeView;
  private View btnBackView;
  private View tvPasswordLoginView;
  private View tvForgetPasswordView;
  private View tvRegisterView;
  private View btnLoginView;

  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    // The decor view of the activity's window is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClickCode'");
    // btn_code is found once, cast for the field and reused as the click target.
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // Debouncing listeners drop clicks on any debounced view until the next main-thread pass
    // enables them again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onClickPasswordLogin'");
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPasswordLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClickForgetPassword'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    SMSLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    // The activity's fields become null here, so code such as onTimer that runs afterwards must
    // check btnCode for null.
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;

    // Each listener is removed before its view reference is dropped, so no click reaches the
    // activity afterwards.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
