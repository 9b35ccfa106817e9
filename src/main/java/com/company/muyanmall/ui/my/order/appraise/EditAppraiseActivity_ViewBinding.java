/*
 * Connects the review screen's fields to their layout views, and its back and submit buttons to
 * onClickBack and onClickSubmit, each through a DebouncingOnClickListener. The two button views
 * are kept in fields so that unbind can remove their listeners, and unbind also nulls all eight
 * view fields on the activity.
 */
package com.company.muyanmall.ui.my.order.appraise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class EditAppraiseActivity_ViewBinding implements Unbinder {
  private EditAppraiseActivity target;

  private View view7f090098;

  private View view7f0905f9;

  public EditAppraiseActivity_ViewBinding(EditAppraiseActivity target) {
    // With no explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditAppraiseActivity_ViewBinding(final EditAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the layout lacks the id or the view has a different type, so layout
    // and fields must agree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvDescribeMsg = Utils.findRequiredViewAsType(source, R.id.tv_describe_msg, "field 'tvDescribeMsg'", TextView.class);
    target.ratingBarDescribe = Utils.findRequiredViewAsType(source, R.id.rating_bar_describe, "field 'ratingBarDescribe'", AppCompatRatingBar.class);
    target.cb_anonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity, "field 'cb_anonymity'", CheckBox.class);
    target.et_appraise_info = Utils.findRequiredViewAsType(source, R.id.et_appraise_info, "field 'et_appraise_info'", EditText.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view7f0905f9 = view;
    // DebouncingOnClickListener filters rapid repeat taps, in addition to the isFastClick check
    // inside onClickSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    EditAppraiseActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDescribeMsg = null;
    target.ratingBarDescribe = null;
    target.cb_anonymity = null;
    target.et_appraise_info = null;
    target.img_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_info = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the activity.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
  }
}
