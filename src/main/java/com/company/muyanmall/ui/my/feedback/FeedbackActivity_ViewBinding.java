/*
 * Binds FeedbackActivity's annotated fields to views in the given root and wires the back and
 * submit taps to onClickBack and onClickSubmit. unbind clears those fields and both listeners; it
 * may run only once.
 */
package com.company.muyanmall.ui.my.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnBackView;
  private View tvSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etFeedbackInfo = Utils.findRequiredViewAsType(source, R.id.et_feedback_info, "field 'etFeedbackInfo'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    // The listeners go through DebouncingOnClickListener, so a second tap posted at nearly the
    // same moment is dropped.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of quietly clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackInfo = null;
    target.tvCount = null;
    target.etPhone = null;
    target.recyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
