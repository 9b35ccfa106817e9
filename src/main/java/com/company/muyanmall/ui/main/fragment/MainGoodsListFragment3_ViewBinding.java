/*
 * Binds MainGoodsListFragment3's list and GIF views from the fragment's root view, and nulls both
 * fields on unbind. Both ids must exist in the layout, or the constructor throws.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

import pl.droidsonroids.gif.GifImageView;

public class MainGoodsListFragment3_ViewBinding implements Unbinder {
  private MainGoodsListFragment3 target;

  public MainGoodsListFragment3_ViewBinding(MainGoodsListFragment3 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", GifImageView.class);
  }

  @Override
  public void unbind() {
    MainGoodsListFragment3 target = this.target;
    // A second unbind throws instead of doing nothing, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgGif = null;
  }
}
