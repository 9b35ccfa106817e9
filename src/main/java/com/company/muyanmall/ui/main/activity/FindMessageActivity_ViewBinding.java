/*
 * Binds the views of the find-message screen into FindMessageActivity fields and sends taps on the
 * back and send buttons to its onClickBack and onClickSend methods. The constructors look each
 * view up once from a root view. unbind reverses that work by clearing the fields and detaching
 * both click listeners. One instance serves one binding: the first unbind clears target, so a
 * second call throws.
 */
package com.company.muyanmall.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class FindMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private FindMessageActivity target;

  /**
   * Kept so that unbind can remove the click listener the constructor attached.
   */
  private View btnBack;

  private View btnSend;

  @UiThread
  public FindMessageActivity_ViewBinding(FindMessageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMessageActivity_ViewBinding(FindMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field if the id is absent from the layout
    // or the view is not of the requested class.
    target.rvDiscoverReply = Utils.findRequiredViewAsType(source, R.id.rv_discover_reply, "field 'rvDiscoverReply'", RecyclerView.class);
    target.rvFindImage = Utils.findRequiredViewAsType(source, R.id.rv_find_image, "field 'rvFindImage'", RecyclerView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFindContent = Utils.findRequiredViewAsType(source, R.id.tv_find_content, "field 'tvFindContent'", TextView.class);
    target.tvPageView = Utils.findRequiredViewAsType(source, R.id.tv_page_view, "field 'tvPageView'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivFindHead = Utils.findRequiredViewAsType(source, R.id.iv_find_head, "field 'ivFindHead'", ImageView.class);
    target.cbPraise = Utils.findRequiredViewAsType(source, R.id.cb_praise, "field 'cbPraise'", CheckBox.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBack = view;
    // The debouncing listener drops a repeat click that arrives before the current one has been
    // handled, so a double tap does not run onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The same local variable is reused for the second button. Its listener captures target, so
    // send taps keep reaching the activity until unbind detaches the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    btnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMessageActivity target = this.target;
    // Clearing target first makes this method usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscoverReply = null;
    target.rvFindImage = null;
    target.swipe_layout = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvFindContent = null;
    target.tvPageView = null;
    target.tvPraiseNum = null;
    target.tvMessageNum = null;
    target.tvCount = null;
    target.ivFindHead = null;
    target.cbPraise = null;
    target.etContent = null;

    // Detaching the listeners makes the buttons drop the anonymous listener objects, which hold a
    // reference to the activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnSend.setOnClickListener(null);
    btnSend = null;
  }
}
