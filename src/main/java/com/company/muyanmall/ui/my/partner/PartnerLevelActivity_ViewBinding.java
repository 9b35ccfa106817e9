/*
 * Connects PartnerLevelActivity's @BindView fields and @OnClick methods to the views of its
 * layout. The constructor looks up each required view, casts it into the activity's field and
 * installs debouncing click listeners that forward to the activity. It keeps the clickable views
 * so that unbind can detach their listeners and null every bound field. unbind may run only once,
 * and afterwards the activity's view fields are null.
 */
package com.company.muyanmall.ui.my.partner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class PartnerLevelActivity_ViewBinding implements Unbinder {
  private PartnerLevelActivity target;

  /**
   * These click-target views are retained only so unbind can clear their listeners.
   */
  private View cbAClickView;

  private View cbBClickView;

  private View backClickView;

  private View submitClickView;

  private View argumentClickView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public PartnerLevelActivity_ViewBinding(PartnerLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerLevelActivity_ViewBinding(final PartnerLevelActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_vip_member_details = Utils.findRequiredViewAsType(source, R.id.tv_vip_member_details, "field 'tv_vip_member_details'", TextView.class);
    target.tv_primary_partner_details = Utils.findRequiredViewAsType(source, R.id.tv_primary_partner_details, "field 'tv_primary_partner_details'", TextView.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", ViewGroup.class);
    target.rl_a = Utils.findRequiredViewAsType(source, R.id.rl_a, "field 'rl_a'", ViewGroup.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    View view;
    // cb_a is both a bound field and a click target, so it is looked up once, cast into the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cb_a, "field 'cb_a' and method 'onClickCheck'");
    target.cb_a = Utils.castView(view, R.id.cb_a, "field 'cb_a'", CheckBox.class);
    cbAClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on submit sends one
    // order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_b, "field 'cb_b' and method 'onClickCheck'");
    target.cb_b = Utils.castView(view, R.id.cb_b, "field 'cb_b'", CheckBox.class);
    cbBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickUpgradeVIP'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpgradeVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onClickArgument'");
    argumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArgument();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerLevelActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
    target.tv_vip_member_details = null;
    target.tv_primary_partner_details = null;
    target.ll_vip = null;
    target.rl_a = null;
    target.view_line = null;
    target.cb_a = null;
    target.cb_b = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    cbAClickView.setOnClickListener(null);
    cbAClickView = null;
    cbBClickView.setOnClickListener(null);
    cbBClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    argumentClickView.setOnClickListener(null);
    argumentClickView = null;
  }
}
