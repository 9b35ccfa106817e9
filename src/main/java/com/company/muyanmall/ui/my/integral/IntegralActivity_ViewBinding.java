/*
 * Connects IntegralActivity to its views. It looks up rv_list into the activity's recyclerView
 * field and attaches a debounced click on btn_back that calls onClickBack. unbind undoes both
 * steps.
 */
package com.company.muyanmall.ui.my.integral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View btnBackView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the root for every view lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaches the listener, because it holds a reference to the activity, before the stored view
    // is dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
