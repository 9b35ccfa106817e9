/*
 * Connects StoreDetailsActivity's @BindView fields and @OnClick methods to views in its layout,
 * and releases them again. The constructor looks up each view by id and casts it, throwing if an
 * id is missing or has the wrong type. It then attaches debouncing click listeners that call
 * onClickFavorites and onClickBack. unbind nulls every bound field, removes both listeners and
 * clears target, so a second call throws.
 */
package com.company.muyanmall.ui.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind, which is how a repeated unbind is detected.
   */
  private StoreDetailsActivity target;

  /**
   * The view is kept here so that unbind can still remove its click listener after
   * target.cbUnFavorites has been set to null.
   */
  private View cbUnFavoritesView;

  private View backView;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvManagementType = Utils.findRequiredViewAsType(source, R.id.tv_management_type, "field 'tvManagementType'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.cbFavorites = Utils.findRequiredViewAsType(source, R.id.cb_favorites, "field 'cbFavorites'", CheckBox.class);
    // The view is looked up as a plain View first because it serves both as a field and as a click
    // target, and the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.cb_un_favorites, "field 'cbUnFavorites' and method 'onClickFavorites'");
    target.cbUnFavorites = Utils.castView(view, R.id.cb_un_favorites, "field 'cbUnFavorites'", CheckBox.class);
    cbUnFavoritesView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap calls onClickFavorites only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavorites();
      }
    });
    target.ratingBarDescribe = Utils.findRequiredViewAsType(source, R.id.rating_bar_describe, "field 'ratingBarDescribe'", AppCompatRatingBar.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.rating_bar_service, "field 'ratingBarService'", AppCompatRatingBar.class);
    target.ratingBarLogistics = Utils.findRequiredViewAsType(source, R.id.rating_bar_logistics, "field 'ratingBarLogistics'", AppCompatRatingBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvManagementTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_management_type_info, "field 'tvManagementTypeInfo'", TextView.class);
    target.tvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_intro, "field 'tvShopIntro'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // btn_back has no field, so it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopLogo = null;
    target.tvSubtitle = null;
    target.tvCount = null;
    target.tvManagementType = null;
    target.imgLevel = null;
    target.imgType = null;
    target.cbFavorites = null;
    target.cbUnFavorites = null;
    target.ratingBarDescribe = null;
    target.ratingBarService = null;
    target.ratingBarLogistics = null;
    target.tvLevel = null;
    target.tvManagementTypeInfo = null;
    target.tvShopIntro = null;
    target.tvShopAddress = null;
    target.tvCreateTime = null;

    // The listener removal uses the views held in this class, since the activity's fields were
    // cleared above.
    cbUnFavoritesView.setOnClickListener(null);
    cbUnFavoritesView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
