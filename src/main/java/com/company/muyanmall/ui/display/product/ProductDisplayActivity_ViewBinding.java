/*
 * Binds the six views ProductDisplayActivity uses: two recycler views, the title, the banner, the
 * refresh layout and the location image. It also routes back-button clicks to onClickBack. The
 * activity's initView and callbacks rely on these fields being set, so the binding must finish
 * before those run. unbind nulls every field it set, detaches the click listener and refuses a
 * second call.
 */
package com.company.muyanmall.ui.display.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class ProductDisplayActivity_ViewBinding implements Unbinder {
  private ProductDisplayActivity target;

  private View btnBackView;

  /**
   * The decor view is the lookup root, so the content view must already be set; a missing id makes
   * the required lookups fail.
   */
  public ProductDisplayActivity_ViewBinding(ProductDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDisplayActivity_ViewBinding(final ProductDisplayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a view whose class does not match the field type fails
    // here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.rv_top_sales = Utils.findRequiredViewAsType(source, R.id.rv_top_sales, "field 'rv_top_sales'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.imgLocationName = Utils.findRequiredViewAsType(source, R.id.imgLocationName, "field 'imgLocationName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDisplayActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rv_top_sales = null;
    target.tvTitle = null;
    target.banner = null;
    target.refreshLayout = null;
    target.imgLocationName = null;

    // Removing the listener also drops the anonymous listener's hold on the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
