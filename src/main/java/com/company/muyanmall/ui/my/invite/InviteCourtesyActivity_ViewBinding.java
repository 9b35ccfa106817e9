/*
 * Binds InviteCourtesyActivity's annotated fields to views in its window and wires five clickable
 * views to the matching handler methods, keeping references to those views so unbind can detach
 * them. Every lookup is required, so the activity's content view must be set before this is
 * constructed. unbind may run only once and clears the fields and listeners it set.
 */
package com.company.muyanmall.ui.my.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class InviteCourtesyActivity_ViewBinding implements Unbinder {
  private InviteCourtesyActivity target;

  private View rlYqznView;
  private View btnBackView;
  private View llInvitationRecordView;
  private View btnRegisterView;
  private View btnPayView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public InviteCourtesyActivity_ViewBinding(InviteCourtesyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCourtesyActivity_ViewBinding(final InviteCourtesyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvToolbar = Utils.findRequiredViewAsType(source, R.id.rv_toolbar, "field 'rvToolbar'", RelativeLayout.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.imgLog = Utils.findRequiredViewAsType(source, R.id.img_log, "field 'imgLog'", ImageView.class);
    // rl_yqzn is both a bound field and a click target, so it is found once, cast, and also kept
    // in rlYqznView.
    view = Utils.findRequiredView(source, R.id.rl_yqzn, "field 'rlYqzn' and method 'onClickYqzn'");
    target.rlYqzn = Utils.castView(view, R.id.rl_yqzn, "field 'rlYqzn'", RelativeLayout.class);
    rlYqznView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after an earlier one, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYqzn();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivXiala = Utils.findRequiredViewAsType(source, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
    // btn_back and the buttons below are click targets only; each is stored just so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_record, "method 'onClickLog'");
    llInvitationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLog();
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
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickPay'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCourtesyActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views.
    target.scrollView = null;
    target.llBottom = null;
    target.rvToolbar = null;
    target.imgBig = null;
    target.imgLog = null;
    target.rlYqzn = null;
    target.viewPager = null;
    target.ivXiala = null;

    // Removes each click listener, since each listener captures the activity.
    rlYqznView.setOnClickListener(null);
    rlYqznView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llInvitationRecordView.setOnClickListener(null);
    llInvitationRecordView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
