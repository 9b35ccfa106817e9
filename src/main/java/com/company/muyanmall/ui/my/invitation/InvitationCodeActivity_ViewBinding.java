/*
 * Binds InvitationCodeActivity's two views and its two click handlers by id, and undoes all of it
 * in unbind. The one-argument constructor looks views up from the activity window's decor view,
 * and the other from any given root. Each click passes through a DebouncingOnClickListener before
 * reaching onClickBack or onClickShare.
 */
package com.company.muyanmall.ui.my.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * view7f090098 holds the back button and view7f0900d1 the share button, so unbind can detach
   * their listeners.
   */
  private View view7f090098;

  private View view7f0900d1;

  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if an id is absent from source; the quoted text names the field
    // or method in the message.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'imgUrl'", ImageView.class);
    target.rlScreenshot = Utils.findRequiredViewAsType(source, R.id.rl_screenshot, "field 'rlScreenshot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickShare'");
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare();
      }
    });
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUrl = null;
    target.rlScreenshot = null;

    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
