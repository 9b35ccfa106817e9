/*
 * Binds tvInfo and the back and go-to-main click targets of PartnerLevelSuccessActivity to its
 * layout. The constructor finds each view by id, failing if one is absent, and sets debouncing
 * listeners that call the activity. unbind may run once; it nulls tvInfo and removes both
 * listeners.
 */
package com.company.muyanmall.ui.my.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class PartnerLevelSuccessActivity_ViewBinding implements Unbinder {
  private PartnerLevelSuccessActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View backClickView;

  private View gotoMainClickView;

  public PartnerLevelSuccessActivity_ViewBinding(PartnerLevelSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerLevelSuccessActivity_ViewBinding(final PartnerLevelSuccessActivity target,
      View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_main, "method 'onClickGotoMain'");
    gotoMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoMain();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerLevelSuccessActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    gotoMainClickView.setOnClickListener(null);
    gotoMainClickView = null;
  }
}
