/*
 * Binds WebActivity's web view and title text to the activity's fields and wires the back button
 * to onClickBack. unbind undoes both and throws if it runs a second time. The activity's fields
 * hold valid views only between construction and unbind.
 */
package com.company.muyanmall.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View btnBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    // This runs against the decor view, so it only works after the activity's layout has been set;
    // findRequiredViewAsType fails if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // The debouncing listener swallows repeated taps that arrive before it re-enables, so
    // onClickBack is not called twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;

    // Clearing the listener drops the anonymous listener's reference to the activity as well as
    // the button reference held here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
