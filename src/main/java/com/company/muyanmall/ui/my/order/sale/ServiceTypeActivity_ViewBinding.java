/*
 * Connects ServiceTypeActivity's three goods views and its four click handlers to the activity's
 * view tree through Butter Knife, and clears them in unbind.
 */
package com.company.muyanmall.ui.my.order.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ServiceTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ServiceTypeActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View btnBackView;
  private View tvNoNeedView;
  private View llRefundView;
  private View llBarterView;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTypeActivity_ViewBinding(final ServiceTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // Each click goes through DebouncingOnClickListener, which drops an immediate repeat before
    // calling the matching handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_need, "method 'onClickNoNeed'");
    tvNoNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onClickRefund'");
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_barter, "method 'onClickBarter'");
    llBarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBarter();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTypeActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsInfo = null;

    // Removing the listeners stops the views from referring to the finished activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvNoNeedView.setOnClickListener(null);
    tvNoNeedView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    llBarterView.setOnClickListener(null);
    llBarterView = null;
  }
}
