/*
 * Binds the views of MainFragment's layout to the fragment's fields, and clears them again later.
 * The constructor looks up each view by id in the given root view and stores it in the matching
 * field. unbind nulls the same fields, so the fragment no longer holds the old view tree. The
 * target is the binding's only state, and unbind may run only once after construction.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.company.muyanmall.widget.JudgeNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private MainFragment target;

  /**
   * source is the root view to search, and it must contain every id listed below. ButterKnife's
   * required lookup throws an IllegalStateException when no view has the id, and the message names
   * the field from the description string.
   */
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.iv_circular = Utils.findRequiredViewAsType(source, R.id.iv_circular, "field 'iv_circular'", ImageView.class);
    // The view under this id is cast to the app's own JudgeNestedScrollView, so the layout must
    // declare that class there or the lookup fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
    // The two MagicIndicator fields come from the distinct ids magic_indicator and
    // magic_indicator_title, so each id must be present in the layout.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
    target.main_banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'main_banner'", Banner.class);
    target.ll_main_top = Utils.findRequiredViewAsType(source, R.id.ll_main_top, "field 'll_main_top'", LinearLayout.class);
    target.rv_sort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rv_sort'", RecyclerView.class);
    target.bg_main_block_01 = Utils.findRequiredViewAsType(source, R.id.bg_main_block_01, "field 'bg_main_block_01'", ImageView.class);
    target.bg_main_block_02 = Utils.findRequiredViewAsType(source, R.id.bg_main_block_02, "field 'bg_main_block_02'", ImageView.class);
    target.bg_main_block_03 = Utils.findRequiredViewAsType(source, R.id.bg_main_block_03, "field 'bg_main_block_03'", ImageView.class);
    target.iv_special_one = Utils.findRequiredViewAsType(source, R.id.iv_special_one, "field 'iv_special_one'", ImageView.class);
    target.iv_special_two = Utils.findRequiredViewAsType(source, R.id.iv_special_two, "field 'iv_special_two'", ImageView.class);
    target.iv_special_three = Utils.findRequiredViewAsType(source, R.id.iv_special_three, "field 'iv_special_three'", ImageView.class);
    target.iv_special_four = Utils.findRequiredViewAsType(source, R.id.iv_special_four, "field 'iv_special_four'", ImageView.class);
    target.ll_main_seacher = Utils.findRequiredViewAsType(source, R.id.ll_main_seacher, "field 'll_main_seacher'", LinearLayout.class);
    target.main_msg = Utils.findRequiredViewAsType(source, R.id.main_msg, "field 'main_msg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the fields still be reached after this.target has been
    // cleared just below.
    MainFragment target = this.target;
    // A second call throws instead of quietly doing nothing, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed views so they can
    // be collected. Any code that reads these fields afterwards gets null.
    target.ivHeader = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.viewPager = null;
    target.iv_circular = null;
    target.scrollView = null;
    target.buttonBarLayout = null;
    target.magicIndicator = null;
    target.magicIndicatorTitle = null;
    target.main_banner = null;
    target.ll_main_top = null;
    target.rv_sort = null;
    target.bg_main_block_01 = null;
    target.bg_main_block_02 = null;
    target.bg_main_block_03 = null;
    target.iv_special_one = null;
    target.iv_special_two = null;
    target.iv_special_three = null;
    target.iv_special_four = null;
    target.ll_main_seacher = null;
    target.main_msg = null;
  }
}
