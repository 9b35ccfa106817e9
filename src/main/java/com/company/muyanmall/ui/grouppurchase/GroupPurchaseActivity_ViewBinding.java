/*
 * Connects the activity's annotated fields and click methods to views found by id under a root
 * view, and undoes it in unbind. Each lookup must succeed, and both buttons get debounced
 * listeners that call back into the activity.
 */
package com.company.muyanmall.ui.grouppurchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class GroupPurchaseActivity_ViewBinding implements Unbinder {
  private GroupPurchaseActivity target;

  private View btnBackView;
  private View btnShareView;

  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPurchaseActivity_ViewBinding(final GroupPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener wraps the handler, so rapid repeat taps reach onClickBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  public void unbind() {
    GroupPurchaseActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.banner = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
