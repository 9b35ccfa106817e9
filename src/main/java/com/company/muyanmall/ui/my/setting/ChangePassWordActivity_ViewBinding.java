/*
 * Ties ChangePassWordActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up the three password inputs and three clickable views and installs listeners
 * that forward to the activity; unbind undoes all of it. The clickable views are kept in fields
 * only so unbind can detach their listeners.
 */
package com.company.muyanmall.ui.my.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  private View backView;

  private View forgetPasswordView;

  private View submitView;

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // Binds against the window's decor view, so the lookups cover the whole content set from the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType throws an exception
    // naming the field from the quoted description, so a renamed layout id shows up at bind time.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset has run, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClickForgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
