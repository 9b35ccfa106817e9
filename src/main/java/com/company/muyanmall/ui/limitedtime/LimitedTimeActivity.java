/*
 * Shows a time-limited sale for the catId passed in the intent, with a title, a countdown, a
 * banner carousel and a paged goods list. initData asks the presenter for the event and for page
 * one of goods. returnEventFlashSales sets the event state in start and the remaining milliseconds
 * in diff, then starts a one-second Timer, while returnGoodsAreaData fills or extends the adapter.
 * onTimer redraws the countdown on the UI thread and, once diff runs out, calls initData again so
 * the new state is fetched. Pull-to-refresh and load-more reuse the same presenter calls and share
 * mNextRequestPage, which showErrorTip steps back on failure.
 */
package com.company.muyanmall.ui.limitedtime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.SellPointUtils;
import com.company.muyanmall.utils.timer.BaseTimerTask;
import com.company.muyanmall.utils.timer.ITimerListener;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * 限时活动
 */
public class LimitedTimeActivity extends BaseActivity<LimitedTimePresenter, LimitedTimeModel> implements
        LimitedTimeContract.View, ITimerListener {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    LimitedTimeAdapter adapter;
    /**
     * Ticks onTimer once a second and is null whenever no countdown runs; onTimer reloads only
     * while it is non-null.
     */
    private Timer mTimer = null;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page for the next goods request; when it is 1 the response replaces the list instead
     * of being appended.
     */
    private int mNextRequestPage = 1;
    /**
     * Milliseconds left until the event ends (start 0) or begins (start 2); onTimer lowers it by
     * 1000 on each tick.
     */
    private long diff;
    /**
     * Event state: 0 running, 1 ended, 2 not started. It stays 1 until returnEventFlashSales sets
     * it, and it decides what a buy tap does and which countdown prefix is shown.
     */
    private int start = 1;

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
        // These resets let a reload from onTimer start again at page one. The two requests below
        // run independently: one sets the event state, the other fills the goods list.
        diff = 0;
        mNextRequestPage = 1;
        // Missing extras default to 0. jumpTag is sent as the sortType argument, and the first
        // page is requested with a null cursor.
        int catId = getIntent().getIntExtra("catId", 0);
        int jumpTag =getIntent().getIntExtra("jumpTag", 0);
        mPresenter.getEventFlashSales(String.valueOf(catId));
        mPresenter.goodsAreaRequest(null, jumpTag, catId, mNextRequestPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limited_time;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks are scheduled for this screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            diff = 0;
        }
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        // Cancelling first keeps a single timer running when the event response arrives again
        // after a refresh or reload.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);// 立即启动任务，每1s执行一次
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_share)
    void onClickShare() {
        // Each option shares to a different WeChat scene and then closes the dialog.
        new BaseDialogFragment.Builder<>(LimitedTimeActivity.this)
                .setContentView(R.layout.dialog_custom_share)
                .setOnClickListener(R.id.ll_wx, new BaseDialog.OnClickListener<LinearLayout>() {
                    @Override
                    public void onClick(BaseDialog dialog, LinearLayout view) {
                        shareToWexinCircle(SendMessageToWX.Req.WXSceneSession);
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.ll_pyq, new BaseDialog.OnClickListener<LinearLayout>() {
                    @Override
                    public void onClick(BaseDialog dialog, LinearLayout view) {
                        shareToWexinCircle(SendMessageToWX.Req.WXSceneTimeline);
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * 分享至微信
     */
    public void shareToWexinCircle(int type) {
        String mAppID = "YOUR_WECHAT_APP_ID";//微信AppID
        final IWXAPI api = WXAPIFactory.createWXAPI(this, mAppID, true);
        api.registerApp(mAppID);
        // Builds a web-page message whose tap opens the fixed download page; the title is whatever
        // tvTitle currently shows.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.shop.example:8090/#/download";//点击跳转的网页

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = tvTitle.getText().toString();// 设置微信分享的title
        // 设置微信分享的缩略图
        final Bitmap bmp = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);
        // The launcher icon is encoded as PNG into a byte array for thumbData. The bitmap is
        // recycled right after, since only the bytes are kept.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        bmp.recycle();
        msg.thumbData = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // type selects the scene passed in from onClickShare: WXSceneSession for a chat,
        // WXSceneTimeline for moments.
        req.scene = type;
        api.sendReq(req);
    }


    private void initAdapter() {
        adapter = new LimitedTimeAdapter(R.layout.item_limited_time);
        recyclerView.setLayoutManager(new LinearLayoutManager(LimitedTimeActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Only the button registered with addOnClickListener in the adapter reaches
        // onItemChildClick; the other callbacks are left empty.
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastClick reports as too quick are ignored.
                if (isFastClick()) {
                    return;
                }
                //立即抢购
                switch (start) {
                    // Only a running event (0) opens the goods detail for the tapped row. Ended
                    // (1) and not-started (2) only show a toast.
                    case 0:
                        PagerEnter.gotoGoodsDetailsTimeActivity(mContext, ((LimitedTimeAdapter) adapter).getData().get(position).getGoodsId());
                        break;
                    case 1:
                        ToastUtils.showLong("活动已结束");
                        break;
                    case 2:
                        ToastUtils.showLong("活动还没开始");
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    private void initSmartRefresh() {
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setRefreshFooter(new GifRefreshFooter(this));

        // 下拉刷新事件
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // On pull-down, the footer settings are applied again and load-more is paused while
            // page one reloads. The countdown is also stopped, so the fresh event response
            // restarts it.
            refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
            refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
            refreshLayout.setRefreshFooter(new GifRefreshFooter(LimitedTimeActivity.this));
            adapter.setEnableLoadMore(false);
            int catId = getIntent().getIntExtra("catId", 0);
            int jumpTag =getIntent().getIntExtra("jumpTag", 0);
            mPresenter.getEventFlashSales(String.valueOf(catId));
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            diff = 0;
            mNextRequestPage = 1;
            // The first row's current value is passed as the cursor; with an empty list the cursor
            // is null, as in initData.
            String current = adapter.getData().isEmpty() ? null : adapter.getData().get(0).getCurrent();
            mPresenter.goodsAreaRequest(current, jumpTag, catId, mNextRequestPage);
        });

        // 上拉加载
        adapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request, and showErrorTip steps it back if the
            // request fails. The cursor again comes from the first loaded row.
            mNextRequestPage++;
            int catId = getIntent().getIntExtra("catId", 0);
            int jumpTag =getIntent().getIntExtra("jumpTag", 0);
            mPresenter.goodsAreaRequest(adapter.getData().get(0).getCurrent(), jumpTag,catId, mNextRequestPage);
        }, recyclerView);
    }

    /**
     * images is built in the same order as bannerList, so a banner position indexes both lists.
     */
    private void initBanner(List<GoodsBean> bannerList) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getEventImg());
        }
        //设置点击事件
        banner.setOnBannerListener(position -> {
            // jumpType 1 opens the goods detail and 3 opens h5Url in a web page; any other value
            // does nothing.
            switch (bannerList.get(position).getJumpType()) {
                case 1://跳转至商品详情
                    PagerEnter.gotoGoodsDetailsTimeActivity(
                            LimitedTimeActivity.this,
                            bannerList.get(position).getGoodsId());
                    break;
                case 3://跳转链接
                    PagerEnter.gotoWebActivity(LimitedTimeActivity.this,
                            bannerList.get(position).getH5Url());
                    break;
                default:
                    break;
            }
        });

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).asBitmap().centerCrop().into(imageView);
            }
        });
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void returnEventFlashSales(EventThemeBean bean) {
        // Compares the current time with the event window: after beginTime and up to endTime
        // counts as running, after endTime as ended, and anything else as not started.
        tvTitle.setText(bean.getEventInfo().getEventName());
        Date date = new Date();
        long beginTime = bean.getEventInfo().getBeginTime();
        long endTime = bean.getEventInfo().getEndTime();
        // For example, a two-hour window with now 90 minutes in gives start 0 and diff 1,800,000
        // ms. At exactly beginTime the event counts as not started with diff 0, so the next tick
        // triggers a reload.
        if (date.getTime() > beginTime && date.getTime() <= endTime) {//进行中
            start = 0;
            diff = endTime - date.getTime();
            startTimer();
        } else if (date.getTime() > endTime) {//已结束
            start = 1;
            // No timer runs in the ended state, so this text stays until a refresh.
            tvTime.setText("活动已结束");
        } else {//还没开始
            start = 2;
            diff = beginTime - date.getTime();
            startTimer();
        }
        //初始化轮播图
        List<GoodsBean> first = bean.getFirst();
        // The banner is set up only when the response carries a first list.
        if (first != null) {
            initBanner(first);//初始化轮播图
        }
    }

    @Override
    public void returnGoodsAreaData(List<GoodsBean> dataList) {
        // A null list counts as zero rows.
        int size = dataList == null ? 0 : dataList.size();
        // Page one replaces the data, so a refresh drops older rows; later pages are appended only
        // when they are non-empty.
        if (mNextRequestPage == 1) {
            adapter.setNewData(dataList);
        } else {
            if (size > 0) {
                adapter.addData(dataList);
            }
        }
        // Fewer than PAGE_SIZE rows, for example 7 of 10, ends load-more for both the adapter and
        // the refresh layout. A full page keeps load-more on.
        if (size < PAGE_SIZE || size == 0) {
            adapter.loadMoreEnd(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.loadMoreComplete();
            refreshLayout.setEnableLoadMore(true);//设置是否启用上拉加载功能
        }
        // Both finish calls run on every response, whichever gesture started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (dataList != null) {
            SellPointUtils.getInstance().getFirst(LimitedTimeActivity.this, 1, dataList);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Both presenter requests report failures here. Load-more is re-enabled and the page steps
        // back, so the next load-more asks for the same page; for example, a failed page 3 leaves
        // mNextRequestPage at 2.
        adapter.loadMoreFail();
        adapter.setEnableLoadMore(true);
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        refreshLayout.finishRefresh();
    }


    @Override
    public void onTimer() {
        // java.util.Timer runs tasks on its own thread, so the view work is posted to the UI
        // thread. tvTime is null once the bindings are cleared, and then the tick does nothing.
        runOnUiThread(() -> {
            if (tvTime != null) {
                // Splits diff into days, hours, minutes and seconds. For example, diff 90,061,000
                // ms gives 1 day, 1 hour, 1 minute and 1 second, shown as 1天01小时01分01秒; days are
                // not zero-padded.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff / (1000 * 60 * 60) - days * 24);
                long minutes = ((diff / (1000 * 60)) - days * 24 * 60 - hours * 60);
                long second = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
                String tempHour = hours < 10 ? "0" + hours : "" + hours;
                String tempMinute = minutes < 10 ? "0" + minutes : "" + minutes;
                String tempSecond = second < 10 ? "0" + second : "" + second;
                // start 0 counts down to the end; any other value counts down to the start.
                String end = start == 0 ? "距离结束剩" : "距离开始剩";
                // Days are left out of the text when less than a full day remains.
                if (days == 0) {
                    tvTime.setText(MessageFormat.format("{0} {1}小时{2}分{3}秒", end, tempHour, tempMinute, tempSecond));
                } else {
                    tvTime.setText(MessageFormat.format("{0} {1}天{2}小时{3}分{4}秒", end, days, tempHour, tempMinute, tempSecond));
                }

                // diff is lowered after the text is shown. The tick showing 00秒 is followed by one
                // with diff below 0, which stops the timer and calls initData to pick up the new
                // state, for example not started becoming running.
                diff = diff - 1000;
                if (diff < 0) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                        diff = 0;
                        initData();
                    }
                }
            }
        });
    }
}
