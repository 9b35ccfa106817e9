/*
 * Connects SettingActivity's annotated fields and click handlers to views looked up by id under a
 * root view, and releases them in unbind. The constructor looks up every required view by id and
 * fills the activity's fields. It keeps each clickable view in its own field so unbind can later
 * remove its listener. Each listener is a DebouncingOnClickListener, which ignores repeated clicks
 * that arrive in quick succession, and it forwards the click to the matching activity method.
 */
package com.company.muyanmall.ui.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View btnExitView;
  private View backView;
  private View cacheView;
  private View updateView;
  private View changePasswordView;
  private View setPayPasswordView;
  
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception that is thrown if the view is missing or
    // has the wrong type.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // btn_exit is both a field and a click target, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClickExit'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    // Each clickable view is kept here because unbind needs it to remove the listener.
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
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
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onClickCache'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClickUpdate'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onClickChangePassWord'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_pay_password, "method 'onClickSetPayPassWord'");
    setPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetPayPassWord();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tvVersion = null;
    target.btnExit = null;

    // Clearing the listeners drops the anonymous listeners, which hold the captured target, so the
    // views stop referring to the activity.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    backView.setOnClickListener(null);
    backView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    setPayPasswordView.setOnClickListener(null);
    setPayPasswordView = null;
  }
}
