/*
 * Wires MyAgentActivity's back button, found under the window's decor view, to onClickBack with a
 * debounced click listener. It keeps the button so unbind can remove that listener. No activity
 * fields are bound, and a second unbind throws.
 */
package com.company.muyanmall.ui.my.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class MyAgentActivity_ViewBinding implements Unbinder {
  private MyAgentActivity target;

  private View view7f090098;

  @UiThread
  public MyAgentActivity_ViewBinding(MyAgentActivity target) {
    // The content view must be set before this runs, since the button is looked up from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgentActivity_ViewBinding(final MyAgentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated call fail at the check above.
    this.target = null;


    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
