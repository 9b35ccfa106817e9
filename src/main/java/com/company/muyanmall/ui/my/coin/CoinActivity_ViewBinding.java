/*
 * Connects CoinActivity's annotated fields and click handlers to views in a layout. The
 * constructor looks up each required id under the source view and writes the seven view fields
 * straight onto the activity. It also sets debouncing click listeners that call the matching
 * handler methods. It keeps its own references to the five clickable views so that unbind can
 * detach their listeners. unbind clears the activity fields and may run only once.
 */
package com.company.muyanmall.ui.my.coin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CoinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private CoinActivity target;

  /**
   * These five fields are kept only so that unbind can remove each view's click listener.
   */
  private View view2131296408;

  private View view2131297536;

  private View view2131297666;

  private View view2131297798;

  private View view2131297749;

  public CoinActivity_ViewBinding(CoinActivity target) {
    // The decor view is the root of the activity window, so the lookups find the content views
    // once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CoinActivity_ViewBinding(final CoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tvFrozen'", TextView.class);
    target.tvMentioning = Utils.findRequiredViewAsType(source, R.id.tv_mentioning, "field 'tvMentioning'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131296408 = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "method 'onClickCashOut'");
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCashOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invest, "method 'onClickInvest'");
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInvest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_info, "method 'onClickTotalInfo'");
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTotalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reserve_info, "method 'onClickReserveInfo'");
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReserveInfo();
      }
    });
  }

  @Override
  public void unbind() {
    CoinActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that touches them must not run
    // after unbind.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTotal = null;
    target.tvFrozen = null;
    target.tvMentioning = null;
    target.tvHistory = null;
    target.tvReserve = null;

    // Clearing each listener drops the view's reference back to the target activity.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
