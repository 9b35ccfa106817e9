/*
 * Looks up the goods details screen's views by resource id, stores them in fields of a
 * GoodsDetailsActivity, and wires two click handlers; unbind later undoes all of this. The
 * constructor searches a root view, which by default is the window's decor view. It fails fast if
 * an id is missing or a view has the wrong type. The binding keeps the target and the two
 * clickable views so that unbind can null every field and detach both listeners. unbind may be
 * called only once: a second call throws.
 */
package com.company.muyanmall.ui.goods;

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

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Holds the tv_goin view so unbind can remove its click listener. The field name is taken from
   * the view's id value.
   */
  private View view7f08009e;

  /**
   * Holds the ll_businesses view so unbind can remove its click listener.
   */
  private View view7f0800a4;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found. The activity's content must already be set, or every required lookup fails.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws IllegalStateException if the id is absent under source. The quoted
   * field or method text is what that error message names. The AsType variant also throws if the
   * found view is not of the given class, so a layout change that swaps a view's class fails here,
   * not later in the activity.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // These first six fields receive plain View objects, with no class check.
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.ll_goods_info = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'll_goods_info'");
    target.ll_goods_sku = Utils.findRequiredView(source, R.id.ll_goods_sku, "field 'll_goods_sku'");
    target.ll_goods_shop = Utils.findRequiredView(source, R.id.ll_goods_shop, "field 'll_goods_shop'");
    target.tv_text_details = Utils.findRequiredView(source, R.id.tv_text_details, "field 'tv_text_details'");
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.scrollView_goods = Utils.findRequiredViewAsType(source, R.id.scrollView_goods, "field 'scrollView_goods'", NestedScrollView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The field name and the layout id differ here: main_banner is bound from banner_goods.
    // Renaming either side must keep this pairing.
    target.main_banner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'main_banner'", Banner.class);
    target.tabl_goods = Utils.findRequiredViewAsType(source, R.id.tabl_goods, "field 'tabl_goods'", TabLayout.class);
    target.webGoods = Utils.findRequiredViewAsType(source, R.id.webGoods, "field 'webGoods'", WebView.class);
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
    // The shop header fields are bound from ids with an e_ infix (iv_goods_e_head,
    // tv_goods_e_name), not from ids matching their field names.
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
    target.rlFreightConfig = Utils.findRequiredViewAsType(source, R.id.rlFreightConfig, "field 'rlFreightConfig'", RelativeLayout.class);
    target.rl_goods_content = Utils.findRequiredViewAsType(source, R.id.rl_goods_content, "field 'rl_goods_content'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    // The player field is bound from the video_view id.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    // The view is kept in a field before its listener is set, so that unbind can reach it after
    // the constructor's local variable is gone.
    view = Utils.findRequiredView(source, R.id.tv_goin, "method 'onClickGoIn'");
    view7f08009e = view;
    // A debouncing listener ignores a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter, not this.target. Clicks keep reaching the
        // activity until unbind removes the listener.
        target.onClickGoIn();
      }
    });
    // The same pattern as tv_goin: store the view, then attach a debounced listener that forwards
    // to onClickChat.
    view = Utils.findRequiredView(source, R.id.ll_businesses, "method 'onClickChat'");
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field first. A second call then sees null and
    // throws, rather than running the clearing twice.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null. Activity code that touches any of
    // them after unbind gets a NullPointerException.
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
    target.webGoods = null;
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
    target.rlFreightConfig = null;
    target.rl_goods_content = null;
    target.imgVideo = null;
    target.mAliyunVodPlayerView = null;

    // Removing the listeners drops the views' references to the anonymous listener classes, which
    // hold the activity.
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}
