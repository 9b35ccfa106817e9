/*
 * Shows one event's goods: a banner and a horizontal top-sales strip fed by one request, and a
 * paged two-column grid fed by another. initData starts both requests, and pull-to-refresh repeats
 * them from page 1. The grid's load-more listener raises mNextRequestPage before asking for the
 * next page. The presenter answers through returnEventProductDisplay, returnGoodsAreaData or
 * showErrorTip. mNextRequestPage tells returnGoodsAreaData whether to replace or append, and lets
 * showErrorTip step back after a failed page.
 */
package com.company.muyanmall.ui.display.product;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.EventProductDisplayBean;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.ui.display.TopSalesAdapter;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.SellPointUtils;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 专场商品展示
 */
public class ProductDisplayActivity extends BaseActivity<ProductDisplayPresenter, ProductDisplayModel> implements ProductDisplayContract.View {

    /**
     * A page shorter than this is taken as the last one, and it ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The 1-based page of the latest grid request. Refresh sets it back to 1, and showErrorTip
     * lowers it again when a later page fails.
     */
    private int mNextRequestPage = 1;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.rv_top_sales)
    RecyclerView rv_top_sales;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.imgLocationName)
    ImageView imgLocationName;
    ProductDisplayAdapter adapter;
    TopSalesAdapter topSalesAdapter;

    @Override
    public void initPresenter() {
        ((ProductDisplayPresenter) mPresenter).setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_display;
    }

    @Override
    public void initView() {
        initAdapter();
        initTopSalesAdapter();
        initSmartRefresh();
    }

    @Override
    public void initData() {
        // Both extras default to 0 when absent. The first banner request passes showDialog true,
        // while the refresh listener passes false.
        int catId = getIntent().getIntExtra("catId", 0);
        int jumpTag = getIntent().getIntExtra("jumpTag", 0);

        //最热营销活动
        mPresenter.getProductDisplay(String.valueOf(catId), true);
        //商品分区
        mPresenter.goodsAreaRequest(null, jumpTag, catId, mNextRequestPage);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is started; onStop halts it again.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.btn_back})
    void onClickBack() {
        finish();
    }

    private void initAdapter() {
        adapter = new ProductDisplayAdapter(R.layout.item_main_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

    }

    private void initTopSalesAdapter() {
        topSalesAdapter = new TopSalesAdapter(R.layout.item_top_sales);
        rv_top_sales.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_top_sales.setAdapter(topSalesAdapter);
    }

    private void initSmartRefresh() {
        // These keep the content touchable while a refresh or load-more is in progress.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setRefreshFooter(new GifRefreshFooter(this));
        refreshLayout.setOnRefreshListener(layout -> {
            refreshLayout.setDisableContentWhenRefresh(false);
            refreshLayout.setDisableContentWhenLoading(false);
            refreshLayout.setRefreshFooter(new GifRefreshFooter(this));
            // Load-more is disabled while the page-1 reload runs.
            adapter.setEnableLoadMore(false);
            int catId = getIntent().getIntExtra("catId", 0);
            int jumpTag = getIntent().getIntExtra("jumpTag", 0);
            mPresenter.getProductDisplay(String.valueOf(catId), false);
            // Resetting to 1 before the request makes returnGoodsAreaData replace the grid instead
            // of appending.
            mNextRequestPage = 1;
            // 列表为空时按首次请求处理
            mPresenter.goodsAreaRequest(adapter.getData().isEmpty() ? null : adapter.getData().get(0).getCurrent(), jumpTag, catId, mNextRequestPage);
        });
        adapter.setOnLoadMoreListener(() -> {
            ++mNextRequestPage;
            int catId = getIntent().getIntExtra("catId", 0);
            int jumpTag = getIntent().getIntExtra("jumpTag", 0);
            // Every later page sends the first loaded item's getCurrent value as uuidCurr, along
            // with the new page number.
            mPresenter.goodsAreaRequest(adapter.getData().get(0).getCurrent(), jumpTag, catId, mNextRequestPage);
        }, recyclerView);
    }

    private void initBanner(final List<GoodsBean> goodsList) {

        // Images are collected in list order, so banner position i matches goodsList.get(i) in the
        // click listener below.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            images.add(goodsList.get(i).getEventImg());
        }

        // 设置图片点击事件
        banner.setOnBannerListener(position -> {
            PagerEnter.event(ProductDisplayActivity.this, goodsList.get(position));
        });

        // 设置banner样式
        banner.setBannerStyle(1);
        // 设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).asBitmap().centerCrop().into(imageView);
            }
        });

        // 设置图片集合
        banner.setImages(images);
        // 设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(3000);
        // 设置指示器位置
        banner.setIndicatorGravity(6);
        // banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void returnEventProductDisplay(EventProductDisplayBean bean) {
        tvTitle.setText(bean.getEventInfo().getEventName());
        List<GoodsBean> goodsList = bean.getFirst();
        List<GoodsBean> topSales = bean.getSecond();
        // A null first list leaves the banner unconfigured; an empty list still configures it,
        // with no images.
        if (goodsList != null) {
            initBanner(goodsList);
        }
        if (topSales != null) {
            topSalesAdapter.setNewData(topSales);
            if (!topSales.isEmpty()) {
                // The strip's header image comes from the first top-sales item, with
                // icon_top_sales as the fallback.
                ImageLoaderUtils.display(this,imgLocationName,topSales.get(0).getLocationName(), R.mipmap.icon_top_sales, R.mipmap.icon_top_sales);
            }
        }
    }

    @Override
    public void returnGoodsAreaData(List<GoodsBean> goodsList) {
        // A null list counts as size 0, which ends paging below.
        int size = goodsList == null ? 0 : goodsList.size();
        if (mNextRequestPage == 1) {
            adapter.setNewData(goodsList);
        } else {
            if (size > 0) {
                adapter.addData(goodsList);
            }
        }

        // size == 0 is already covered by size < PAGE_SIZE. For example, 7 items ends paging,
        // while exactly 10 leaves load-more open.
        if (size < PAGE_SIZE || size == 0) {
            adapter.loadMoreEnd(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.loadMoreComplete();
            refreshLayout.setEnableLoadMore(true);
        }

        // Both are finished because either a refresh or a load-more may have started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // 商品展示曝光埋点
        if (goodsList != null) {
            SellPointUtils.getInstance().getFirst(this, 1, goodsList);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        refreshLayout.finishRefresh();
        // A failed later page is undone, for example page 3 failing goes back to 2, so the next
        // load-more asks for page 3 again. Page 1 is never lowered.
        if (mNextRequestPage > 1) {
            --mNextRequestPage;
        }
        adapter.loadMoreFail();
    }
}
