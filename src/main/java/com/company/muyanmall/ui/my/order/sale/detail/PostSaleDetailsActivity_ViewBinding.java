/*
 * Connects PostSaleDetailsActivity to its layout. The constructor looks up each view by id under a
 * root view, writes it into the matching activity field, and for five views attaches a
 * DebouncingOnClickListener that calls the activity's click method. Those five clickable views are
 * also kept in their own fields, because unbind needs them to remove the listeners after the
 * activity fields are cleared. unbind must follow the constructor exactly once; a second call
 * throws.
 */
package com.company.muyanmall.ui.my.order.sale.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class PostSaleDetailsActivity_ViewBinding implements Unbinder {
  private PostSaleDetailsActivity target;

  private View view7f090098;

  private View view7f0900d5;

  private View view7f09028c;

  private View view7f090525;

  private View view7f09051c;

  public PostSaleDetailsActivity_ViewBinding(PostSaleDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PostSaleDetailsActivity_ViewBinding(final PostSaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing or the view
    // has another type, so a layout change reports which field broke.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.llCompanyNo = Utils.findRequiredViewAsType(source, R.id.ll_company_no, "field 'llCompanyNo'", LinearLayoutCompat.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName' and method 'onClickLogisticsCompany'");
    target.llCompanyName = Utils.castView(view, R.id.ll_company_name, "field 'llCompanyName'", LinearLayoutCompat.class);
    // Kept so that unbind can detach this listener; the same pattern repeats for the other four
    // clickable views.
    view7f09028c = view;
    // The debouncing listener ignores a click that arrives right after another, so rapid taps do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogisticsCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvReturnWay = Utils.findRequiredViewAsType(source, R.id.tv_return_way, "field 'tvReturnWay'", TextView.class);
    target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
    target.llCompanyId = Utils.findRequiredViewAsType(source, R.id.ll_company_id, "field 'llCompanyId'", LinearLayoutCompat.class);
    target.tvCompanyId = Utils.findRequiredViewAsType(source, R.id.tv_company_id, "field 'tvCompanyId'", TextView.class);
    target.llCompanyNames = Utils.findRequiredViewAsType(source, R.id.ll_company_names, "field 'llCompanyNames'", LinearLayoutCompat.class);
    target.tvCompanyNames = Utils.findRequiredViewAsType(source, R.id.tv_company_names, "field 'tvCompanyNames'", TextView.class);
    // btn_back has no field in the activity; this reference is the only one the binding keeps.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onClickKefu'");
    view7f090525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field first, so a repeated call sees null and
    // throws instead of clearing twice.
    PostSaleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the views after unbinding.
    target.tvStatus = null;
    target.tvMessage = null;
    target.tvLogisticsCompany = null;
    target.llCompanyNo = null;
    target.llCompanyName = null;
    target.btnSubmit = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsInfo = null;
    target.tvOrder = null;
    target.tvCreateTime = null;
    target.tvArea = null;
    target.tvReturnWay = null;
    target.etLogisticsNumber = null;
    target.llCompanyId = null;
    target.tvCompanyId = null;
    target.llCompanyNames = null;
    target.tvCompanyNames = null;

    // Removing the listeners drops their hold on the activity, since each anonymous listener
    // captured target.
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
  }
}
