/*
 * Binds FindIssueActivity's text field and image grid from its layout and routes the back and
 * submit buttons to onClickBack and onClickSubmit through debouncing listeners. unbind clears the
 * two fields, removes both listeners and nulls target, so calling it twice throws
 * IllegalStateException.
 */
package com.company.muyanmall.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class FindIssueActivity_ViewBinding implements Unbinder {
  private FindIssueActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View view7f090098;

  private View view7f0905f9;

  @UiThread
  public FindIssueActivity_ViewBinding(FindIssueActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindIssueActivity_ViewBinding(final FindIssueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted name appears in that error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view7f0905f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindIssueActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;

    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
  }
}
