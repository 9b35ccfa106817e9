/*
 * Connects StoreActivity's annotated fields and click handlers to the views of its layout, and
 * later undoes that. The constructor looks up each view by id under a root view, assigns it to the
 * activity field and, for clickable ids, installs a debouncing listener that calls the matching
 * activity method. The four clickable views are kept in fields so unbind can remove their
 * listeners. unbind then clears every field on both sides.
 */
package com.company.muyanmall.ui.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View cbUnFavoritesView;

  private View btnBackView;

  private View btnBackWhiteView;

  private View llStoreDetailsView;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, quoting the description string, when
    // the id is absent. A layout missing any of these views therefore fails at bind time rather
    // than later.
    target.mHeaderView = Utils.findRequiredView(source, R.id.header, "field 'mHeaderView'");
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvManagementType = Utils.findRequiredViewAsType(source, R.id.tv_management_type, "field 'tvManagementType'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.cbFavorites = Utils.findRequiredViewAsType(source, R.id.cb_favorites, "field 'cbFavorites'", CheckBox.class);
    // cb_un_favorites is both a bound field and a click target. It is looked up once as a plain
    // View, then cast to CheckBox with a type check, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.cb_un_favorites, "field 'cbUnFavorites' and method 'onClickFavorites'");
    target.cbUnFavorites = Utils.castView(view, R.id.cb_un_favorites, "field 'cbUnFavorites'", CheckBox.class);
    cbUnFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavorites();
      }
    });
    // btn_back and btn_back_white both call onClickBack. Each keeps its own field so its listener
    // can be cleared separately.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_white, "method 'onClickBack'");
    btnBackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_details, "method 'onClickStoreDetails'");
    llStoreDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreDetails();
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.rlBar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.swipe_layout = null;
    target.imgShopLogo = null;
    target.tvSubtitle = null;
    target.tvCount = null;
    target.tvManagementType = null;
    target.imgLevel = null;
    target.imgType = null;
    target.cbFavorites = null;
    target.cbUnFavorites = null;

    // Detaching the listeners drops the anonymous classes that hold the final target, so the views
    // no longer reference the activity.
    cbUnFavoritesView.setOnClickListener(null);
    cbUnFavoritesView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnBackWhiteView.setOnClickListener(null);
    btnBackWhiteView = null;
    llStoreDetailsView.setOnClickListener(null);
    llStoreDetailsView = null;
  }
}
