/*
 * Assigns the activity's view fields and later clears them. The one-argument constructor searches
 * the whole window through its decor view, and the two-argument one looks up each id under the
 * given root view. unbind nulls every field and drops the activity, and any later unbind call
 * throws.
 */
package com.company.muyanmall.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class GoodsConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null is how a second unbind call is detected.
   */
  private GoodsConfirmOrderActivity target;

  public GoodsConfirmOrderActivity_ViewBinding(GoodsConfirmOrderActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsConfirmOrderActivity_ViewBinding(GoodsConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root view or the view is of another type.
    // The quoted field name is used in that error message.
    target.rv_confirm_order = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'rv_confirm_order'", RecyclerView.class);
    target.et_c_o_remarks = Utils.findRequiredViewAsType(source, R.id.et_c_o_remarks, "field 'et_c_o_remarks'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_c_o_name = Utils.findRequiredViewAsType(source, R.id.tv_c_o_name, "field 'tv_c_o_name'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_c_o_phone = Utils.findRequiredViewAsType(source, R.id.tv_c_o_phone, "field 'tv_c_o_phone'", TextView.class);
    target.tv_c_o_address = Utils.findRequiredViewAsType(source, R.id.tv_c_o_address, "field 'tv_c_o_address'", TextView.class);
    target.tv_c_o_freight = Utils.findRequiredViewAsType(source, R.id.tv_c_o_freight, "field 'tv_c_o_freight'", TextView.class);
    target.rl_tv_c_o_freight = Utils.findRequiredViewAsType(source, R.id.rl_tv_c_o_freight, "field 'rl_tv_c_o_freight'", TextView.class);
    target.tv_c_o_total_money = Utils.findRequiredViewAsType(source, R.id.tv_c_o_total_money, "field 'tv_c_o_total_money'", TextView.class);
    target.rl_tv_c_o_total_money = Utils.findRequiredViewAsType(source, R.id.rl_tv_c_o_total_money, "field 'rl_tv_c_o_total_money'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    target.rl_c_o_address = Utils.findRequiredViewAsType(source, R.id.rl_c_o_address, "field 'rl_c_o_address'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsConfirmOrderActivity target = this.target;
    // A second unbind on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference lets it be collected after unbind.
    this.target = null;

    // Nulling the fields releases the views, so the activity holds no views after unbind.
    target.rv_confirm_order = null;
    target.et_c_o_remarks = null;
    target.iv_back = null;
    target.tv_c_o_name = null;
    target.tv_submit = null;
    target.tv_c_o_phone = null;
    target.tv_c_o_address = null;
    target.tv_c_o_freight = null;
    target.rl_tv_c_o_freight = null;
    target.tv_c_o_total_money = null;
    target.rl_tv_c_o_total_money = null;
    target.tvSetting = null;
    target.rl_c_o_address = null;
    target.rl_bottom = null;
  }
}
