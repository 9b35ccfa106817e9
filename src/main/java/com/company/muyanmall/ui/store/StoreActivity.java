/*
 * Shows one shop's header and a paged two-column goods grid for the id passed in the "shopId"
 * intent extra. initView wires the scroll listener, adapter and pull-to-refresh, then starts the
 * first load. refresh and loadMore request a page from the presenter, which answers through the
 * StoreContract.View callbacks. returnShopGoodsData fills the header and replaces or appends goods
 * depending on mNextRequestPage, which refresh, loadMore and showErrorTip all change. Scrolling
 * past the header shifts the navigation bar color and reveals the top bar.
 */
package com.company.muyanmall.ui.store;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShopGoodsBean;
import com.company.muyanmall.bean.ShopGoodsDetailsBean;
import com.company.muyanmall.ui.main.adapter.main.MainGoodsAdapter;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.company.muyanmall.widget.sofia.Sofia;

/**
 * @desc：店铺详情
 */
public class StoreActivity extends BaseActivity<StorePresenter, StoreModel> implements StoreContract.View {

    @BindView(R.id.header)
    View mHeaderView;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_management_type)
    TextView tvManagementType;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.cb_favorites)
    CheckBox cbFavorites;
    @BindView(R.id.cb_un_favorites)
    CheckBox cbUnFavorites;

    MainGoodsAdapter adapter;
    /**
     * Page of the latest goods request, starting at 1. returnShopGoodsData reads it to choose
     * between replacing and appending.
     */
    private int mNextRequestPage = 1;
    /**
     * A page with fewer items than this is treated as the last one, so the adapter stops offering
     * load-more.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        rlBar.setVisibility(View.GONE);
        int evaluateStartColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int evaluateEndColor = ContextCompat.getColor(this, R.color.white);
        // Example: with a 400-pixel header, scrollY 200 gives progress 0.5 and a bar color halfway
        // between the two colors. Any scrollY of 400 or more clamps to progress 1 and shows rlBar.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 获取View的高度
            int measuredHeight = mHeaderView.getHeight();
            float verticalScrollRange = Math.min(scrollY, measuredHeight);
            // 比较顶部视差处于的阻力区域觉得状态栏隐藏还是显示
            float progress = verticalScrollRange / measuredHeight;
            if (progress >= 1) {
                rlBar.setVisibility(View.VISIBLE);
            } else {
                rlBar.setVisibility(View.GONE);
            }
            // White is passed as the start color, so the navigation bar is white at the top of the
            // page and reaches colorPrimary once the header has scrolled away.
            int color = evaluate(progress, evaluateEndColor, evaluateStartColor);
            setNavigationViewColor(color);
        });

        Sofia.with(this)
                .statusBarBackground(ContextCompat.getColor(this, R.color.colorPrimary))
                .navigationBarBackground(ContextCompat.getDrawable(this, R.color.black));
        initAdapter();
        initRefreshLayout();
        // 第一次进入页面的时候显示加载进度条
        swipe_layout.setRefreshing(true);
        refresh();
    }

    @OnClick({R.id.btn_back, R.id.btn_back_white})
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.ll_store_details)
    void onClickStoreDetails() {
        // 获取传递过来的Intent对象
        String mShopId = getIntent().getStringExtra("shopId");
        //跳转到目标Activity
        PagerEnter.gotoStoreDetailsActivity(this.mContext, mShopId);
    }

    /**
     * returnShopGoodsData shows this checkbox only when getUser_2() is null. Tapping it opens
     * password login rather than saving a favorite.
     */
    @OnClick( R.id.cb_un_favorites)
    void onClickFavorites() {
        //跳转到目标Activity
        PagerEnter.gotoPasswordLoginActivity(this.mContext);
    }

    private void setNavigationViewColor(int color) {
        Sofia.with(this)
                .navigationBarBackground(color);
    }

    private void initAdapter() {
        adapter = new MainGoodsAdapter(R.layout.item_main_goods);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        swipe_layout.setOnRefreshListener(this::refresh);
    }

    // 下拉刷新
    private void refresh() {
        // Resetting to page 1 makes the response replace the list. Load-more is switched off so
        // reaching the bottom does not request page 2 while page 1 is still loading.
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        // 获取传递过来的Intent对象
        String mShopId = getIntent().getStringExtra("shopId");
        // The "shopId" extra must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        int mShopIdInt = Integer.parseInt(mShopId);
        mPresenter.getShopGoodsRequest(mShopIdInt, mNextRequestPage);
    }

    // 加载更多
    private void loadMore() {
        // The counter is advanced before the request, and showErrorTip moves it back if this page
        // fails.
        mNextRequestPage++;
        // 获取传递过来的Intent对象
        String mShopId = getIntent().getStringExtra("shopId");
        int mShopIdInt = Integer.parseInt(mShopId);
        mPresenter.getShopGoodsRequest(mShopIdInt, mNextRequestPage);
    }

    /**
     * 店铺详情信息
     */
    @Override
    public void returnShopGoodsData(ShopGoodsBean shopGoodsBean) {
        ImageLoaderUtils.display(this.mContext, imgShopLogo, shopGoodsBean.getShopLogo());
        tvTitle.setText(shopGoodsBean.getShopName());
        tvSubtitle.setText(shopGoodsBean.getShopName());
        tvCount.setText(String.valueOf(shopGoodsBean.getCount()));

        //收藏
        if (MainApplication.getApplication().getUser_2() == null){
            cbFavorites.setEnabled(false);
            cbFavorites.setVisibility(View.GONE);
            cbUnFavorites.setVisibility(View.VISIBLE);
        }else {
            cbFavorites.setEnabled(true);
            cbFavorites.setVisibility(View.VISIBLE);
            cbUnFavorites.setVisibility(View.GONE);
        }
        // 店铺等级
        switch (shopGoodsBean.getLevel()) {
            case 0:
                imgLevel.setVisibility(View.GONE);
                break;
            case 1:
                imgLevel.setImageResource(R.mipmap.icon_crown_a);
                break;
            case 2:
                imgLevel.setImageResource(R.mipmap.icon_crown_b);
                break;
        }
        // 管理类型
        if ("个人".equals(shopGoodsBean.getManagementType())) {
            tvManagementType.setText("手艺人店铺");
            imgType.setImageResource(R.mipmap.icon_qi_a);
        } else if ("个体工商户".equals(shopGoodsBean.getManagementType())) {
            tvManagementType.setText("企业店铺");
            imgType.setImageResource(R.mipmap.icon_qi_b);
        } else if ("企业".equals(shopGoodsBean.getManagementType())) {
            tvManagementType.setText("企业店铺");
            imgType.setImageResource(R.mipmap.icon_qi_b);
        }
        // 店铺收藏
        if (shopGoodsBean.getIsFavorites() == 0) {
            cbFavorites.setChecked(false);
        } else if (shopGoodsBean.getIsFavorites() == 1) {
            cbFavorites.setChecked(true);
        }
        int length = shopGoodsBean == null ? 0 : shopGoodsBean.getRecommendMallVOList().size();
        // Page 1 always replaces the list, even when it is empty. Later pages are appended only if
        // they hold items.
        if (mNextRequestPage == 1) {
            adapter.setNewData(shopGoodsBean.getRecommendMallVOList());
        } else if (length > 0) {
            adapter.addData(shopGoodsBean.getRecommendMallVOList());
        }
        // Example: a page of 7 items is below PAGE_SIZE 10, so loading ends. Exactly 10 items
        // marks this load complete and allows another loadMore.
        if (length < PAGE_SIZE) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        swipe_layout.setRefreshing(false);

        // 收藏监听
        cbFavorites.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked != true) {
                mPresenter.shopFavoritesDeleteRequest(String.valueOf(shopGoodsBean.getShopId()));
            } else {
                mPresenter.shopFavoritesSaveRequest(shopGoodsBean.getShopId());
            }
        });
    }

    /**
     * 店铺信息
     */
    @Override
    public void returnShopInfoData(ShopGoodsDetailsBean shopGoodsDetailsBean) {
    }

    /**
     * 店铺收藏 存储
     */
    @Override
    public void returnSaveData(BaseResponse<String> baseResponse) {
        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.FINISH)
                .setMessage(baseResponse.getMessage())
                .show();
    }

    /**
     * 店铺收藏 删除
     */
    @Override
    public void returnDeleteData(BaseResponse<String> baseResponse) {
        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.FINISH)
                .setMessage(baseResponse.getMessage())
                .show();
    }

    @Override
    public void returnMessage(String message) {
        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.ERROR)
                .setMessage(message)
                .show();

        // 两秒后关闭页面
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },2000);

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors mark load-more as failed and stop the spinner. The message itself is not
        // displayed. A failed load-more page is requested again on retry.
        if (adapter.isLoading() && mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
        swipe_layout.setRefreshing(false);
    }

    /**
     * 颜色由 startValue 转到 endValue。
     * 原理：颜色是由四个字节的int类型表示的，比如0xffffffff(a,r,g,b)
     * 所以需要把当前颜色拆成4个部分，分别计算四个部分的当前值，再拼成最终结果
     *
     * @param fraction   变化百分比
     * @param startValue 开始的颜色
     * @param endValue   目标的颜色
     */
    public int evaluate(float fraction, int startValue, int endValue) {
        // Each channel is taken with a shift and an 0xff mask, so sign extension from an opaque
        // color's top bit does not leak into the channel value.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        // 初始值 + 进度值 * （目标值 - 初始值）
        int startYu = startA + (int) (fraction * (endA - startA));
        int startLu = startR + (int) (fraction * (endR - startR));
        int startDu = startG + (int) (fraction * (endG - startG));
        int endDu = startB + (int) (fraction * (endB - startB));
        int currentColor = 0;
        // Channels are packed back alpha first, each shift moving the earlier bytes up 8 bits.
        // Fraction is expected in 0 to 1, as the scroll listener clamps it, so every channel stays
        // within 0 to 255.
        currentColor = currentColor | startYu;
        currentColor = (currentColor << 8) | startLu;
        currentColor = (currentColor << 8) | startDu;
        currentColor = (currentColor << 8) | endDu;
        return currentColor;
    }
}
