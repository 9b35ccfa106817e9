/*
 * Wires ChatActivity's views and click handlers from its layout: the constructor looks up each
 * required view by id, writes it into the activity's fields and puts debouncing click listeners on
 * the send and back buttons, and unbind undoes all of it. The single-argument constructor binds
 * against the activity window's decor view. unbind may run only once; a second call throws.
 */
package com.company.muyanmall.im.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can detach the button's click listener.
   */
  private View btnSendView;

  private View btnBackView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    btnSendView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so one tap sends one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMessage = null;
    target.etContent = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
