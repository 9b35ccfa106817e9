/*
 * Shows an event theme page with a title, a banner built from the theme's first goods list, a
 * horizontal top-sales row from its second list, and a paged vertical goods list. initData sends
 * both requests through the presenter, using catId and jumpTag read from the Intent. The presenter
 * answers through returnEventTheme and returnGoodsAreaData, or through showErrorTip on failure.
 * mNextRequestPage is shared by refresh, load-more and the result handler: it is set before each
 * goods request and read when the result arrives to decide whether to replace or append.
 */
package com.company.muyanmall.ui.display.theme;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.ui.display.TopSalesAdapter;
import com.company.muyanmall.utils.BannerImageLoader;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.SellPointUtils;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ThemeDisplayActivity extends BaseActivity<ThemeDisplayPresenter, ThemeDisplayModel> implements ThemeDisplayContract.View {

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

    ThemeDisplayAdapter adapter;

    TopSalesAdapter topSalesAdapter;
    //当前请求页
    private int mNextRequestPage = 1;

    /**
     * A result list shorter than this count is treated as the last page in returnGoodsAreaData.
     */
    private static final int PAGE_SIZE = 10;
    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_display_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initAdapter();
        initTopSalesAdapter();
        initSmartRefresh();
    }

    @Override
    public void initData() {
        // Load-more on the refresh layout stays off until a full page arrives; returnGoodsAreaData
        // turns it on.
        refreshLayout.setEnableLoadMore(false);
        // Missing extras default to 0 and are still sent as they are.
        int catId = getIntent().getIntExtra("catId", 0);
        int jumpTag = getIntent().getIntExtra("jumpTag",0);
        // true shows the loading dialog for the first load; pull-to-refresh passes false.
        mPresenter.getEventTheme(String.valueOf(catId), true);

        // The first page is requested with a null sort, because the list has no items yet to take
        // one from.
        mPresenter.goodsAreaRequest(null, jumpTag, catId, mNextRequestPage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the banner does not cycle while the
        // page is hidden.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Both presenter requests report errors here, so any failure stops the refresh spinner.
        refreshLayout.finishRefresh();
        // Undo the load-more increment so the same page is asked for again. For example, if page 3
        // fails the counter goes back to 2, and the next load-more requests 3. Page 1 is never
        // lowered.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
    }

    @OnClick(R.id.btn_back)
    void onClickBack(){
        finish();
    }
    /**
     * 设置product adapter
     */
    private void initAdapter() {
        adapter = new ThemeDisplayAdapter(R.layout.item_theme_display);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置topsale adapter
     */
    private void initTopSalesAdapter() {
        topSalesAdapter = new TopSalesAdapter(R.layout.item_top_sales);
        rv_top_sales.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        rv_top_sales.setAdapter(topSalesAdapter);
    }

    private void initSmartRefresh() {
        // Content stays touchable and scrollable while refreshing or loading more.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setRefreshFooter(new GifRefreshFooter(this));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setDisableContentWhenRefresh(false);
            refreshLayout.setDisableContentWhenLoading(false);
            refreshLayout.setRefreshFooter(new GifRefreshFooter(this));
            // The adapter's load-more is switched off while page 1 is fetched again.
            adapter.setEnableLoadMore(false);
            int catId = getIntent().getIntExtra("catId", 0);
            int jumpTag = getIntent().getIntExtra("jumpTag",0);
            mPresenter.getEventTheme(String.valueOf(catId), false);

            // Back to 1 so returnGoodsAreaData replaces the list instead of appending.
            mNextRequestPage = 1;
            // 列表为空时同首次请求一样不传sort
            String current = adapter.getData().isEmpty() ? null : adapter.getData().get(0).getCurrent();
            // Argument order follows the contract: the first item's current value is passed as
            // sort, jumpTag as typeid and catId as priceStages.
            mPresenter.goodsAreaRequest(current,
                    jumpTag, catId,
                    mNextRequestPage);
        });

        adapter.setOnLoadMoreListener(() -> {
            // Incremented before the request; showErrorTip rolls it back if the request fails.
            mNextRequestPage++;
            int catId = getIntent().getIntExtra("catId", 0);
            int jumpTag = getIntent().getIntExtra("jumpTag",0);
            // Later pages reuse the sort value carried by the first loaded item, so every page is
            // requested with the same value as the current list.
            mPresenter.goodsAreaRequest(adapter.getData().get(0).getCurrent(),
                    jumpTag, catId,
                    mNextRequestPage);
        }, recyclerView);
    }

    /**
     * Image i is list item i's event image, so a banner click at a position opens the matching
     * GoodsBean.
     */
    private void initBanner(List<GoodsBean> list) {
        List images = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getEventImg());
        }

        banner.setOnBannerListener(position ->
                PagerEnter.event(ThemeDisplayActivity.this,list.get(position)));

        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // 3000 ms between pages.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        //start()设置所有属性结束并开始构建
        banner.start();
    }

    @Override
    public void returnEventTheme(EventThemeBean eventThemeBean) {
        tvTitle.setText(eventThemeBean.getEventInfo().getEventName());
        List<GoodsBean> first = eventThemeBean.getFirst();
        List<GoodsBean> second = eventThemeBean.getSecond();

        // A null list leaves the banner as it was. An empty list still starts a banner with no
        // images.
        if (first != null) {
            initBanner(first);
        }

        if(second != null){
            // The top-sales row is replaced as a whole. The location image comes only from the
            // first entry, with icon_top_sales passed for both image resource arguments.
            topSalesAdapter.setNewData(second);
            if (!second.isEmpty()) {
                ImageLoaderUtils.display(ThemeDisplayActivity.this,imgLocationName,
                        second.get(0).getLocationName(),
                        R.mipmap.icon_top_sales,R.mipmap.icon_top_sales);
            }
        }
    }

    @Override
    public void returnGoodsAreaData(List<GoodsBean> goodsInfoList) {
        // A null result counts as 0 items.
        int size = goodsInfoList == null ? 0 : goodsInfoList.size();
        // Page 1 replaces the data, even with null. Later pages append only when items came back.
        if (mNextRequestPage == 1) {
            adapter.setNewData(goodsInfoList);
        } else {
            // 加载更多
            if (size > 0) {
                adapter.addData(goodsInfoList);
            }
        }

        // Example: 7 items end paging and show no-more-data; exactly 10 keep load-more enabled for
        // the next page.
        if (size < PAGE_SIZE || size == 0) {
            adapter.loadMoreEnd(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.loadMoreComplete();
            refreshLayout.setEnableLoadMore(true);
        }

        // Both indicators are stopped whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if(goodsInfoList != null){
            // The loaded list is passed on to SellPointUtils with the value 1 whenever it is
            // non-null.
            SellPointUtils.getInstance().getFirst(this,1, goodsInfoList);
        }
    }
}
