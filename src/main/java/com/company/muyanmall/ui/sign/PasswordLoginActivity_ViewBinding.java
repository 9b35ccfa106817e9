/*
 * Connects a PasswordLoginActivity to its layout. The constructor looks up the phone and password
 * inputs by id and writes them into the activity's fields. It also finds five clickable views and
 * routes each one's clicks to a single activity method through a debouncing listener. It keeps the
 * activity and those five views so that unbind can later detach the listeners and drop every
 * reference. Binding needs the layout already in place, since a missing id makes the lookup throw,
 * and unbind may run only once.
 */
package com.company.muyanmall.ui.sign;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the other
   * view fields.
   */
  private View btnBackView;

  private View tvSmsLoginView;

  private View tvForgetPasswordView;

  private View tvRegisterView;

  private View btnLoginView;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or if it is not an EditText; the quoted text names the field
    // in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has handled
    // the accepted one, so a fast double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'onClickSMSLogin'");
    tvSmsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSMSLogin();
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
    PasswordLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer points into the unbound layout.
    target.etPhone = null;
    target.etPassword = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSmsLoginView.setOnClickListener(null);
    tvSmsLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
