/*
 * Connects CustomerActivity's annotated fields to the views in its layout and hooks the back
 * button to onClickBack, then undoes all of it in unbind. The one-argument constructor searches
 * the activity window's decor view; the two-argument one does the lookups, each of which requires
 * the view to exist with the expected type. After unbind the fields are null, and a second unbind
 * throws.
 */
package com.company.muyanmall.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f090098;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCopyWX = Utils.findRequiredViewAsType(source, R.id.tv_copy_wx, "field 'tvCopyWX'", TextView.class);
    target.tvCopyWXInfo = Utils.findRequiredViewAsType(source, R.id.tv_copy_wx_info, "field 'tvCopyWXInfo'", TextView.class);
    target.tvCopyQQ = Utils.findRequiredViewAsType(source, R.id.tv_copy_qq, "field 'tvCopyQQ'", TextView.class);
    target.tvCopyQQInfo = Utils.findRequiredViewAsType(source, R.id.tv_copy_qq_info, "field 'tvCopyQQInfo'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-arms, so a quick
    // double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCopyWX = null;
    target.tvCopyWXInfo = null;
    target.tvCopyQQ = null;
    target.tvCopyQQInfo = null;
    target.llPhone = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity held through the button.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
