/*
 * Connects RegisterActivity to its layout. It looks up each view by id, assigns the EditText,
 * CheckBox and Button fields, and installs listeners that forward clicks, and changes to the
 * visibility checkbox, to the activity's handler methods. It keeps the views it listens to, so
 * unbind can remove every listener and null every field; after that the binding cannot be unbound
 * again.
 */
package com.company.muyanmall.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call then throws.
   */
  private RegisterActivity target;

  /**
   * These views are kept only so that unbind can detach the listeners set in the constructor.
   */
  private View btnCodeView;
  private View cbVisibilityView;
  private View btnBackView;
  private View tvLoginView;
  private View btnRegisterView;
  private View tvArgumentUserView;
  private View tvArgumentPlatformView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etCountyCode = Utils.findRequiredViewAsType(source, R.id.et_county_code, "field 'etCountyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbArgument = Utils.findRequiredViewAsType(source, R.id.cb_argument, "field 'cbArgument'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClickCode'");
    // btn_code is both a field and a click target, so the view is found once, cast for the field
    // and reused for the listener.
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until it re-enables itself on
    // the next main-thread pass; the activity's own isFastClick check is applied on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    // The visibility checkbox has no field; only its change listener is set, which passes the box
    // and its new state on to the activity.
    view = Utils.findRequiredView(source, R.id.cb_visibility, "method 'onCheckedChangedVisibility'");
    cbVisibilityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedVisibility(p0, p1);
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
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickLogin'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument_user, "method 'onClickArgumentUser'");
    tvArgumentUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArgumentUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument_platform, "method 'onClickArgumentPlatform'");
    tvArgumentPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArgumentPlatform();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind is rejected here rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields become null here, so any code in the activity that runs later, such as
    // onTimer, must check them for null.
    target.etPhone = null;
    target.etCode = null;
    target.etInviteCode = null;
    target.etCountyCode = null;
    target.etPassword = null;
    target.cbArgument = null;
    target.btnCode = null;

    // Each listener is removed before its view reference is dropped, so these views no longer call
    // back into the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    ((CompoundButton) cbVisibilityView).setOnCheckedChangeListener(null);
    cbVisibilityView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvArgumentUserView.setOnClickListener(null);
    tvArgumentUserView = null;
    tvArgumentPlatformView.setOnClickListener(null);
    tvArgumentPlatformView = null;
  }
}
