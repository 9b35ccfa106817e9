/*
 * Binds the refund screen's views to the activity's fields and routes the back and submit taps to
 * onClickBack and onClickSubmit, following the Butter Knife binding pattern. The constructor looks
 * up each required view under the given root, which defaults to the window's decor view, and
 * throws if one is missing. unbind clears the same fields and listeners and may run only once per
 * binding.
 */
package com.company.muyanmall.ui.my.order.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private ApplyForRefundActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View btnBackView;

  private View tvSubmitView;

  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvCargoStatus = Utils.findRequiredViewAsType(source, R.id.tv_cargo_status, "field 'tvCargoStatus'", TextView.class);
    target.ll_cargo_status = Utils.findRequiredViewAsType(source, R.id.ll_cargo_status, "field 'll_cargo_status'", LinearLayoutCompat.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvPayFrom = Utils.findRequiredViewAsType(source, R.id.tv_pay_from, "field 'tvPayFrom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // Butter Knife's debouncing listener drops extra taps that arrive right after a click, on top
    // of the isFastClick check in onClickSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForRefundActivity target = this.target;
    // Calling unbind twice fails fast rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCargoStatus = null;
    target.ll_cargo_status = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsInfo = null;
    target.tvPayFrom = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.etRefundReason = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes that capture target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
