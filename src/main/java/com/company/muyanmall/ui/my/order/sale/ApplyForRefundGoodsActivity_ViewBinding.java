/*
 * Connects ApplyForRefundGoodsActivity's view fields and its back and submit handlers to the
 * activity's view tree through Butter Knife, and undoes this in unbind.
 */
package com.company.muyanmall.ui.my.order.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ApplyForRefundGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ApplyForRefundGoodsActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View btnBackView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so the content layout must be set before binding.
   */
  public ApplyForRefundGoodsActivity_ViewBinding(ApplyForRefundGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForRefundGoodsActivity_ViewBinding(final ApplyForRefundGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field given in this string.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvCargoStatus = Utils.findRequiredViewAsType(source, R.id.tv_cargo_status, "field 'tvCargoStatus'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvPayFrom = Utils.findRequiredViewAsType(source, R.id.tv_pay_from, "field 'tvPayFrom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives straight after another one, then calls
    // the activity's handler.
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
    ApplyForRefundGoodsActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvCargoStatus = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsInfo = null;
    target.tvPayFrom = null;
    target.tvPrice = null;
    target.etRefundReason = null;
    target.tvFreight = null;

    // Removing the listeners keeps the views from holding the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
