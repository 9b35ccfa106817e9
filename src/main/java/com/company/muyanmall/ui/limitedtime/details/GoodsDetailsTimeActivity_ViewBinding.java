/*
 * Binds the limited-time goods detail activity's layout views to its fields and wires two click
 * handlers, then undoes both in unbind. The constructor looks up every view by id under one root
 * view; each lookup is required, so a missing id or a view of the wrong class throws at once
 * instead of leaving a null field. The two clickable views are also kept in this object's own
 * fields, because unbind needs them to detach their listeners after the activity's fields are
 * cleared. Call unbind at most once per instance: the target reference doubles as the "still
 * bound" flag.
 */
package com.company.muyanmall.ui.limitedtime.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.company.muyanmall.vodplayerview.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

public class GoodsDetailsTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private GoodsDetailsTimeActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View tvGoinView;

  /**
   * Same purpose as tvGoinView, for the chat entry view.
   */
  private View llBusinessesView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails and throws.
   */
  public GoodsDetailsTimeActivity_ViewBinding(GoodsDetailsTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings are used only in the exception message when a lookup fails, naming the
   * field or method that needed the view.
   */
  public GoodsDetailsTimeActivity_ViewBinding(final GoodsDetailsTimeActivity target, View source) {
    this.target = target;

    // Reused for both click targets; its value after the constructor is not used, the fields below
    // hold the references.
    View view;
    // Plain findRequiredView returns a View, so these first six fields only need to be declared as
    // View or a supertype; no cast is checked.
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.ll_goods_info = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'll_goods_info'");
    target.ll_goods_sku = Utils.findRequiredView(source, R.id.ll_goods_sku, "field 'll_goods_sku'");
    target.ll_goods_shop = Utils.findRequiredView(source, R.id.ll_goods_shop, "field 'll_goods_shop'");
    target.tv_text_details = Utils.findRequiredView(source, R.id.tv_text_details, "field 'tv_text_details'");
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    // findRequiredViewAsType also casts to the given class and throws if the inflated view is of
    // another class.
    target.scrollView_goods = Utils.findRequiredViewAsType(source, R.id.scrollView_goods, "field 'scrollView_goods'", NestedScrollView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Field and id names differ here (main_banner is bound to banner_goods), as they also do for
    // webview_goods, iv_goods_shop_head, tv_goods_shop_name, tvTime and mAliyunVodPlayerView;
    // renaming one side alone breaks only that pairing.
    target.main_banner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'main_banner'", Banner.class);
    target.tabl_goods = Utils.findRequiredViewAsType(source, R.id.tabl_goods, "field 'tabl_goods'", TabLayout.class);
    target.webview_goods = Utils.findRequiredViewAsType(source, R.id.webGoods, "field 'webview_goods'", WebView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", GifImageView.class);
    target.rl_goods_sku_choice = Utils.findRequiredViewAsType(source, R.id.rl_goods_sku_choice, "field 'rl_goods_sku_choice'", RelativeLayout.class);
    target.rl_goods_parameter = Utils.findRequiredViewAsType(source, R.id.rl_goods_parameter, "field 'rl_goods_parameter'", RelativeLayout.class);
    target.rv_goods_image = Utils.findRequiredViewAsType(source, R.id.rv_goods_image, "field 'rv_goods_image'", RecyclerView.class);
    target.rv_goods_shop = Utils.findRequiredViewAsType(source, R.id.rv_goods_shop, "field 'rv_goods_shop'", RecyclerView.class);
    target.cl_goods_evaluate = Utils.findRequiredViewAsType(source, R.id.cl_goods_evaluate, "field 'cl_goods_evaluate'", ConstraintLayout.class);
    target.ll_goods_image_text = Utils.findRequiredViewAsType(source, R.id.ll_goods_image_text, "field 'll_goods_image_text'", LinearLayout.class);
    target.ll_goods_after_sale = Utils.findRequiredViewAsType(source, R.id.ll_goods_after_sale, "field 'll_goods_after_sale'", LinearLayout.class);
    target.tv_goods_evaluate_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate_value, "field 'tv_goods_evaluate_value'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_member_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_member_price, "field 'tv_goods_member_price'", TextView.class);
    target.tv_goods_member_mode = Utils.findRequiredViewAsType(source, R.id.tv_goods_member_mode, "field 'tv_goods_member_mode'", TextView.class);
    target.tv_goods_mode = Utils.findRequiredViewAsType(source, R.id.tv_goods_mode, "field 'tv_goods_mode'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_sold_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_count, "field 'tv_goods_sold_count'", TextView.class);
    target.tv_goods_evaluate_cout = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate_cout, "field 'tv_goods_evaluate_cout'", TextView.class);
    target.iv_evaluate_head = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_head, "field 'iv_evaluate_head'", ImageView.class);
    target.tv_goods_evaluate_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate_name, "field 'tv_goods_evaluate_name'", TextView.class);
    target.tv_goods_evaluate_sdk = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate_sdk, "field 'tv_goods_evaluate_sdk'", TextView.class);
    target.tv_goods_evaluate_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate_content, "field 'tv_goods_evaluate_content'", TextView.class);
    target.iv_goods_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_goods_e_head, "field 'iv_goods_shop_head'", ImageView.class);
    target.tv_goods_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_e_name, "field 'tv_goods_shop_name'", TextView.class);
    target.tv_goods_shop_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_shop_number, "field 'tv_goods_shop_number'", TextView.class);
    target.tv_goods_shop_sold_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_shop_sold_count, "field 'tv_goods_shop_sold_count'", TextView.class);
    target.tv_after_sale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tv_after_sale'", TextView.class);
    target.tv_freight_value = Utils.findRequiredViewAsType(source, R.id.tv_freight_value, "field 'tv_freight_value'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_cart_count = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tv_cart_count'", TextView.class);
    target.iv_goods_collection = Utils.findRequiredViewAsType(source, R.id.iv_goods_collection, "field 'iv_goods_collection'", ImageView.class);
    target.ll_goods_collection = Utils.findRequiredViewAsType(source, R.id.ll_goods_collection, "field 'll_goods_collection'", LinearLayout.class);
    target.ll_goods_add_cart = Utils.findRequiredViewAsType(source, R.id.ll_goods_add_cart, "field 'll_goods_add_cart'", LinearLayout.class);
    target.ll_goods_goto_cart = Utils.findRequiredViewAsType(source, R.id.ll_goods_goto_cart, "field 'll_goods_goto_cart'", LinearLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.img_goods_mode_buy = Utils.findRequiredViewAsType(source, R.id.img_goods_mode_buy, "field 'img_goods_mode_buy'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlFreightConfig = Utils.findRequiredViewAsType(source, R.id.rlFreightConfig, "field 'rlFreightConfig'", RelativeLayout.class);
    target.rl_goods_content = Utils.findRequiredViewAsType(source, R.id.rl_goods_content, "field 'rl_goods_content'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    // The player widget must be the class named here, not just any view, or this cast check
    // throws.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    // The description says "method" because this view exists only to deliver clicks to
    // onClickGoIn.
    view = Utils.findRequiredView(source, R.id.tv_goin, "method 'onClickGoIn'");
    tvGoinView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onClickGoIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target, so the call still works
        // after unbind nulls the field; unbind removes the listener to stop that.
        target.onClickGoIn();
      }
    });
    // Same pattern as above, routing clicks on the businesses row to onClickChat.
    view = Utils.findRequiredView(source, R.id.ll_businesses, "method 'onClickChat'");
    llBusinessesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChat();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local first so the instance field can be cleared before the activity's fields
    // are nulled.
    GoodsDetailsTimeActivity target = this.target;
    // A second unbind, or one after the first has run, reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here; a field added there must
    // also be cleared here.
    target.rl_top = null;
    target.ll_goods_info = null;
    target.ll_goods_sku = null;
    target.ll_goods_shop = null;
    target.tv_text_details = null;
    target.ll_bottom = null;
    target.scrollView_goods = null;
    target.iv_back = null;
    target.main_banner = null;
    target.tabl_goods = null;
    target.webview_goods = null;
    target.imgGif = null;
    target.rl_goods_sku_choice = null;
    target.rl_goods_parameter = null;
    target.rv_goods_image = null;
    target.rv_goods_shop = null;
    target.cl_goods_evaluate = null;
    target.ll_goods_image_text = null;
    target.ll_goods_after_sale = null;
    target.tv_goods_evaluate_value = null;
    target.tv_goods_price = null;
    target.tv_goods_member_price = null;
    target.tv_goods_member_mode = null;
    target.tv_goods_mode = null;
    target.tv_goods_name = null;
    target.tv_goods_sold_count = null;
    target.tv_goods_evaluate_cout = null;
    target.iv_evaluate_head = null;
    target.tv_goods_evaluate_name = null;
    target.tv_goods_evaluate_sdk = null;
    target.tv_goods_evaluate_content = null;
    target.iv_goods_shop_head = null;
    target.tv_goods_shop_name = null;
    target.tv_goods_shop_number = null;
    target.tv_goods_shop_sold_count = null;
    target.tv_after_sale = null;
    target.tv_freight_value = null;
    target.tv_submit = null;
    target.tv_cart_count = null;
    target.iv_goods_collection = null;
    target.ll_goods_collection = null;
    target.ll_goods_add_cart = null;
    target.ll_goods_goto_cart = null;
    target.iv_share = null;
    target.img_goods_mode_buy = null;
    target.tvTime = null;
    target.rlFreightConfig = null;
    target.rl_goods_content = null;
    target.imgVideo = null;
    target.mAliyunVodPlayerView = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped; otherwise the views would keep reaching the activity through them.
    tvGoinView.setOnClickListener(null);
    tvGoinView = null;
    llBusinessesView.setOnClickListener(null);
    llBusinessesView = null;
  }
}
