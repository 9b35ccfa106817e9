/*
 * Binds the auth screen's layout views into AuthActivity's fields and attaches click listeners
 * that forward to its click methods. The constructor looks up each id under a root view and casts
 * it to the field's type. For clickable views it also stores the view so unbind can later detach
 * its listener. unbind nulls every field and listener and throws if the bindings are already
 * cleared.
 */
package com.company.muyanmall.ui.my.auth;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View view7f0901d5;

  private View view7f0901d4;

  private View view7f0900d5;

  private View view7f090098;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'etBankCardNo'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAfterName = Utils.findRequiredViewAsType(source, R.id.et_bank_after_name, "field 'etBankAfterName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.llPrevious, "field 'llPrevious'", LinearLayoutCompat.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayoutCompat.class);
    // Views with both a field and a click method are looked up once, cast for the field, and kept
    // in a view7f field for unbind.
    view = Utils.findRequiredView(source, R.id.imgFrom, "field 'imgFrom' and method 'onClickImageFrom'");
    target.imgFrom = Utils.castView(view, R.id.imgFrom, "field 'imgFrom'", AppCompatImageView.class);
    view7f0901d5 = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickImageBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageBack();
      }
    });
    target.tvFromInfo = Utils.findRequiredViewAsType(source, R.id.tvFromInfo, "field 'tvFromInfo'", AppCompatTextView.class);
    target.tvBackInfo = Utils.findRequiredViewAsType(source, R.id.tvBackInfo, "field 'tvBackInfo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    // btn_back has no field in the activity, so only its listener is wired and kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etId = null;
    target.etBankCardNo = null;
    target.etBankName = null;
    target.etBankAfterName = null;
    target.etPhone = null;
    target.llPrevious = null;
    target.llNext = null;
    target.imgFrom = null;
    target.imgBack = null;
    target.tvFromInfo = null;
    target.tvBackInfo = null;
    target.btnSubmit = null;

    // Clearing the listeners drops their references to the activity.
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
