/*
 * Shows the detail page of a timed-sale product and drives its countdown. initData reads the
 * goodsId extra and asks the presenter for details and specifications. returnMallDetails fills the
 * banner, prices, comment, shop, image list and video, then starts a one-second Timer whose ticks
 * run onTimer. returnMallSpecifiCations stores the spec data that the SKU dialog needs. The scroll
 * listener fades in the tab bar and keeps its selection in step with the sections, and tab clicks
 * scroll back to them. The video player's size and the visibility of the other sections follow
 * screen orientation. Button clicks open bottom dialogs or call the presenter, whose callbacks
 * update the favourite icon, cart badge and share flow.
 */
package com.company.muyanmall.ui.limitedtime.details;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Picture;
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
import com.company.muyanmall.ui.goods.adapter.GoodsSkuAdapter;
import com.company.muyanmall.utils.BannerImageLoader;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.WXShareUtils;
import com.company.muyanmall.utils.timer.BaseTimerTask;
import com.company.muyanmall.utils.timer.ITimerListener;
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
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the contract's View for presenter callbacks, as the single click listener for several
 * bound views, and as the ITimerListener that receives each countdown tick through onTimer.
 */
public class GoodsDetailsTimeActivity extends BaseActivity<GoodsDetailsTimePresenter, GoodsDetailsTimeModel>
        implements GoodsDetailsTimeContract.View, View.OnClickListener, ITimerListener {

    /**
     * Player for the product video. It is hidden when the product has no video, and
     * updatePlayerViewMode resizes it by orientation.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * This and the other section views passed to setFullScreenViewVisibility are hidden in
     * landscape, so the player can fill the screen.
     */
    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.scrollView_goods)
    NestedScrollView scrollView_goods;
    /**
     * Tab bar over the scroll view. It stays hidden at scroll 0 and fades in with scrolling; its
     * four tabs map to the product, evaluation, image-text and after-sale sections.
     */
    @BindView(R.id.tabl_goods)
    TabLayout tabl_goods;
    @BindView(R.id.banner_goods)
    Banner main_banner;
    @BindView(R.id.rl_goods_parameter)
    RelativeLayout rl_goods_parameter;
    @BindView(R.id.ll_goods_info)
    View ll_goods_info;
    @BindView(R.id.ll_goods_sku)
    View ll_goods_sku;
    /**
     * Its top, minus the tab bar height, is the scroll offset where tab 1 starts, both for syncing
     * the tabs and for tab-click scrolling.
     */
    @BindView(R.id.cl_goods_evaluate)
    ConstraintLayout cl_goods_evaluate;
    @BindView(R.id.ll_goods_shop)
    View ll_goods_shop;
    @BindView(R.id.tv_text_details)
    View tv_text_details;
    @BindView(R.id.rv_goods_image)
    RecyclerView rv_goods_image;
    /**
     * Its top marks where tab 2 begins.
     */
    @BindView(R.id.ll_goods_image_text)
    LinearLayout ll_goods_image_text;
    /**
     * Its top marks where tab 3 begins. The section is also hidden in landscape.
     */
    @BindView(R.id.ll_goods_after_sale)
    LinearLayout ll_goods_after_sale;
    /**
     * Cart badge. returnAddCartInfo parses its current text as an integer, so it must hold digits
     * when that callback succeeds.
     */
    @BindView(R.id.tv_cart_count)
    TextView tv_cart_count;
    @BindView(R.id.rl_goods_content)
    RelativeLayout rl_goods_content;
    @BindView(R.id.rl_goods_sku_choice)
    RelativeLayout rl_goods_sku_choice;
    @BindView(R.id.ll_goods_add_cart)
    LinearLayout ll_goods_add_cart;
    @BindView(R.id.img_goods_mode_buy)
    ImageView img_goods_mode_buy;
    @BindView(R.id.tv_goods_mode)
    TextView tv_goods_mode;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_member_price)
    TextView tv_goods_member_price;
    @BindView(R.id.tv_goods_member_mode)
    TextView tv_goods_member_mode;
    /**
     * Buy button. returnMallDetails enables it only while the sale window is open.
     */
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_sold_count)
    TextView tv_goods_sold_count;
    @BindView(R.id.tv_goods_evaluate_value)
    TextView tv_goods_evaluate_value;
    @BindView(R.id.tv_goods_evaluate_cout)
    TextView tv_goods_evaluate_cout;
    @BindView(R.id.iv_evaluate_head)
    ImageView iv_evaluate_head;
    @BindView(R.id.tv_goods_evaluate_name)
    TextView tv_goods_evaluate_name;
    @BindView(R.id.tv_goods_evaluate_sdk)
    TextView tv_goods_evaluate_sdk;
    @BindView(R.id.tv_goods_evaluate_content)
    TextView tv_goods_evaluate_content;
    @BindView(R.id.iv_goods_e_head)
    ImageView iv_goods_shop_head;
    @BindView(R.id.tv_goods_e_name)
    TextView tv_goods_shop_name;
    @BindView(R.id.tv_goods_shop_number)
    TextView tv_goods_shop_number;
    @BindView(R.id.tv_goods_shop_sold_count)
    TextView tv_goods_shop_sold_count;
    @BindView(R.id.ll_goods_collection)
    LinearLayout ll_goods_collection;
    @BindView(R.id.ll_goods_goto_cart)
    LinearLayout ll_goods_goto_cart;
    @BindView(R.id.iv_goods_collection)
    ImageView iv_goods_collection;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rv_goods_shop)
    RecyclerView rv_goods_shop;
    @BindView(R.id.tv_freight_value)
    TextView tv_freight_value;
    @BindView(R.id.tv_after_sale)
    TextView tv_after_sale;
    @BindView(R.id.rlFreightConfig)
    RelativeLayout rlFreightConfig;
    @BindView(R.id.webGoods)
    WebView webview_goods;
    /**
     * Loading animation over the web view. It is hidden once the web view reports its first drawn
     * picture.
     */
    @BindView(R.id.img_gif)
    GifImageView imgGif;
    /**
     * Countdown text, rewritten on every timer tick or set to an ended message.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Overlay over the player. Tapping it hides it and starts playback, and it also hides when the
     * player's own play button is used.
     */
    @BindView(R.id.imgVideo)
    ImageView imgVideo;


    /**
     * Scroll distance in pixels over which the tab bar goes from transparent to opaque white. For
     * example, scrollY 250 gives scale 0.5 and alpha 127.
     */
    private static final int mTopSearchHeight = 500;

    BaseDialog ParameterDialog;
    private BaseDialog contentDialog;
    BaseDialog skuDialog;
    private RecyclerView rv_goods_sku;
    private GoodsSkuAdapter mAdapter;

    /**
     * Filled by returnMallSpecifiCations. Until it arrives, showSkuDialog2 returns without showing
     * anything.
     */
    private GoodsAttrsBean mGoodsAttrsBean;

    /**
     * Set by returnMallDetails. Most click handlers and dialogs read it directly, so they assume
     * the details have already loaded.
     */
    GoodsDetailsBean mGoodsDetailsBean;
    GoodsImageAdapter mGoodsImageAdapter;

    String goodsId;
    /**
     * Countdown timer. returnMallDetails creates it, and onTimer or onDestroy cancels it and sets
     * it back to null.
     */
    private Timer mTimer = null;
    /**
     * Milliseconds left until the sale ends or starts. onTimer decreases it by 1000 per tick.
     */
    private long diff;
    /**
     * Set from the chosen SKU on dialog confirm and reused by returnAddCartInfo when it opens the
     * order page.
     */
    private String inventoryId;    // 规格货号

    /**
     * Tab labels, whose list index equals the tab position used by getTabView and the tab click
     * listener.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Records which button opened the SKU dialog: "1" for spec choice or add-cart, "2" for the buy
     * button. returnAddCartInfo branches on it.
     */
    String addIndex = "1";
    /**
     * Quantity text read from the dialog's counter on confirm. returnAddCartInfo parses it as an
     * integer.
     */
    private String amount;
    /**
     * True while the sale is running. onTimer uses it to choose between the "until end" and "until
     * start" prefix.
     */
    private boolean start = false;
    Sku selectedSku;
    private BaseDialog freightConfigDialog;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before any request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initData() {
        // Also called from onTimer when a countdown reaches zero, so the details are fetched again
        // and the sale state is worked out afresh.
        goodsId = getIntent().getStringExtra("goodsId");
        mPresenter.getFlashSellMallDetails(goodsId);
        mPresenter.getMallSpecifiCations(goodsId);
    }

    @Override
    public void initView() {
        // The shop recommendation list stays hidden on this screen.
        rv_goods_shop.setVisibility(View.GONE);
        initTabLayout();
        initListener();
        initWebView();
        initAliyunPlayerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the layout for the current orientation before playback resumes, with autoplay
        // turned on while the screen is visible.
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(true);
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        // Autoplay is switched off before stopping, so the player does not restart on its own
        // while the screen is in the background.
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Called from onResume, onConfigurationChanged and onWindowFocusChanged. In portrait it shows
     * the sections, restores the status bar and sets the player to 16:9 of the screen width; for
     * example, width 1080 gives height 607. In landscape it hides the sections and fills the
     * parent, and it applies fullscreen and immersive flags only when isStrangePhone is false.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                setFullScreenViewVisibility(View.VISIBLE);
                mAliyunVodPlayerView.setTitleBarCanShow(false);
                //出现状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The cast requires the player's parent to be a LinearLayout. The params are
                // changed in place, and no requestLayout call follows them here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                setFullScreenViewVisibility(View.GONE);
                //隐藏状态栏
                mAliyunVodPlayerView.setTitleBarCanShow(true);
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super, and it is then set to null so that later key and
        // lifecycle calls skip it. The timer is cancelled so that no tick touches the finished
        // activity.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            diff = 0;
        }
    }

    /**
     * The player sees each key first. When it returns false, this method also returns false
     * without calling super, so the activity's default key handling is skipped for that event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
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
        updatePlayerViewMode();
    }


    /**
     * Sets up the player once from initView. The cache path uses the app's external cache
     * directory, or the external storage root when that is null, with "/save_cache" appended. The
     * player starts with autoplay and looping off, and playback begins from the overlay tap.
     */
    private void initAliyunPlayerView() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();

        // 优先缓存在应用外部缓存目录
        File appExternalCacheDir = mContext.getExternalCacheDir();
        if (appExternalCacheDir != null) {
            sdDir = appExternalCacheDir.getAbsolutePath();
        }

        mAliyunVodPlayerView.setPlayingCache(false, sdDir + "/save_cache", 60 * 60, 300);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setCirclePlay(false);
        mAliyunVodPlayerView.setAutoPlay(false);

        // The portrait-lock callback is registered but does nothing.
        mAliyunVodPlayerView.setLockPortraitMode(lock -> {
        });

        // When playback ends, the player is reset to the start and then stopped, so it does not
        // loop.
        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mAliyunVodPlayerView.rePlay();
                mAliyunVodPlayerView.onStop();
            }
        });
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(playerState -> imgVideo.setVisibility(View.GONE));
        mAliyunVodPlayerView.disableNativeLog();
        imgVideo.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            mAliyunVodPlayerView.start();
        });
    }


    /**
     * Points the player at the product video URL with a cover image. The maximum delay is 5000, or
     * 100 for URIs starting with "artp". SEI is enabled, and autoplay stays off so playback waits
     * for the overlay tap.
     */
    private void setPlaySource(String uri, String coverUri) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(uri);
        int delayTime = 5000;
        //低延时模式推荐20ms，完全实时模式推荐100ms。（0是特殊值）
        if (uri != null && uri.startsWith("artp")) {
            delayTime = 100;
        }

        if (mAliyunVodPlayerView != null) {
            PlayerConfig pc = mAliyunVodPlayerView.getPlayerConfig();
            pc.mMaxDelayTime = delayTime;
            pc.mEnableSEI = true;
            mAliyunVodPlayerView.setPlayerConfig(pc);
            mAliyunVodPlayerView.setLocalSource(urlSource);
            mAliyunVodPlayerView.setCoverUri(coverUri);
            mAliyunVodPlayerView.setTitleBarCanShow(false);
            mAliyunVodPlayerView.setAutoPlay(false);
        }
    }


    /**
     * True when Build.DEVICE, and for two entries also Build.MANUFACTURER, matches a fixed list,
     * ignoring case. For matches, updatePlayerViewMode skips the fullscreen window flags in
     * landscape. Each call logs the device and the result.
     */
    private boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;

    }


    /**
     * 全屏播放时隐藏的区域
     */
    private void setFullScreenViewVisibility(int visibility) {
        // Applies one visibility to every page section around the player.
        rl_top.setVisibility(visibility);
        main_banner.setVisibility(visibility);
        ll_goods_info.setVisibility(visibility);
        ll_goods_sku.setVisibility(visibility);
        cl_goods_evaluate.setVisibility(visibility);
        ll_goods_shop.setVisibility(visibility);
        tv_text_details.setVisibility(visibility);
        rv_goods_image.setVisibility(visibility);
        ll_goods_after_sale.setVisibility(visibility);
        ll_bottom.setVisibility(visibility);

    }


    /**
     * 开启倒计时
     */
    private void startTimer() {

        // Schedules a BaseTimerTask built with this activity as listener, with no initial delay
        // and a 1000 ms period. The task runs on the Timer's thread, which is why onTimer posts
        // its work to the UI thread.
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);

    }

    /**
     * Loads a fixed start page. The overriding client keeps link clicks inside this WebView, and
     * the picture listener hides the loading GIF when content first draws.
     */
    private void initWebView() {
        webview_goods.loadUrl("http://www.baidu.com");
        //设置在webview点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        webview_goods.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webview_goods.setPictureListener(new WebView.PictureListener() {
            @Override
            public void onNewPicture(WebView view, Picture picture) {
                imgGif.setVisibility(View.GONE);
            }
        });
    }


    private void initListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Registered only on API 23 and above, where View.OnScrollChangeListener exists. On
            // older versions the tab bar never fades in and never syncs.
            scrollView_goods.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY <= 0) {   //设置标题的背景颜色
                    tabl_goods.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    tabl_goods.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= mTopSearchHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    tabl_goods.setVisibility(View.VISIBLE);
                    float scale = (float) scrollY / mTopSearchHeight;
                    float alpha = (255 * scale);
                    tabl_goods.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    tabl_goods.setVisibility(View.VISIBLE);
                    tabl_goods.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                }

                // Sections are tested from the bottom up, so the deepest section whose top minus
                // the tab height has been reached wins. For example, with evaluation top 1200 and
                // tab height 100, scrollY 1100 selects tab 1, 1098 or less selects tab 0, and 1099
                // changes nothing.
                if (scrollY >= (ll_goods_after_sale.getTop() - tabl_goods.getHeight())) {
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

        iv_back.setOnClickListener(this);
        tv_goods_evaluate_value.setOnClickListener(this);
        rl_goods_sku_choice.setOnClickListener(this);
        rl_goods_parameter.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        ll_goods_collection.setOnClickListener(this);
        ll_goods_goto_cart.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        rlFreightConfig.setOnClickListener(this);
        rl_goods_content.setOnClickListener(this);

        // The add-cart area is given a fixed grey background.
        ll_goods_add_cart.setBackgroundColor(Color.parseColor("#CFCFCF"));


    }


    /**
     * 规格选择dialog
     */
    public void showSkuDialog2() {
        // Builds a fresh bottom dialog on each call. It fills the price header by area, turns each
        // stock entry into a Sku for the selector, and on confirm sends the chosen SKU and
        // quantity to the order page.
        if (mGoodsAttrsBean == null) {
            return;
        }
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
                tv_message.setText("抢购不能超过1份");

                // Area "1" shows money with two decimals, for example 12.5 as "12.50". Area "2"
                // shows points truncated to an int, so 12.5 becomes "12". Any other area leaves
                // the header texts unset.
                if ("1".equals(mGoodsDetailsBean.getAreaId())) {  // 现金区
                    tv_goods_member_mode.setText("￥");
                    tv_goods_mode.setText("￥");
                    tv_goods_price.setText(String.format("%.2f", mGoodsDetailsBean.getShopPrice()));
                    tv_goods_price_vip.setText(String.format("%.2f", mGoodsDetailsBean.getMemberPrice()));
                    img_goods_mode_buy.setBackgroundResource(R.mipmap.icon_cash_buy);
                } else if ("2".equals(mGoodsDetailsBean.getAreaId())) {  // 积分区
                    tv_goods_member_mode.setText("积分");
                    tv_goods_mode.setText("积分");
                    tv_goods_price.setText(String.valueOf((int) mGoodsDetailsBean.getShopPrice()));
                    tv_goods_price_vip.setText(String.valueOf((int) mGoodsDetailsBean.getMemberPrice()));
                    img_goods_mode_buy.setBackgroundResource(R.mipmap.icon_integral_buy);
                }

                // Before any selection, the header shows the first stock entry's image and stock.
                if (mGoodsAttrsBean.getStockGoods() != null && !mGoodsAttrsBean.getStockGoods().isEmpty()) {
                    ImageLoaderUtils.display(mContext, iv_goods_image, mGoodsAttrsBean.getStockGoods().get(0).getGoodsImg());
                    tv_goods_sku_stock.setText("库存" + mGoodsAttrsBean.getStockGoods().get(0).getGoodsStock());
                }
                //sku数据
                List<Sku> skuList = new ArrayList<>();
                List<GoodsAttrsBean.StockGoodsBean> stockGoodsBeans = mGoodsAttrsBean.getStockGoods();
                if (stockGoodsBeans != null) {
                    int length = stockGoodsBeans.size();
                    for (int i = 0; i < length; i++) {
                        Sku sku = new Sku();
                        List<SkuAttribute> skuAttributeList = new ArrayList<>();
                        for (int y = 0; y < stockGoodsBeans.get(i).getGoodsInfo().size(); y++) {
                            skuAttributeList.add(new SkuAttribute(stockGoodsBeans.get(i).getGoodsInfo().get(y).getAttrName(),
                                    stockGoodsBeans.get(i).getGoodsInfo().get(y).getAttrValue()));
                        }
                        if (skuAttributeList.size() > 0) {
                            sku.setAttributes(skuAttributeList);
                            sku.setStockQuantity(Integer.valueOf(stockGoodsBeans.get(i).getGoodsStock()));
                            // The Sku's main-image slot carries the entry's shop price, and
                            // onSkuSelected later writes it into the dialog's price text.
                            sku.setMainImage(stockGoodsBeans.get(i).getShopPrice());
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
                        // A selection replaces the header price and stock with the chosen SKU's
                        // values. Deselecting clears selectedSku and the stock text.
                        selectedSku = sku;
                        tv_goods_price.setText(String.valueOf(sku.getMainImage()));
                        tv_goods_sku_stock.setText("库存" + sku.getStockQuantity() + "件");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < sku.getAttributes().size(); i++) {
                            if (i != 0) {
                                sb.append("　");
                            }
                            sb.append("\"" + sku.getAttributes().get(i).getValue() + "\"");
                        }
                    }

                    @Override
                    public void onUnselected(SkuAttribute skuAttribute) {
                        selectedSku = null;
                        tv_goods_sku_stock.setText("");
                    }

                    @Override
                    public void onSelect(SkuAttribute skuAttribute) {
                    }
                });


                tv_dialog_confirm.setOnClickListener(v -> {
                    // Repeated fast taps are ignored. Without a logged-in user the login page
                    // opens instead.
                    if (isFastClick()) {
                        return;
                    }
                    if (MainApplication.getApplication().getUser_2() == null) {
                        PagerEnter.gotoPasswordLoginActivity(mContext);
                    } else {
                        // The selection is read again from the selector, so the confirm step uses
                        // its current state. A SKU with zero or negative stock is refused with a
                        // toast.
                        selectedSku = scrollView.getSelectedSku();
                        if (selectedSku != null && selectedSku.getStockQuantity() <= 0) {
                            ToastUtils.showLong("该规格商品暂无库存无法加入购物车");
                            return;
                        }
                        if (selectedSku != null) {
                            inventoryId = selectedSku.getId();
                            amount = tv_num.getText().toString();
                            // The area id is parsed as an int, so the details must hold a numeric
                            // area id here.
                            PagerEnter.gotoGoodsConfirmOrderActivity(mContext, inventoryId, amount, Integer.parseInt(mGoodsDetailsBean.getAreaId()));
                            skuDialog.dismiss();
                        } else {
                            ToastUtils.showLong("请选择规格");
                        }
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
        // Bottom dialog 400 dp tall, listing the product's attribute list. Its confirm button only
        // dismisses it.
        ParameterDialog = new BaseDialog(mContext, R.layout.dialog_goods_parameter) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                initParameterAdapter(holder);
            }
        }.fromBottom()
                .setWidthAndHeight(com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(400f))
                .showDialog().setCanceledOnTouchOutside(true);
    }


    /**
     * Binds the parameter list with a vertical layout and nested scrolling off, so the list
     * scrolls inside the dialog's fixed height.
     */
    private void initParameterAdapter(BaseDialogViewHolder holder) {
        TextView tv_dialog_confirm = holder.getView(R.id.tv_dialog_g_p_confirm);
        tv_dialog_confirm.setOnClickListener(v -> {
            ParameterDialog.dismiss();
        });

        GoodsParameterAdapter goodsParameterAdapter = new GoodsParameterAdapter(R.layout.item_dialog_goods_parameter);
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
        // Same bottom dialog pattern, listing the product's freight configuration entries.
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
        goodsFreightConfigAdapter.setNewData(mGoodsDetailsBean.getGoodsFreightConfig());
        RecyclerView rvGoodsP = holder.getView(R.id.rv_goods_p);
        rvGoodsP.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGoodsP.setNestedScrollingEnabled(false);
        rvGoodsP.setFocusable(false);
        rvGoodsP.setAdapter(goodsFreightConfigAdapter);
    }


    /**
     * Inflates the custom tab view with a null parent, so the tab supplies the layout params. The
     * title comes from titles at the same position.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_table_text, null);
        TextView tv = view.findViewById(R.id.tv_goods_name);
        tv.setText(titles.get(position));
        return view;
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

        tvContent.setText(mGoodsDetailsBean.getContent());
    }


    /**
     * Adds the four tabs and gives each a custom view. The custom view's parent is the tab's own
     * view, which is tagged with its index and routed to mTabOnClickListener so that a tap also
     * scrolls the page.
     */
    private void initTabLayout() {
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
                    View tabView = (View) tabAt.getCustomView().getParent();
                    tabView.setTag(i);
                    tabView.setOnClickListener(mTabOnClickListener);
                }

            }
        }

    }

    /**
     * Reads the tab index from the view tag and scrolls to the matching section's top minus the
     * tab bar height. Tab 0 is not selected here; going to the top instead causes fullScroll up,
     * where the scroll listener hides the bar at scrollY 0.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            if(position!=0){
                TabLayout.Tab tabAt = tabl_goods.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
            }

            switch (position) {
                case 0:
                    scrollView_goods.fullScroll(View.FOCUS_UP);
                    break;
                case 1:
                    // The extra 2 pixels keep this offset just below the tab-1 threshold used by
                    // the scroll listener.
                    scrollView_goods.scrollTo(0, (cl_goods_evaluate.getTop() - tabl_goods.getHeight()) - 2);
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
     * Configures the banner with the product images, cycling automatically every 3000 ms. start()
     * must come after all the setters, as the existing comment notes.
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

    /**
     * Detail images are shown in a vertical list with nested scrolling off, so the outer
     * NestedScrollView handles all scrolling.
     */
    private void initGoodsImageAdapter() {
        mGoodsImageAdapter = new GoodsImageAdapter(R.layout.item_layout_goods_image);
        mGoodsImageAdapter.setNewData(mGoodsDetailsBean.getDetailsImgs());
        rv_goods_image.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_goods_image.setNestedScrollingEnabled(false);
        rv_goods_image.setFocusable(false);
        rv_goods_image.setAdapter(mGoodsImageAdapter);
    }

    /**
     * 进入店铺
     */
    @OnClick(R.id.iv_m_s_into)
    void onClickGoIn() {
        // Requires loaded details with a merchant, whose shop id is passed to the store page.
        PagerEnter.gotoStoreActivity(mContext, mGoodsDetailsBean.getMerchant().getShopId());
    }


    /**
     * 聊天
     */
    @OnClick(R.id.tv_store_chat)
    void onClickChat() {
        PagerEnter.gotoChatActivity(mContext, mGoodsDetailsBean.getBusinessesId());
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Rejects details with no goodsId by finishing the screen. Otherwise it stores the details,
     * works out the sale state from the epoch-millisecond times, then fills the page. Example:
     * begin 10:00, end 12:00 and now 11:30 gives the running branch with diff 1,800,000 ms.
     */
    @Override
    public void returnMallDetails(GoodsDetailsBean data) {
        if (data.getGoodsId() == null) {
            ToastUtils.showLong("商品数据有误，请重新请求");
            finish();
            return;
        }

        mGoodsDetailsBean = data;


        Date dateNow = new Date();
        long beginTime = data.getBeginTime();
        long endTime = data.getEndTime();
        // Three cases. Now inside (begin, end] counts down to the end with buying enabled. Now
        // after end shows the ended text with no timer. Otherwise the page counts down to the
        // start with buying disabled.
        if (dateNow.getTime() > beginTime && dateNow.getTime() <= endTime) {  // 距离结束时间
            start = true;
            diff = endTime - dateNow.getTime();
            startTimer();
            tv_submit.setEnabled(true);
        } else if (dateNow.getTime() > endTime) {
            start = false;
            tvTime.setText("活动已结束");
            tv_submit.setEnabled(false);
        } else {    // 距离开始时间
            start = false;
            diff = beginTime - dateNow.getTime();
            startTimer();
            tv_submit.setEnabled(false);
        }


        initBanner();
        initAssignment();
        initGoodsImageAdapter();

        // The badge is shown only for a positive cart count.
        if (data.getShoppingCartCount() > 0) {
            tv_cart_count.setVisibility(View.VISIBLE);
            tv_cart_count.setText(String.valueOf(data.getShoppingCartCount()));
        } else {
            tv_cart_count.setVisibility(View.GONE);
        }

        // An empty video URL hides the player. Otherwise the first product image is used as the
        // cover, so a video is expected to come with at least one image.
        if (StringUtils.isEmpty(mGoodsDetailsBean.getGoodsVideo())) {
            mAliyunVodPlayerView.setVisibility(View.GONE);
        } else {
            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
            setPlaySource(data.getGoodsVideo(), data.getImgs().get(0));
        }
    }


    @Override
    public void returnMallSpecifiCations(GoodsAttrsBean data) {
        // Only stored; the SKU dialog reads it when it next opens.
        mGoodsAttrsBean = data;
    }

    /**
     * Writes the static product fields into the page: price by area, as in the SKU dialog; sold
     * count with unit; the latest comment; shop info; after-sale text; and the favourite icon.
     */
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
        // Both formats use the device's default locale and time zone. The comment date is parsed
        // with the full pattern and shown with the date part only.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");

        String createDate = null;
        // With no comment, the reviewer's avatar, name, date/spec line and content are hidden. The
        // count title is left as it is.
        if (mallComment == null) {
            iv_evaluate_head.setVisibility(View.GONE);
            tv_goods_evaluate_name.setVisibility(View.GONE);
            tv_goods_evaluate_sdk.setVisibility(View.GONE);
            tv_goods_evaluate_content.setVisibility(View.GONE);
        } else {
            try {
                // On a parse failure the exception is only printed, and createDate stays null for
                // the text below.
                long time = format.parse(mallComment.getCreateDate()).getTime();
                Date date = new Date(time);
                createDate = sf2.format(date);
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

        // The freight text is fixed to free shipping, whatever the freight configuration contains.
        tv_freight_value.setText("快递：免运费");
        tv_after_sale.setText(mGoodsDetailsBean.getSaleService());

        // Status 2 means the product is already a favourite. This matches the toggle in onClick
        // and the values set by the two favourites callbacks.
        if (mGoodsDetailsBean.getCollectionStatus() == 2) {
            ImageLoaderUtils.display(mContext, iv_goods_collection, R.mipmap.icon_my_collection);
        } else {
            ImageLoaderUtils.display(mContext, iv_goods_collection, R.mipmap.icon_collect);
        }
    }


    @Override
    public void showErrorTip(String msg) {
        // Shows the error in a toast dialog, then finishes the activity 2000 ms later on the main
        // thread.
        new ToastDialog.Builder(this).setType(ToastDialog.Type.FINISH).setMessage(msg).show();
        new Handler().postDelayed(() -> finish(), 2000); //延迟2秒操作
    }

    @Override
    public void returnAddCartInfo(BaseResponse<String> response) {
        // Code "1000" counts as success. The badge becomes its current number plus the ordered
        // amount; for example, "3" and "2" give "5". For addIndex "1" the dialog closes with the
        // server message; for "2" the order page opens and this screen finishes.
        if ("1000".equals(response.getCode())) {
            tv_cart_count.setVisibility(View.VISIBLE);
            int oldNum = Integer.parseInt(tv_cart_count.getText().toString());
            int i = Integer.parseInt(amount);
            int newNum = oldNum + i;
            tv_cart_count.setText(String.valueOf(newNum));

            if (addIndex.equals("1")) {
                skuDialog.dismiss();
                ToastUtils.showLong(response.getMessage());
            } else if (addIndex.equals("2")) {
                PagerEnter.gotoGoodsConfirmOrderActivity(mContext, inventoryId, amount, Integer.parseInt(mGoodsDetailsBean.getAreaId()));
                finish();
            }
        } else {
            ToastUtils.showLong(response.getMessage());
        }
    }

    @Override
    public void returnSellGoodsCode(BaseResponse<SellGoodsCodeBean> response) {
        // On success the returned share code and the product details go to the share dialog. Any
        // other code logs the message and opens the login page.
        if (response.getCode().equals("1000")) {
            WXShareUtils shareUtils = new WXShareUtils(mContext);
            shareUtils.shareDialog(mGoodsDetailsBean, response.getResultObject());
        } else {
            L.loge(response.getMessage());
            PagerEnter.gotoPasswordLoginActivity(mContext);
        }
    }

    @Override
    public void returnSaveFavorites(String result) {
        ImageLoaderUtils.display(mContext, iv_goods_collection, R.mipmap.icon_my_collection);
        ToastUtils.showLong(result);
        // Updating the local status makes the next favourite click take the delete branch.
        mGoodsDetailsBean.setCollectionStatus(2);
    }

    @Override
    public void returnDeleteFavorites(String result) {
        ImageLoaderUtils.display(mContext, iv_goods_collection, R.mipmap.icon_collect);
        ToastUtils.showLong(result);
        // Status 1 sends the next favourite click to saveFavorites.
        mGoodsDetailsBean.setCollectionStatus(1);
    }


    @Override
    public void onClick(View v) {
        // Routes clicks from the views registered in initListener. Favourite, cart and share each
        // require a logged-in user and open the login page otherwise.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goods_evaluate_value:

                PagerEnter.gotoGoodsEvaluateActivity(mContext, goodsId);
                break;
            case R.id.rl_goods_sku_choice:
            case R.id.ll_goods_add_cart:
                // Both cases reuse the SKU dialog; addIndex records which button opened it.
                addIndex = "1";
                showSkuDialog2();
                break;
            case R.id.rl_goods_content:
                showContentDialog();
                break;
            case R.id.rl_goods_parameter:
                showParameterDialog();
                break;
            case R.id.tv_submit:
                addIndex = "2";
                showSkuDialog2();
                break;
            case R.id.ll_goods_collection:
                if (MainApplication.getApplication().getUser_2() == null) {
                    PagerEnter.gotoPasswordLoginActivity(mContext);
                } else {
                    // Toggles the favourite on the server. The icon and status change only when
                    // the matching callback returns.
                    if (mGoodsDetailsBean.getCollectionStatus() == 2) { // 删除收藏
                        mPresenter.deleteFavorites(goodsId);
                    } else {
                        mPresenter.saveFavorites(goodsId);
                    }
                }

                break;
            case R.id.ll_goods_goto_cart:
                if (MainApplication.getApplication().getUser_2() == null) {
                    PagerEnter.gotoPasswordLoginActivity(mContext);
                } else {
                    // Broadcasts a "goto_cart" event carrying the area id before opening the main
                    // activity.
                    mRxManager.post("goto_cart", mGoodsDetailsBean.getAreaId());
                    PagerEnter.gotoMainActivity(mContext);
                }
                break;
            case R.id.iv_share:

                if (MainApplication.getApplication().getUser_2() == null) {
                    PagerEnter.gotoPasswordLoginActivity(mContext);
                } else {
                    mPresenter.getSellGoodsCode(mGoodsDetailsBean.getGoodsId());
                }
                break;
            case R.id.rlFreightConfig:
                showFreightConfigDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details_time;
    }


    @Override
    public void onTimer() {
        // Runs on the UI thread, since ticks arrive on the Timer's thread. It splits diff into
        // days, hours, minutes and seconds. For example, 90,061,000 ms gives 1 day, 01 hours, 01
        // minutes and 01 seconds.
        runOnUiThread(() -> {
            // tvTime can be null once ButterKnife has unbound the views, so the tick does nothing
            // then.
            if (tvTime != null) {
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff / (60 * 60 * 1000) - days * 24);
                long min = ((diff / (60 * 1000)) - days * 24 * 60 - hours * 60);
                long s = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - min * 60);

                String sHour;

                if (hours < 10) {
                    sHour = "0" + hours;
                } else {
                    sHour = "" + hours;
                }

                String sMin;
                if (min < 10) {
                    sMin = "0" + min;
                } else {
                    sMin = "" + min;
                }

                String sSecond;
                if (s < 10) {
                    sSecond = "0" + s;
                } else {
                    sSecond = "" + s;
                }


                String text;
                if (start) {
                    text = "距离结束剩";
                } else {
                    text = "距离开始剩";
                }

                // When days is 0 the day part is left out, and the two-digit hour, minute and
                // second remain.
                if (days == 0) {
                    tvTime.setText(MessageFormat.format("{0} {1}小时{2}分{3}秒", text, sHour, sMin, sSecond));
                } else {
                    tvTime.setText(MessageFormat.format("{0} {1}天{2}小时{3}分{4}秒", text, days, sHour, sMin, sSecond));
                }

                // The decrement comes after display, so the first tick shows the full starting
                // difference.
                diff = diff - 1000;

                // Once diff goes negative, the timer is cancelled and initData fetches the details
                // again. returnMallDetails then moves the page from "until start" to "until end",
                // or to the ended state, and starts a new timer where needed.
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
