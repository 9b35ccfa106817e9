/*
 * Drives a goods detail screen from two presenter answers: returnMallDetails fills the banner,
 * prices, comment, shop, freight, detail web view, cart badge and video, and
 * returnMallSpecifiCations stores the spec data that the spec dialog needs besides the details.
 * Subclasses supply the web view and turn the request hooks into presenter calls. Scrolling fades
 * the tab bar in and selects the tab of the section in view, and tab taps scroll to that section.
 * The player follows the lifecycle and orientation; onClick, onClickGoIn and onClickChat do
 * nothing, except back, until details have arrived.
 */
package com.company.muyanmall.ui.goods;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.base.BaseDialog;
import com.company.base.BaseDialogViewHolder;
import com.company.basemvp.BaseModel;
import com.company.basemvp.BasePresenter;
import com.company.basemvp.BaseView;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;
import com.company.muyanmall.ui.goods.adapter.GoodsFreightConfigAdapter;
import com.company.muyanmall.ui.goods.adapter.GoodsImageAdapter;
import com.company.muyanmall.ui.goods.adapter.GoodsParameterAdapter;
import com.company.muyanmall.ui.goods.adapter.GoodsShopAdapter;
import com.company.muyanmall.utils.BannerImageLoader;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.WXShareUtils;
import com.company.muyanmall.vodplayerview.constants.PlayParameter;
import com.company.muyanmall.vodplayerview.utils.ScreenUtils;
import com.company.muyanmall.vodplayerview.widget.AliyunVodPlayerView;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * What the goods details pages share (GoodsDetailsActivity for plain goods, the group-buy
 * GoodsDetailsGroupActivity): details and specs, an optional product video, tabs linked to the
 * scroll position, spec choice, buy now, add to cart, go to cart, favourite, share poster, shop and
 * chat. Extra "goodsId" (String). The pages differ in their presenter, their layout and the web view
 * of the detail; the views are public because each page's binding sits in the page's own package.
 */
public abstract class GoodsDetailsBaseActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M>
        implements BaseView, View.OnClickListener {

    /**
     * Released and set to null in onDestroy; the lifecycle and key handlers check for null before
     * using it.
     */
    @BindView(R.id.video_view)
    public AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.rl_top)
    public View rl_top;
    @BindView(R.id.ll_bottom)
    public View ll_bottom;
    @BindView(R.id.scrollView_goods)
    public NestedScrollView scrollView_goods;
    @BindView(R.id.tabl_goods)
    public TabLayout tabl_goods;
    @BindView(R.id.banner_goods)
    public Banner main_banner;
    @BindView(R.id.rl_goods_parameter)
    public RelativeLayout rl_goods_parameter;
    @BindView(R.id.ll_goods_info)
    public View ll_goods_info;
    @BindView(R.id.ll_goods_sku)
    public View ll_goods_sku;
    @BindView(R.id.cl_goods_evaluate)
    public ConstraintLayout cl_goods_evaluate;
    @BindView(R.id.ll_goods_shop)
    public View ll_goods_shop;
    @BindView(R.id.tv_text_details)
    public View tv_text_details;
    @BindView(R.id.rv_goods_image)
    public RecyclerView rv_goods_image;
    @BindView(R.id.ll_goods_image_text)
    public LinearLayout ll_goods_image_text;
    @BindView(R.id.ll_goods_after_sale)
    public LinearLayout ll_goods_after_sale;
    @BindView(R.id.tv_cart_count)
    public TextView tv_cart_count;
    @BindView(R.id.rl_goods_content)
    public RelativeLayout rl_goods_content;
    @BindView(R.id.rl_goods_sku_choice)
    public RelativeLayout rl_goods_sku_choice;
    @BindView(R.id.ll_goods_add_cart)
    public LinearLayout ll_goods_add_cart;
    @BindView(R.id.img_goods_mode_buy)
    public ImageView img_goods_mode_buy;
    @BindView(R.id.tv_goods_mode)
    public TextView tv_goods_mode;
    @BindView(R.id.tv_goods_price)
    public TextView tv_goods_price;
    @BindView(R.id.tv_goods_member_price)
    public TextView tv_goods_member_price;
    @BindView(R.id.tv_goods_member_mode)
    public TextView tv_goods_member_mode;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.tv_goods_name)
    public TextView tv_goods_name;
    @BindView(R.id.tv_goods_sold_count)
    public TextView tv_goods_sold_count;
    @BindView(R.id.tv_goods_evaluate_value)
    public TextView tv_goods_evaluate_value;
    @BindView(R.id.tv_goods_evaluate_cout)
    public TextView tv_goods_evaluate_cout;
    @BindView(R.id.iv_evaluate_head)
    public ImageView iv_evaluate_head;
    @BindView(R.id.tv_goods_evaluate_name)
    public TextView tv_goods_evaluate_name;
    @BindView(R.id.tv_goods_evaluate_sdk)
    public TextView tv_goods_evaluate_sdk;
    @BindView(R.id.tv_goods_evaluate_content)
    public TextView tv_goods_evaluate_content;
    @BindView(R.id.iv_goods_e_head)
    public ImageView iv_goods_shop_head;
    @BindView(R.id.tv_goods_e_name)
    public TextView tv_goods_shop_name;
    @BindView(R.id.tv_goods_shop_number)
    public TextView tv_goods_shop_number;
    @BindView(R.id.tv_goods_shop_sold_count)
    public TextView tv_goods_shop_sold_count;
    @BindView(R.id.ll_goods_collection)
    public LinearLayout ll_goods_collection;
    @BindView(R.id.ll_goods_goto_cart)
    public LinearLayout ll_goods_goto_cart;
    @BindView(R.id.iv_goods_collection)
    public ImageView iv_goods_collection;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.rv_goods_shop)
    public RecyclerView rv_goods_shop;
    @BindView(R.id.tv_freight_value)
    public TextView tv_freight_value;
    @BindView(R.id.tv_after_sale)
    public TextView tv_after_sale;
    @BindView(R.id.rlFreightConfig)
    public RelativeLayout rlFreightConfig;
    @BindView(R.id.img_gif)
    public GifImageView imgGif;
    @BindView(R.id.imgVideo)
    public ImageView imgVideo;


    /**
     * Scroll distance in pixels over which the tab bar fades from clear to opaque white.
     */
    private static final int mTopSearchHeight = 500;

    /**
     * Each dialog is rebuilt on every open; the field keeps the latest one so its confirm button
     * can dismiss it.
     */
    BaseDialog ParameterDialog;
    private BaseDialog contentDialog;
    /**
     * Also dismissed by returnAddCartInfo after a successful add to the cart.
     */
    BaseDialog skuDialog;
    private BaseDialog freightConfigDialog;

    /**
     * Set by returnMallSpecifiCations; while it is null the spec dialog does not open.
     */
    private GoodsAttrsBean mGoodsAttrsBean;

    /**
     * Null until returnMallDetails accepts an answer; the click handlers check it before reading
     * details.
     */
    GoodsDetailsBean mGoodsDetailsBean;
    GoodsImageAdapter mGoodsImageAdapter;
    GoodsShopAdapter mGoodsShopAdapter;

    /**
     * From the "goodsId" extra; used for the details request, evaluations and favourites.
     */
    String goodsId;
    /**
     * Filled from the chosen Sku's id when the dialog is confirmed.
     */
    private String inventoryId;    // 规格货号
    /**
     * Quantity text taken at confirm; returnAddCartInfo adds it to the badge, so it must belong to
     * the request being answered.
     */
    private String amount;

    /**
     * Filled once in initTabLayout; getTabView reads it by tab index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * "1" when the spec dialog was opened from the spec row or "加入购物车" (confirm adds to the
     * cart), "2" when opened from "立即购买" (confirm opens order confirmation).
     */
    String addIndex = "1";
    /**
     * Last spec chosen in the dialog, null after a selection is cleared.
     */
    Sku selectedSku;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and mModel; answers come back through the return methods
        // below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // initTabLayout creates the four tabs that the scroll listener and tab clicks address by
        // index 0 to 3.
        initTabLayout();
        initListener();
        // initWebView calls detailsWebView, so the subclass's web view must already be bound.
        initWebView();
        initAliyunPlayerView();
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        // Details and specs are requested separately and may arrive in either order.
        requestGoods(goodsId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the portrait or landscape layout each time the screen returns, in case the
        // orientation changed while it was hidden.
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            // Auto-play is on only while the screen is visible; onStop switches it off again.
            mAliyunVodPlayerView.setAutoPlay(true);
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the layout for the new orientation.
        updatePlayerViewMode();
    }

    /**
     * Landscape hides every page section and lets the player fill the screen; portrait restores
     * them and keeps the player in a 16:9 box across the full width.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            // An orientation that is neither portrait nor landscape leaves the layout untouched.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                setFullScreenViewVisibility(View.VISIBLE);
                mAliyunVodPlayerView.setTitleBarCanShow(false);
                //出现状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The cast requires the player's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // On a 1080 px wide screen the player is 607 px tall (1080 × 9 / 16 = 607.5, cut
                // to an int).
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                setFullScreenViewVisibility(View.GONE);
                //隐藏状态栏
                mAliyunVodPlayerView.setTitleBarCanShow(true);
                // On the devices isStrangePhone lists, landscape keeps the status and navigation
                // bars; elsewhere the window goes full screen with immersive sticky flags.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                // Landscape fills the parent in both directions.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy(), which unbinds the views.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            // With the field null, the later lifecycle and key handlers skip the player.
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
            // A false from the player ends handling with false, so super.onKeyDown is skipped;
            // only a true lets the activity's default handling run as well.
            boolean downResult = mAliyunVodPlayerView.onKeyDown(keyCode, event);
            if (!downResult) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus changes, such as after a dialog closes, re-apply the layout, which in
        // landscape sets the full-screen flags again.
        updatePlayerViewMode();
    }


    private void initAliyunPlayerView() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // Shared external storage is the fallback root; the app's own external cache dir replaces
        // it when available.
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();

        // 优先缓存在应用外部缓存目录
        File appExternalCacheDir = mContext.getExternalCacheDir();
        if (appExternalCacheDir != null) {
            sdDir = appExternalCacheDir.getAbsolutePath();
        }

        // Caching is off (false); the path, the 60 * 60 = 3600 duration and the 300 limit are
        // passed along with it.
        mAliyunVodPlayerView.setPlayingCache(false, sdDir + "/save_cache", 60 * 60, 300);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setCirclePlay(false);
        mAliyunVodPlayerView.setAutoPlay(false);

        mAliyunVodPlayerView.setLockPortraitMode(lock -> {
        });

        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // rePlay followed by onStop leaves the player stopped after each completion.
                mAliyunVodPlayerView.rePlay();
                mAliyunVodPlayerView.onStop();
            }
        });
        // Once playback starts, from the player's own button or the cover, the cover is hidden.
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(playerState -> imgVideo.setVisibility(View.GONE));
        mAliyunVodPlayerView.disableNativeLog();
        // Tapping the cover hides it and starts playback; only another returnMallDetails shows it
        // again.
        imgVideo.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            mAliyunVodPlayerView.start();
        });
    }


    private void setPlaySource(String uri, String coverUri) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(uri);
        // Ordinary URLs get a 5000 ms maximum delay; a URL starting with "artp" gets 100 ms.
        int delayTime = 5000;
        //低延时模式推荐20ms，完全实时模式推荐100ms。（0是特殊值）
        if (uri != null && uri.startsWith("artp")) {
            delayTime = 100;
        }

        // The source is applied only while the player still exists.
        if (mAliyunVodPlayerView != null) {
            PlayerConfig pc = mAliyunVodPlayerView.getPlayerConfig();
            pc.mMaxDelayTime = delayTime;
            pc.mEnableSEI = true;
            mAliyunVodPlayerView.setPlayerConfig(pc);
            mAliyunVodPlayerView.setLocalSource(urlSource);
            mAliyunVodPlayerView.setCoverUri(coverUri);
            mAliyunVodPlayerView.setTitleBarCanShow(false);
            // Playback waits for a tap.
            mAliyunVodPlayerView.setAutoPlay(false);
        }
    }


    private boolean isStrangePhone() {
        // Matches Build.DEVICE case-insensitively against fixed names, two of them only together
        // with a given manufacturer; a match makes landscape skip the full-screen flags.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        // Logs the device name and result on every call.
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }


    /**
     * 全屏播放时隐藏的区域
     */
    private void setFullScreenViewVisibility(int visibility) {
        // The tab bar is not in this list; the scroll listener sets its visibility.
        rl_top.setVisibility(visibility);
        main_banner.setVisibility(visibility);
        ll_goods_info.setVisibility(visibility);
        ll_goods_sku.setVisibility(visibility);
        cl_goods_evaluate.setVisibility(visibility);
        ll_goods_shop.setVisibility(visibility);
        tv_text_details.setVisibility(visibility);
        ll_goods_image_text.setVisibility(visibility);
        ll_goods_after_sale.setVisibility(visibility);
        ll_bottom.setVisibility(visibility);
    }


    /**
     * The goods' detail text (商品说明, HTML or plain) is shown in the WebView; without one the
     * WebView and its loading GIF are hidden.
     */
    private void initWebView() {
        //设置在webview点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        detailsWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load in the same web view; returning true tells the web view the load is
                // already handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Guarded against a null view, as the callback can arrive late.
                if (imgGif != null) {
                    imgGif.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadWebDetails() {
        // Empty or null content hides the loading GIF too, since nothing is loaded and
        // onPageFinished would not hide it.
        if (StringUtils.isEmpty(mGoodsDetailsBean.getContent())) {
            detailsWebView().setVisibility(View.GONE);
            imgGif.setVisibility(View.GONE);
        } else {
            detailsWebView().setVisibility(View.VISIBLE);
            // Loaded as HTML with no base URL, so relative links in the content have nothing to
            // resolve against.
            detailsWebView().loadDataWithBaseURL(null, mGoodsDetailsBean.getContent(), "text/html", "utf-8", null);
        }
    }


    private void initListener() {
        // View.setOnScrollChangeListener exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView_goods.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY <= 0) {   //设置标题的背景颜色
                    tabl_goods.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    tabl_goods.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= mTopSearchHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    tabl_goods.setVisibility(View.VISIBLE);
                    // Worked example: scrollY 250 gives scale 0.5 and alpha 127, a half-opaque
                    // white bar; 0 or less hides the bar and over 500 makes it fully opaque.
                    float scale = (float) scrollY / mTopSearchHeight;
                    float alpha = (255 * scale);
                    tabl_goods.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    tabl_goods.setVisibility(View.VISIBLE);
                    tabl_goods.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                }

                // The deepest section whose top (less the tab bar height) has been reached wins.
                if (scrollY >= (ll_goods_after_sale.getTop() - tabl_goods.getHeight())) {
                    // Tab indices rely on the four tabs added in initTabLayout.
                    tabl_goods.getTabAt(3).select();
                } else if (scrollY >= (ll_goods_image_text.getTop() - tabl_goods.getHeight())) {
                    tabl_goods.getTabAt(2).select();
                } else if (scrollY >= (cl_goods_evaluate.getTop() - tabl_goods.getHeight())) {
                    tabl_goods.getTabAt(1).select();
                } else if (scrollY <= (cl_goods_evaluate.getTop() - tabl_goods.getHeight() - 2)) {
                    tabl_goods.getTabAt(0).select();
                }
            });
        }

        // One handler, onClick, serves all these views and tells them apart by view id.
        iv_back.setOnClickListener(this);
        tv_goods_evaluate_value.setOnClickListener(this);
        rl_goods_sku_choice.setOnClickListener(this);
        rl_goods_parameter.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        ll_goods_collection.setOnClickListener(this);
        ll_goods_add_cart.setOnClickListener(this);
        ll_goods_goto_cart.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        rlFreightConfig.setOnClickListener(this);
        rl_goods_content.setOnClickListener(this);
    }


    /**
     * 规格选择dialog
     */
    public void showSkuDialog2() {
        // Details and specs come from separate requests; the dialog needs both.
        if (mGoodsAttrsBean == null || mGoodsDetailsBean == null) {
            return;
        }
        // A new dialog is built on every open, so its quantity and spec selection start again from
        // the layout each time.
        skuDialog = new BaseDialog(mContext, R.layout.dialog_goods_sku2) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                ImageView iv_goods_image = holder.getView(R.id.iv_goods_image);
                TextView tv_goods_price_vip = holder.getView(R.id.tv_goods_price_vip);
                TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
                TextView tv_goods_member_mode = holder.getView(R.id.tv_goods_member_mode);
                TextView tv_goods_mode = holder.getView(R.id.tv_goods_mode);
                TextView tv_goods_sku_stock = holder.getView(R.id.tv_goods_sku_stock);

                TextView tv_dialog_confirm = holder.getView(R.id.tv_dialog_confirm);
                TextView tv_num = holder.getView(R.id.tv_num);
                TextView tv_add = holder.getView(R.id.tv_add);
                TextView tv_reduce = holder.getView(R.id.tv_reduce);
                TextView tv_message = holder.getView(R.id.tv_message);
                // No purchase limit on plain goods.
                tv_message.setVisibility(View.GONE);

                // Area "1" formats prices with two decimals (12.5 gives "12.50"); area "2" cuts to
                // whole points (12.9 gives "12"); any other area leaves the layout's text.
                if ("1".equals(mGoodsDetailsBean.getAreaId())) {  // 现金区
                    tv_goods_member_mode.setText("￥");
                    tv_goods_mode.setText("￥");
                    tv_goods_price.setText(String.format("%.2f", mGoodsDetailsBean.getShopPrice()));
                    tv_goods_price_vip.setText(String.format("%.2f", mGoodsDetailsBean.getMemberPrice()));
                } else if ("2".equals(mGoodsDetailsBean.getAreaId())) {  // 积分区
                    tv_goods_member_mode.setText("积分");
                    tv_goods_mode.setText("积分");
                    tv_goods_price.setText(String.valueOf((int) mGoodsDetailsBean.getShopPrice()));
                    tv_goods_price_vip.setText(String.valueOf((int) mGoodsDetailsBean.getMemberPrice()));
                }

                List<GoodsAttrsBean.StockGoodsBean> stockGoodsBeans = mGoodsAttrsBean.getStockGoods();
                if (stockGoodsBeans != null && !stockGoodsBeans.isEmpty()) {
                    // Until a spec is chosen, the first stock entry's image and stock are shown.
                    ImageLoaderUtils.display(mContext, iv_goods_image, stockGoodsBeans.get(0).getGoodsImg());
                    tv_goods_sku_stock.setText("库存" + stockGoodsBeans.get(0).getGoodsStock());
                }
                //sku数据
                List<Sku> skuList = new ArrayList<>();
                if (stockGoodsBeans != null) {
                    int length = stockGoodsBeans.size();
                    for (int i = 0; i < length; i++) {
                        Sku sku = new Sku();
                        List<SkuAttribute> skuAttributeList = new ArrayList<>();
                        // Each stock entry's attribute name and value pairs become one Sku;
                        // colour=red and size=M give a Sku with those two attributes.
                        for (int y = 0; y < stockGoodsBeans.get(i).getGoodsInfo().size(); y++) {
                            skuAttributeList.add(new SkuAttribute(stockGoodsBeans.get(i).getGoodsInfo().get(y).getAttrName(),
                                    stockGoodsBeans.get(i).getGoodsInfo().get(y).getAttrValue()));
                        }
                        // Stock entries without attributes are left out of the selector.
                        if (skuAttributeList.size() > 0) {
                            sku.setAttributes(skuAttributeList);
                            // The stock string must parse as a whole number, or Integer.valueOf
                            // throws.
                            sku.setStockQuantity(Integer.valueOf(stockGoodsBeans.get(i).getGoodsStock()));
                            // The Sku's main-image field carries the entry's shop price; onSkuSelected
                            // shows it as the price.
                            sku.setMainImage(stockGoodsBeans.get(i).getShopPrice());
                            // The Sku id carries the inventory id later sent with the order or
                            // cart request.
                            sku.setId(stockGoodsBeans.get(i).getInventoryId());
                            skuList.add(sku);
                        }
                    }
                }

                final SkuSelectScrollView scrollView = holder.getView(R.id.scroll_sku_list);
                scrollView.setSkuList(skuList);
                scrollView.setListener(new OnSkuListener() {
                    @Override
                    public void onSkuSelected(Sku sku) {
                        selectedSku = sku;
                        // A chosen spec shows its own shop price as given, replacing the formatted
                        // base price.
                        tv_goods_price.setText(String.valueOf(sku.getMainImage()));
                        tv_goods_sku_stock.setText("库存" + sku.getStockQuantity() + "件");
                    }

                    @Override
                    public void onUnselected(SkuAttribute skuAttribute) {
                        // Clearing any attribute drops the selection and blanks the stock text.
                        selectedSku = null;
                        tv_goods_sku_stock.setText("");
                    }

                    @Override
                    public void onSelect(SkuAttribute skuAttribute) {
                    }
                });

                // 购买数量: at least 1, at most the chosen spec's stock.
                tv_reduce.setOnClickListener(v -> {
                    // The quantity lives only in this text view and is parsed back on each tap.
                    int num = Integer.parseInt(tv_num.getText().toString());
                    if (num > 1) {
                        tv_num.setText(String.valueOf(num - 1));
                    }
                });
                tv_add.setOnClickListener(v -> {
                    int num = Integer.parseInt(tv_num.getText().toString());
                    Sku sku = scrollView.getSelectedSku();
                    // With no spec chosen there is no upper bound; with stock 3 and quantity 3 the
                    // add is refused.
                    if (sku != null && num >= sku.getStockQuantity()) {
                        ToastUtils.showLong("库存不足");
                        return;
                    }
                    tv_num.setText(String.valueOf(num + 1));
                });

                tv_dialog_confirm.setOnClickListener(v -> {
                    // A true from isFastClick drops the tap.
                    if (isFastClick()) {
                        return;
                    }
                    // A null getUser_2 means no logged-in user, who is sent to password login
                    // instead.
                    if (MainApplication.getApplication().getUser_2() == null) {
                        PagerEnter.gotoPasswordLoginActivity(mContext);
                        return;
                    }
                    // Read again from the selector rather than from the listener's copy.
                    selectedSku = scrollView.getSelectedSku();
                    if (selectedSku == null) {
                        ToastUtils.showLong("请选择规格");
                        return;
                    }
                    if (selectedSku.getStockQuantity() <= 0) {
                        ToastUtils.showLong("该规格商品暂无库存");
                        return;
                    }
                    inventoryId = selectedSku.getId();
                    amount = tv_num.getText().toString();
                    // Checked again because the quantity may have been raised under one spec and
                    // then the spec changed to one with less stock.
                    if (Integer.parseInt(amount) > selectedSku.getStockQuantity()) {
                        ToastUtils.showLong("库存不足");
                        return;
                    }
                    if ("2".equals(addIndex)) {   // 立即购买
                        // Buy now opens order confirmation with the areaId as an int, e.g. "2"
                        // gives 2, and closes the dialog; add to cart leaves it open until
                        // returnAddCartInfo reports success.
                        PagerEnter.gotoGoodsConfirmOrderActivity(mContext, inventoryId, amount, Integer.parseInt(mGoodsDetailsBean.getAreaId()));
                        skuDialog.dismiss();
                    } else {                      // 加入购物车
                        requestAddCart(mGoodsDetailsBean.getMerchant().getShopId(), inventoryId, amount);
                    }
                });
            }
        }.fromBottom()
                .setWidthAndHeight(com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog().setCanceledOnTouchOutside(true);
    }


    /**
     * 参数dialog
     */
    public void showParameterDialog() {
        // Full width, 400 dp tall, from the bottom; tapping outside closes it.
        ParameterDialog = new BaseDialog(mContext, R.layout.dialog_goods_parameter) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                initParameterAdapter(holder);
            }
        }.fromBottom()
                .setWidthAndHeight(com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(400f))
                .showDialog().setCanceledOnTouchOutside(true);
    }


    private void initParameterAdapter(BaseDialogViewHolder holder) {
        TextView tv_dialog_confirm = holder.getView(R.id.tv_dialog_g_p_confirm);
        tv_dialog_confirm.setOnClickListener(v -> {
            ParameterDialog.dismiss();
        });

        GoodsParameterAdapter goodsParameterAdapter = new GoodsParameterAdapter(R.layout.item_dialog_goods_parameter);
        // Rows come from the details' attribute list.
        goodsParameterAdapter.setNewData(mGoodsDetailsBean.getGoodsAttrList());
        RecyclerView rvGoodsP = holder.getView(R.id.rv_goods_p);
        rvGoodsP.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGoodsP.setNestedScrollingEnabled(false);
        rvGoodsP.setFocusable(false);
        rvGoodsP.setAdapter(goodsParameterAdapter);
    }


    /**
     * 运费配送dialog
     */
    public void showFreightConfigDialog() {
        freightConfigDialog = new BaseDialog(mContext, R.layout.dialog_goods_freight_config) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                initFreightConfigAdapter(holder);
            }
        }.fromBottom()
                .setWidthAndHeight(com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(400f))
                .showDialog().setCanceledOnTouchOutside(true);
    }


    private void initFreightConfigAdapter(BaseDialogViewHolder holder) {
        TextView tv_dialog_confirm = holder.getView(R.id.tv_dialog_g_p_confirm);
        tv_dialog_confirm.setOnClickListener(v -> {
            freightConfigDialog.dismiss();
        });

        GoodsFreightConfigAdapter goodsFreightConfigAdapter = new GoodsFreightConfigAdapter(R.layout.item_goods_freight_config);
        // Lists every freight rule, where the page row shows only the first.
        goodsFreightConfigAdapter.setNewData(mGoodsDetailsBean.getGoodsFreightConfig());
        RecyclerView rvGoodsP = holder.getView(R.id.rv_goods_p);
        rvGoodsP.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGoodsP.setNestedScrollingEnabled(false);
        rvGoodsP.setFocusable(false);
        rvGoodsP.setAdapter(goodsFreightConfigAdapter);
    }


    /**
     * 内容dialog
     */
    public void showContentDialog() {
        contentDialog = new BaseDialog(mContext, R.layout.dialog_goods_content) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                initContentAdapter(holder);
            }
        }.fromBottom()
                .setWidthAndHeight(com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(400f))
                .showDialog().setCanceledOnTouchOutside(true);
    }


    private void initContentAdapter(BaseDialogViewHolder holder) {
        TextView tv_dialog_confirm = holder.getView(R.id.tv_dialog_g_p_confirm);
        TextView tvContent = holder.getView(R.id.tvContent);
        tv_dialog_confirm.setOnClickListener(v -> {
            contentDialog.dismiss();
        });

        // The content is set as plain text here, while the web view renders it as HTML.
        tvContent.setText(mGoodsDetailsBean.getContent());
    }


    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_table_text, null);
        TextView tv = view.findViewById(R.id.tv_goods_name);
        // The label is the title at the same index as the tab.
        tv.setText(titles.get(position));
        return view;
    }


    private void initTabLayout() {
        // This order fixes the tab indices: 0 goods, 1 evaluations, 2 details, 3 after-sale.
        titles.add("商品");
        titles.add("评价");
        titles.add("详情");
        titles.add("售后");
        for (int i = 0; i < titles.size(); i++) {
            tabl_goods.addTab(tabl_goods.newTab().setText(titles.get(i)));
        }
        for (int i = 0; i < tabl_goods.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabl_goods.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
                if (tabAt.getCustomView() != null) {
                    // The custom view's parent is the tab's own view, so the listener covers the
                    // whole tab.
                    View tabView = (View) tabAt.getCustomView().getParent();
                    // The tag carries the tab index that mTabOnClickListener reads back.
                    tabView.setTag(i);
                    tabView.setOnClickListener(mTabOnClickListener);
                }
            }
        }
    }

    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            // Tab 0 is selected by the scroll listener once the page is back at the top.
            if (position != 0) {
                TabLayout.Tab tabAt = tabl_goods.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
            }

            switch (position) {
                case 0:
                    // fullScroll(FOCUS_UP) goes to the very top, where the scroll listener then
                    // selects tab 0.
                    scrollView_goods.fullScroll(View.FOCUS_UP);
                    break;
                case 1:
                    // Puts the section's top just below the tab bar, the same threshold the scroll
                    // listener uses, so the tapped tab stays selected.
                    scrollView_goods.scrollTo(0, cl_goods_evaluate.getTop() - tabl_goods.getHeight());
                    break;
                case 2:
                    scrollView_goods.scrollTo(0, ll_goods_image_text.getTop() - tabl_goods.getHeight());
                    break;
                case 3:
                    scrollView_goods.scrollTo(0, ll_goods_after_sale.getTop() - tabl_goods.getHeight());
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Images come from the details. Auto-play switches slides every 3000 ms.
     */
    private void initBanner() {
        //设置banner样式
        main_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        main_banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        main_banner.setImages(mGoodsDetailsBean.getImgs());
        //设置banner动画效果
        main_banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        main_banner.isAutoPlay(true);
        //设置轮播时间
        main_banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        main_banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        main_banner.start();
    }

    private void initGoodsImageAdapter() {
        mGoodsImageAdapter = new GoodsImageAdapter(R.layout.item_layout_goods_image);
        // Rows are the details' image list.
        mGoodsImageAdapter.setNewData(mGoodsDetailsBean.getDetailsImgs());
        rv_goods_image.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling.
        rv_goods_image.setNestedScrollingEnabled(false);
        rv_goods_image.setFocusable(false);
        rv_goods_image.setAdapter(mGoodsImageAdapter);
    }

    /**
     * 店铺推荐商品
     */
    private void initGoodsShopAdapter() {
        mGoodsShopAdapter = new GoodsShopAdapter(R.layout.item_goods_shop);
        // The shop's recommended goods in one sideways-scrolling row.
        mGoodsShopAdapter.setNewData(mGoodsDetailsBean.getMerchant().getRecommendMallList());
        rv_goods_shop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_goods_shop.setNestedScrollingEnabled(false);
        rv_goods_shop.setFocusable(false);
        rv_goods_shop.setAdapter(mGoodsShopAdapter);
    }

    /**
     * 进入店铺
     */
    @OnClick(R.id.tv_goin)
    public void onClickGoIn() {
        if (mGoodsDetailsBean == null) {
            return;
        }
        // Opens the store page for the merchant's shop id.
        PagerEnter.gotoStoreActivity(mContext, mGoodsDetailsBean.getMerchant().getShopId());
    }


    /**
     * 聊天
     */
    @OnClick(R.id.ll_businesses)
    public void onClickChat() {
        if (mGoodsDetailsBean == null) {
            return;
        }
        // The details' businessesId becomes the chat user name that ChatActivity talks to.
        PagerEnter.gotoChatActivity(mContext, mGoodsDetailsBean.getBusinessesId());
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors show a dialog and then close the page.
        new ToastDialog.Builder(this).setType(ToastDialog.Type.FINISH).setMessage(msg).show();
        // The message dialog stays for 2000 ms before the page closes.
        new Handler().postDelayed(() -> finish(), 2000); //延迟2秒操作
    }

    public void returnMallDetails(GoodsDetailsBean data) {
        // A null answer or one without goodsId gets a toast and closes the screen, leaving
        // mGoodsDetailsBean null.
        if (data == null || data.getGoodsId() == null) {
            ToastUtils.showLong("商品数据有误，请重新请求");
            finish();
            return;
        }

        // Stored before the init calls, since each of them reads mGoodsDetailsBean.
        mGoodsDetailsBean = data;

        initBanner();
        initAssignment();
        initGoodsImageAdapter();
        initGoodsShopAdapter();
        loadWebDetails();

        // The cart badge is shown only for a positive count.
        if (data.getShoppingCartCount() > 0) {
            tv_cart_count.setVisibility(View.VISIBLE);
            tv_cart_count.setText(String.valueOf(data.getShoppingCartCount()));
        } else {
            // Reset to "0" even while hidden, because returnAddCartInfo parses this text as the
            // starting count.
            tv_cart_count.setText("0");
            tv_cart_count.setVisibility(View.GONE);
        }

        // With no video URL the player is hidden entirely; the first banner image is its cover.
        if (StringUtils.isEmpty(mGoodsDetailsBean.getGoodsVideo())) {
            mAliyunVodPlayerView.setVisibility(View.GONE);
            imgVideo.setVisibility(View.GONE);
        } else {
            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
            imgVideo.setVisibility(View.VISIBLE);
            // The first banner image is the cover, so a goods with a video needs at least one
            // image.
            setPlaySource(data.getGoodsVideo(), data.getImgs().get(0));
        }
    }

    public void returnMallSpecifiCations(GoodsAttrsBean data) {
        // Only stored; the spec dialog reads it when it next opens, and a null keeps the dialog
        // closed.
        mGoodsAttrsBean = data;
    }

    private void initAssignment() {
        if ("1".equals(mGoodsDetailsBean.getAreaId())) {
            tv_goods_member_mode.setText("￥");
            tv_goods_mode.setText("￥");
            tv_goods_price.setText(String.format("%.2f", mGoodsDetailsBean.getShopPrice()));
            tv_goods_member_price.setText(String.format("%.2f", mGoodsDetailsBean.getMemberPrice()));
            img_goods_mode_buy.setBackgroundResource(R.mipmap.icon_cash_buy);
        } else if ("2".equals(mGoodsDetailsBean.getAreaId())) {
            tv_goods_member_mode.setText("积分");
            tv_goods_mode.setText("积分");
            tv_goods_price.setText(String.valueOf((int) mGoodsDetailsBean.getShopPrice()));
            tv_goods_member_price.setText(String.valueOf((int) mGoodsDetailsBean.getMemberPrice()));
            img_goods_mode_buy.setBackgroundResource(R.mipmap.icon_integral_buy);
        }

        tv_goods_name.setText(mGoodsDetailsBean.getGoodsName());
        tv_goods_sold_count.setText("已售" + mGoodsDetailsBean.getSoldCount() + mGoodsDetailsBean.getGoodsUnit());

        GoodsDetailsBean.MallCommentBean mallComment = mGoodsDetailsBean.getMallComment();
        // A stored time in yyyy-MM-dd HH:mm:ss form keeps only its yyyy-MM-dd part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");

        String createDate = null;
        // Without a comment the reviewer row is hidden.
        if (mallComment == null) {
            tv_goods_evaluate_cout.setText("商品评价(0)");
            iv_evaluate_head.setVisibility(View.GONE);
            tv_goods_evaluate_name.setVisibility(View.GONE);
            tv_goods_evaluate_sdk.setVisibility(View.GONE);
            tv_goods_evaluate_content.setVisibility(View.GONE);
        } else {
            // The comment time is cut from date-and-time to date only.
            try {
                long time = format.parse(mallComment.getCreateDate()).getTime();
                createDate = sf2.format(new Date(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tv_goods_evaluate_cout.setText("商品评价(" + mallComment.getCount() + ")");
            ImageLoaderUtils.display(mContext, iv_evaluate_head, mallComment.getPhotoUrl());
            tv_goods_evaluate_name.setText(mallComment.getUserName());
            tv_goods_evaluate_sdk.setText(createDate + " " + mallComment.getGoodsSpecId());
            tv_goods_evaluate_content.setText(mallComment.getContent());
            iv_evaluate_head.setVisibility(View.VISIBLE);
            tv_goods_evaluate_name.setVisibility(View.VISIBLE);
            tv_goods_evaluate_sdk.setVisibility(View.VISIBLE);
            tv_goods_evaluate_content.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtils.display(mContext, iv_goods_shop_head, mGoodsDetailsBean.getMerchant().getShopImg());
        tv_goods_shop_name.setText(mGoodsDetailsBean.getMerchant().getShopName());
        tv_goods_shop_number.setText("商品数量：" + mGoodsDetailsBean.getMerchant().getGoodsCount());
        tv_goods_shop_sold_count.setText("已售：" + mGoodsDetailsBean.getMerchant().getSoldCount());

        // The first freight rule is shown on the row; the dialog lists them all.
        List<String> freightConfig = mGoodsDetailsBean.getGoodsFreightConfig();
        if (freightConfig != null && !freightConfig.isEmpty()) {
            tv_freight_value.setText(freightConfig.get(0));
        } else {
            // Shown when the goods has no freight rules.
            tv_freight_value.setText("快递：免运费");
        }
        tv_after_sale.setText(mGoodsDetailsBean.getSaleService());

        // Status 2 marks a collected item and shows the filled icon.
        if (mGoodsDetailsBean.getCollectionStatus() == 2) {
            ImageLoaderUtils.display(mContext, iv_goods_collection, R.mipmap.icon_my_collection);
        } else {
            ImageLoaderUtils.display(mContext, iv_goods_collection, R.mipmap.icon_collect);
        }
    }

    public void returnAddCartInfo(BaseResponse<String> response) {
        // On success the badge is raised by the quantity just added.
        if ("1000".equals(response.getCode())) {
            tv_cart_count.setVisibility(View.VISIBLE);
            // The badge text is the running count: "3" plus amount "2" gives "5".
            int oldNum = Integer.parseInt(tv_cart_count.getText().toString());
            int newNum = oldNum + Integer.parseInt(amount);
            tv_cart_count.setText(String.valueOf(newNum));
            if (skuDialog != null) {
                skuDialog.dismiss();
            }
            ToastUtils.showLong(response.getMessage());
        } else {
            // Failures show the server's message and leave the dialog open.
            ToastUtils.showLong(response.getMessage());
        }
    }

    public void returnSellGoodsCode(BaseResponse<SellGoodsCodeBean> response) {
        // Any code other than "1000" is logged and sends the user to the login page.
        if ("1000".equals(response.getCode())) {
            WXShareUtils shareUtils = new WXShareUtils(mContext);
            // The share dialog gets the details together with the returned code data.
            shareUtils.shareDialog(mGoodsDetailsBean, response.getResultObject());
        } else {
            L.loge(response.getMessage());
            PagerEnter.gotoPasswordLoginActivity(mContext);
        }
    }

    /**
     * The favourite state after the server answered: the icon, the page's message, the status.
     */
    protected void showFavorite(boolean saved, String message) {
        ImageLoaderUtils.display(mContext, iv_goods_collection, saved ? R.mipmap.icon_my_collection : R.mipmap.icon_collect);
        ToastUtils.showLong(message);
        // Keeps the local status in step with the icon so the next tap sends the right request: 2
        // after saving, 1 after removing.
        mGoodsDetailsBean.setCollectionStatus(saved ? 2 : 1);
    }


    @Override
    public void onClick(View v) {
        // Back is handled first, so it works before details arrive.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Everything else needs the details.
        if (mGoodsDetailsBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_goods_evaluate_value:
                PagerEnter.gotoGoodsEvaluateActivity(mContext, goodsId);
                break;
            case R.id.rl_goods_sku_choice:
            case R.id.ll_goods_add_cart:
                addIndex = "1";
                showSkuDialog2();
                break;
            case R.id.tv_submit:
                addIndex = "2";
                showSkuDialog2();
                break;
            case R.id.rl_goods_content:
                showContentDialog();
                break;
            case R.id.rl_goods_parameter:
                showParameterDialog();
                break;
            case R.id.rlFreightConfig:
                showFreightConfigDialog();
                break;
            case R.id.ll_goods_collection:
                if (MainApplication.getApplication().getUser_2() == null) {
                    PagerEnter.gotoPasswordLoginActivity(mContext);
                } else {
                    // Status 2 means already collected, so the tap removes it.
                    if (mGoodsDetailsBean.getCollectionStatus() == 2) { // 删除收藏
                        requestFavorite(false, goodsId);
                    } else {
                        requestFavorite(true, goodsId);
                    }
                }
                break;
            case R.id.ll_goods_goto_cart:
                if (MainApplication.getApplication().getUser_2() == null) {
                    PagerEnter.gotoPasswordLoginActivity(mContext);
                } else {
                    // The cart is a tab of the main screen; the event carries the areaId.
                    mRxManager.post("goto_cart", mGoodsDetailsBean.getAreaId());
                    PagerEnter.gotoMainActivity(mContext);
                }
                break;
            case R.id.iv_share:
                if (MainApplication.getApplication().getUser_2() == null) {
                    PagerEnter.gotoPasswordLoginActivity(mContext);
                } else {
                    // The share code is requested with the goods id from the details, after the
                    // login check.
                    requestSellGoodsCode(mGoodsDetailsBean.getGoodsId());
                }
                break;
            default:
                break;
        }
    }

    /** The web view that shows the goods' own content. */
    protected abstract WebView detailsWebView();

    /** Asks for the goods' details and specs (they may answer in either order). */
    protected abstract void requestGoods(String goodsId);

    /**
     * Called from the spec dialog's confirm in cart mode with the shop id, chosen inventory id and
     * quantity text.
     */
    protected abstract void requestAddCart(String shopId, String inventoryId, String amount);

    /**
     * save true adds a favourite and false removes it; onClick picks it from the current
     * collection status.
     */
    protected abstract void requestFavorite(boolean save, String goodsId);

    /**
     * Called from the share icon once a user is logged in.
     */
    protected abstract void requestSellGoodsCode(String goodsId);
}
