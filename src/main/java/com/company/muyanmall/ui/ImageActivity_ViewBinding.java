/*
 * Binds the views ImageActivity needs. The constructor looks up the photo view and the back button
 * under a source view. It stores the photo view on the activity and sends back-button clicks to
 * onClickBack. unbind clears those references and the listener, and it can succeed only once.
 */
package com.company.muyanmall.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.luck.picture.lib.photoview.PhotoView;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View btnBackView;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be set
   * when this runs.
   */
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap does not call onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
