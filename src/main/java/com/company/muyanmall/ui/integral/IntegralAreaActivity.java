/*
 * Shows an integral-area screen with a banner carousel of advert images above a two-column, paged
 * goods grid that supports pull-to-refresh and load-more. The intent extras areaId, catId and
 * title choose what is shown, and areaId also chooses the advert location. Requests go through the
 * presenter, which answers through returnBigPictureList, returnGoodsAreaData or showErrorTip. The
 * refresh and load-more listeners and those callbacks all share mNextRequestPage, and
 * returnGoodsAreaData reads it to decide whether to replace the list or append to it.
 */
package com.company.muyanmall.ui.integral;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.MainAdvertBean;
import com.company.muyanmall.ui.main.adapter.main.MainGoodsAdapter;
import com.company.muyanmall.utils.BannerImageLoader;
import com.company.muyanmall.utils.SellPointUtils;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class IntegralAreaActivity extends BaseActivity<IntegralAreaPresenter, IntegralAreaModel> implements IntegralAreaContract.View {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.smartRefreshLayout)
    RefreshLayout refreshLayout;

    MainGoodsAdapter adapter;
    /**
     * Only compared against: a response holding fewer goods than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number of the latest goods request, counting from 1. A refresh resets it to 1, each
     * load-more raises it first, and a failed request steps it back.
     */
    private int mNextRequestPage = 1;

    /**
     * Both ids come from the intent with a default of 1 and are sent with every goods request.
     */
    private int areaId;
    private int catId;
    private String advertLocation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_area;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initAdapter();
        initSmartRefresh();
    }

    @Override
    public void initData() {
        // Load-more stays disabled until a response brings a full page, which turns it on in
        // returnGoodsAreaData.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);

        areaId = getIntent().getIntExtra("areaId",1);
        catId = getIntent().getIntExtra("catId", 1);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // An areaId of 1 maps to advert location "4" and 2 maps to "5"; any other value sends
        // whatever advertLocation already holds, which is null on first use.
        int cartType = areaId;
        if (cartType == 1) {
            advertLocation = "4";
        }else if (cartType == 2){
            advertLocation = "5";
        }
        mPresenter.getBigPictureList(advertLocation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @OnClick(R.id.btn_back)
    void onClickBack () {
        finish();
    }

    private void initAdapter() {
        adapter = new MainGoodsAdapter(R.layout.item_main_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
    }

    private void initSmartRefresh() {
        // The refresh listener below sets these same options again before each refresh request.
        refreshLayout.setDisableContentWhenRefresh(false); //是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false); //是否在加载的时候禁止列表的操作
        refreshLayout.setRefreshFooter(new GifRefreshFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.setDisableContentWhenRefresh(false); //是否在刷新的时候禁止列表的操作
                refreshLayout.setDisableContentWhenLoading(false); //是否在加载的时候禁止列表的操作
                refreshLayout.setRefreshFooter(new GifRefreshFooter(IntegralAreaActivity.this));
                // With the page back at 1, returnGoodsAreaData replaces the list instead of
                // appending.
                mNextRequestPage = 1;
                adapter.setEnableLoadMore(false);
                // The first value sent is the getCurrent() of the first goods item already in the
                // list, if any.
                mPresenter.goodsAreaRequest(adapter.getData().isEmpty() ? null : adapter.getData().get(0).getCurrent(), areaId, catId, mNextRequestPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is raised before the request, so a response for page 3 is appended; if
                // it fails, showErrorTip lowers it back to 2, and the next load-more asks for page
                // 3 again.
                mNextRequestPage++;
                // As in refresh, this sends getCurrent() of the first goods item in the list.
                mPresenter.goodsAreaRequest(adapter.getData().get(0).getCurrent(), areaId, catId, mNextRequestPage);
            }
        });



    }


    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnBigPictureList(List<MainAdvertBean> bigPictureList) {
        // Image addresses are kept in the response's order, which becomes the carousel order.
        List<String> imgData = new ArrayList<>();
        for (int i = 0; i < bigPictureList.size(); i++) {
            imgData.add(bigPictureList.get(i).getGoodsImg());
        }
        banner.setBannerStyle(1); //轮播样式(没标题)
        banner.setImageLoader(new BannerImageLoader());  //设置图片加载器
        banner.setImages(imgData);  //设置图片网址或地址的集合
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true); // 设置自动轮播，默认为true
        banner.setDelayTime(3000);   //设置轮播时间
        banner.setIndicatorGravity(6);  //设置指示器位置（当banner模式中有指示器时）
        banner.start();

    }


    @Override
    public void returnGoodsAreaData(List<GoodsBean> data) {
        // A null list counts as empty.
        int size = data == null ? 0 : data.size();
        // On page 1 the data replaces the list even when it is null or empty, so a refresh with no
        // results clears the grid.
        if (mNextRequestPage == 1) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // For example, 10 items leave load-more enabled, while 7 or 0 items show the no-more-data
        // footer.
        if (size < PAGE_SIZE || size == 0) {
            adapter.loadMoreEnd(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.loadMoreComplete();
            refreshLayout.setEnableLoadMore(true);
        }
        // Both are finished whatever started the request, since one callback serves refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // 埋点
        if (data != null) {
            // Tracking is sent for each response that carries a list, on every page.
            SellPointUtils.getInstance().getFirst(this, 1, data);
        }
    }


    @Override
    public void showErrorTip(String msg) {
        // Errors from the banner request arrive here too, so they also reset the adapter state and
        // may step the page back.
        adapter.loadMoreFail();
        // A page that failed to load is requested again by the next load-more.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
