/*
 * Shows the goods of one group-purchase event as a list, with a banner above it and a share
 * dialog. initData starts an automatic refresh, whose listener reads the event id from the
 * launching intent and asks the presenter for data. The presenter answers through
 * returnEventGroup, which fills the banner from the response's first list and the list from its
 * third, or through showErrorTip; both paths end the refresh. The banner's auto-play runs only
 * between onStart and onStop, and row taps go to one of two goods detail pages.
 */
package com.company.muyanmall.ui.grouppurchase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.BannerImageLoader;
import com.company.muyanmall.utils.DividerItemDecoration;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拼单页面
 */
public class GroupPurchaseActivity extends BaseActivity<GroupPurchasePresenter, GroupPurchaseModel> implements GroupPurchaseContract.View {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    //banner数据
    private List<Integer> mBannerImages;
    /**
     * Created in initAdapter; the refresh listener and showErrorTip both dereference it, so it
     * must exist before the first refresh fires.
     */
    GroupPurchaseAdapter adapter;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its responses come back to
        // returnEventGroup and showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase;
    }

    @Override
    public void initView() {
        // The adapter is built before the refresh listener is installed, because that listener
        // calls adapter.setEnableLoadMore on every refresh.
        initAdapter();
        initSmartRefresh();

        //banner
        mBannerImages = new ArrayList<>();
        // A single local image fills the banner until the response arrives and initBanner swaps in
        // the event image URLs.
        mBannerImages.add(R.mipmap.banner_02);
        banner.setImages(mBannerImages)
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    @Override
    public void initData() {
        // autoRefresh triggers the OnRefreshListener set in initSmartRefresh, so this starts the
        // first load; load-more stays off because one response carries the whole list.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play is started here and stopped in onStop, so the banner does not rotate while the
        // page is hidden.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick(R.id.btn_back)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_share)
    void onClickShare(){
        // The dialog offers two share targets; each handler passes its scene value and then
        // dismisses the dialog.
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom_share)
                .setOnClickListener(R.id.ll_wx, new BaseDialog.OnClickListener<LinearLayout>() {
                    @Override
                    public void onClick(BaseDialog dialog, LinearLayout view) {
                        shareToWexinCircle(0);
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.ll_pyq, new BaseDialog.OnClickListener<LinearLayout>() {
                    @Override
                    public void onClick(BaseDialog dialog, LinearLayout view) {
                        shareToWexinCircle(1);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 分享到微信，好友 type = 0，朋友圈 type = 1
     * @param type 分享场景
     */
    public void shareToWexinCircle(int type) {
        //在微信开放平台申请的appid
        IWXAPI wxShare = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将app注册到微信
        wxShare.registerApp("YOUR_WECHAT_APP_ID");
        //初始化WXWebPageObject，填写url
        String url = "http://download.example:8090/#/download";
        // A new IWXAPI is created and registered on every share; nothing is kept between calls.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "限时抢购";
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于标识请求
        req.transaction = "webpage";
        // req holds a reference to msg, so setting msg.thumbData further down still reaches the
        // request sent by sendReq.
        req.message = msg;
        //分享场景
        req.scene = type;

        /**
         * WXMediaMessage.thumbData参数值不能超过32kb，超过32kb就无法分享成功
         * 这里将应用图标转换成byte[]，压缩质量设置：100
         */
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // The bitmap is recycled right after compressing, since only the PNG bytes in baos are
        // used from here on.
        bmp.recycle();
        msg.thumbData = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream frees nothing, but close() declares IOException,
            // hence the try block.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //调用api接口，发送数据到微信
        wxShare.sendReq(req);
    }

    private void initAdapter() {
        adapter = new GroupPurchaseAdapter(R.layout.item_group_purchase);
        // A vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration( this,1, 10, R.color.mA578F9));
        // Whole-row clicks open the normal goods detail page; clicks on the row's button,
        // registered in the adapter, open the group detail page instead.
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This fires for btn_spell_list, which the adapter registers as a child click.
                GoodsBean goodsBean = ((GroupPurchaseAdapter)adapter).getData().get(position);

                L.loge("去拼单 = "+goodsBean.getGoodsId());
                // The goods id is passed as a string; position indexes the adapter's current data
                // list.
                PagerEnter.gotoGoodsDetailsGroupActivity(mContext, String.valueOf(goodsBean.getGoodsId()));
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same lookup as the child click, but leads to the ordinary detail page.
                GoodsBean goodsBean = ((GroupPurchaseAdapter)adapter).getData().get(position);

                PagerEnter.gotoGoodsDetailsActivity(mContext,String.valueOf(goodsBean.getGoodsId()));
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initSmartRefresh() {
        // The list stays touchable while a refresh is running.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is switched off again on each refresh, matching initData.
                adapter.setEnableLoadMore(false);
                // The event id is read from the intent on every refresh; without a "catId" extra
                // it falls back to 0, which is still sent as "0".
                int eventInfoId = getIntent().getIntExtra("catId",0);
                mPresenter.getEventGroup(String.valueOf(eventInfoId));
            }
        });
    }

    /**
     * 初始化Banner
     */
    private void initBanner(List<GoodsBean> mBannerInfos){
        // URLs are collected in the same order as mBannerInfos, so a banner position maps back to
        // the matching GoodsBean in the click listener.
        List<String> mBannerUrls = new ArrayList<>();
        for (int i=0;i<mBannerInfos.size();i++){
            mBannerUrls.add(mBannerInfos.get(i).getEventImg());
        }
        /**
         * 设置样式
         * 默认为Banner.NOT_INDICATOR(不显示指示器和标题)
         * CIRCLE_INDICATOR(显示圆形指示器),
         * NUM_INDICATOR(显示数字指示器)
         * NUM_INDICATOR_TITLE(显示数字指示器和标题)
         * CIRCLE_INDICATOR_TITLE(显示圆形指示器和标题)
         */
        banner.setBannerStyle(1);

        banner.setOnBannerListener(position -> {
            GoodsBean bean = mBannerInfos.get(position);
            PagerEnter.event(this,bean);
        });

        //设置点击事件
        banner.setOnBannerListener(position -> {

            GoodsBean bean = mBannerInfos.get(position);
            PagerEnter.event(this,bean);

        });
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(mBannerUrls);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void returnEventGroup(EventThemeBean eventBean) {
        // The first list feeds the banner and the third feeds the list; any other lists in the
        // bean are not used here.
        List<GoodsBean> headerList = eventBean.getFirst();
        List<GoodsBean> listData = eventBean.getThird();

        // A null list leaves that part of the screen as it was after the last successful load.
        if (headerList != null){
            initBanner(headerList);
        }

        if (listData != null){
            // setNewData replaces the whole list rather than appending.
            adapter.setNewData(listData);
        }
        // Ends the refresh started by autoRefresh or a pull gesture.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // On failure the adapter's load-more state is marked failed and the refresh indicator is
        // stopped, leaving the old content in place.
        adapter.loadMoreFail();
        refreshLayout.finishRefresh();
    }
}
