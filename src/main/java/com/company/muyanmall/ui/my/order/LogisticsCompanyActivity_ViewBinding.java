/*
 * Wires the logistics-company screen's views: it finds the list view for the recyclerView field
 * and routes back-button taps to onClickBack, and unbind undoes both.
 */
package com.company.muyanmall.ui.my.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class LogisticsCompanyActivity_ViewBinding implements Unbinder {
  private LogisticsCompanyActivity target;

  private View view7f090098;

  public LogisticsCompanyActivity_ViewBinding(LogisticsCompanyActivity target) {
    // With no explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsCompanyActivity_ViewBinding(final LogisticsCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if rv_list is missing from the layout or is not a RecyclerView, so layout
    // and field must agree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsCompanyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener drops its reference to the activity before the view reference itself
    // is cleared.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
