/*
 * Looks up the message center's back icon, message list, mall push row, its dot and the refresh
 * layout from a root view, and stores them in MessageActivity fields. unbind clears those fields
 * again. No click listeners are attached here, because MessageActivity sets its own in initView.
 * The first unbind clears target, so a second call throws.
 */
package com.company.muyanmall.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.ll_mall_push = Utils.findRequiredViewAsType(source, R.id.ll_mall_push, "field 'll_mall_push'", LinearLayout.class);
    target.iv_circular = Utils.findRequiredViewAsType(source, R.id.iv_circular, "field 'iv_circular'", ImageView.class);
    // refreshLayout is looked up as the RefreshLayout interface, so the view with this id must
    // implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_message = null;
    target.ll_mall_push = null;
    target.iv_circular = null;
    target.refreshLayout = null;
  }
}
