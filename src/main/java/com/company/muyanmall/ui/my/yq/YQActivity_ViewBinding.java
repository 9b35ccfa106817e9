/*
 * Binds YQActivity's five view fields by id and wires the back button to onClickBack, then undoes
 * all of it in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Only the back button's view is kept, since it alone
 * needs its listener removed.
 */
package com.company.muyanmall.ui.my.yq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class YQActivity_ViewBinding implements Unbinder {
  private YQActivity target;

  private View btnBackView;

  public YQActivity_ViewBinding(YQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YQActivity_ViewBinding(final YQActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.llInviter = Utils.findRequiredViewAsType(source, R.id.ll_inviter, "field 'llInviter'", LinearLayout.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    YQActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInviter = null;
    target.imgPhoto = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvEmpty = null;

    // Removing the listener drops the button's link to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
