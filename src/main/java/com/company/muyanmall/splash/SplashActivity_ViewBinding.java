/*
 * Binds SplashActivity's three view fields by id, taking the views from either the window's decor
 * view or a given root, and clears them again on unbind.
 */
package com.company.muyanmall.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in
    // its message.
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJump = null;
    target.image = null;
    target.imgLogo = null;
  }
}
