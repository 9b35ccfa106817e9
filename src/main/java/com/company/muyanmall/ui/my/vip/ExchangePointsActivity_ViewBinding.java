/*
 * Connects an ExchangePointsActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and fills the activity's text, image, edit and radio fields. It also
 * attaches debounced click listeners that forward taps to the activity's handler methods. Each
 * clicked view is kept in a private field so that unbind can detach its listener later. unbind
 * clears the activity's view fields, removes all seven listeners and drops the target, and it may
 * run only once per binding.
 */
package com.company.muyanmall.ui.my.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ExchangePointsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields and handlers are bound. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ExchangePointsActivity target;

  /**
   * The views that get click listeners are held here only so unbind can remove those listeners.
   * Each one is set in the constructor.
   */
  private View view7f090396;

  private View view7f090397;

  private View view7f090098;

  private View view7f09053d;

  private View view7f0900a7;

  private View view7f0900c8;

  private View view7f09051c;

  @UiThread
  public ExchangePointsActivity_ViewBinding(ExchangePointsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangePointsActivity_ViewBinding(final ExchangePointsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitleAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_address, "field 'tvTitleAddress'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // The radio button is looked up once, cast for the field and also given a click listener. Both
    // radio buttons reach the same onCheckedChanged handler, each passing itself as the argument.
    view = Utils.findRequiredView(source, R.id.rb_bbb, "field 'rbBBB' and method 'onCheckedChanged'");
    target.rbBBB = Utils.castView(view, R.id.rb_bbb, "field 'rbBBB'", RadioButton.class);
    view7f090396 = view;
    // DebouncingOnClickListener ignores taps that arrive right after a previous one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gm, "field 'rbGM' and method 'onCheckedChanged'");
    target.rbGM = Utils.castView(view, R.id.rb_gm, "field 'rbGM'", RadioButton.class);
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // This view only needs a click handler, so no activity field is assigned. The reference stored
    // next exists only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_records, "method 'onClickExchangeRecords'");
    view7f09053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeRecords();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert_submit, "method 'onClickConvertSubmit'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConvertSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_album, "method 'onClickSaveAlbum'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangePointsActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call throws instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding. Code that
    // reads them afterwards sees null.
    target.tvScale = null;
    target.tvAddress = null;
    target.tvTitleAddress = null;
    target.tvMsg = null;
    target.imgCode = null;
    target.rbBBB = null;
    target.rbGM = null;
    target.etAddress = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity and would keep it reachable through its view.
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f09053d.setOnClickListener(null);
    view7f09053d = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
  }
}
