package com.company.muyanmall.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.ImageLoaderUtils;

/**
 * 视频播放控件（替身）。真实的阿里云播放器要靠原生解码/渲染库，这里没有重建渲染器：
 * 控件只保存播放源、封面和各项设置，用一个状态机模拟播放状态（空闲、已准备、播放、暂停、停止）；
 * 画面区域只显示封面和一个播放/暂停按钮。
 * 没有媒体时钟，所以不会自己播完，完成监听只被保存，不会被触发。
 */
public class AliyunVodPlayerView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;

    /**
     * 皮肤颜色
     */
    public enum Theme {
        Blue, Green, Orange, Red
    }

    /**
     * 锁定竖屏的回调
     */
    public interface LockPortraitListener {
        void onLockScreenMode(int type);
    }

    /**
     * 点击播放/暂停按钮的回调，带上点击后的播放状态
     */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    private final ImageView mCoverView;
    private final TextView mPlayStateBtn;

    private UrlSource mSource;
    private PlayerConfig mPlayerConfig = new PlayerConfig();
    private int mPlayerState = STATE_IDLE;
    /** onStop 时正在播放，onResume 时要接着播 */
    private boolean mPausedByStop = false;
    private boolean mAutoPlay = false;
    private boolean mCirclePlay = false;
    private boolean mTitleBarCanShow = true;
    private Theme mTheme = Theme.Blue;
    private boolean mPlayingCacheEnable = false;
    private String mPlayingCacheDir;
    private int mPlayingCacheMaxDuration;
    private long mPlayingCacheMaxSize;

    private IPlayer.OnCompletionListener mOnCompletionListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private LockPortraitListener mLockPortraitListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mPlayStateBtn = new TextView(context);
        mPlayStateBtn.setBackgroundColor(Color.WHITE);
        mPlayStateBtn.setTextColor(getResources().getColor(R.color.m333333));
        mPlayStateBtn.setPadding(padding * 2, padding, padding * 2, padding);
        mPlayStateBtn.setText("播放");
        mPlayStateBtn.setOnClickListener(v -> switchPlayerState());
        addView(mPlayStateBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 设置播放源；自动播放打开时立即开始
     */
    public void setLocalSource(UrlSource source) {
        mSource = source;
        mPausedByStop = false;
        mPlayerState = source == null || TextUtils.isEmpty(source.getUri()) ? STATE_IDLE : STATE_PREPARED;
        mCoverView.setVisibility(View.VISIBLE);
        if (mAutoPlay) {
            start();
        }
        updatePlayStateBtn();
    }

    /**
     * 封面图，开始播放前显示
     */
    public void setCoverUri(String uri) {
        ImageLoaderUtils.display(getContext(), mCoverView, uri);
    }

    /**
     * 开始（或继续）播放；没有播放源时不动
     */
    public void start() {
        if (mPlayerState == STATE_IDLE) {
            return;
        }
        mPlayerState = STATE_STARTED;
        mPausedByStop = false;
        mCoverView.setVisibility(View.GONE);
        updatePlayStateBtn();
    }

    public void pause() {
        if (mPlayerState == STATE_STARTED) {
            mPlayerState = STATE_PAUSED;
            updatePlayStateBtn();
        }
    }

    /**
     * 从头重新播放
     */
    public void rePlay() {
        if (mPlayerState == STATE_IDLE) {
            return;
        }
        mPlayerState = STATE_PREPARED;
        start();
    }

    /**
     * 页面回到前台：onStop 时在播的接着播
     */
    public void onResume() {
        if (mPausedByStop) {
            start();
        }
    }

    /**
     * 页面进入后台：暂停并记下
     */
    public void onStop() {
        if (mPlayerState == STATE_STARTED) {
            pause();
            mPausedByStop = true;
        }
    }

    /**
     * 页面销毁：停止并释放播放源和监听
     */
    public void onDestroy() {
        mPlayerState = STATE_STOPPED;
        mPausedByStop = false;
        mSource = null;
        mOnCompletionListener = null;
        mOnPlayStateBtnClickListener = null;
        mLockPortraitListener = null;
        updatePlayStateBtn();
    }

    /**
     * 横屏全屏时按返回键先回到竖屏，返回 false 表示按键已处理；其余按键返回 true 交给页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }

    private void switchPlayerState() {
        if (mPlayerState == STATE_STARTED) {
            pause();
        } else {
            start();
        }
        if (mOnPlayStateBtnClickListener != null) {
            mOnPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
        }
    }

    private void updatePlayStateBtn() {
        mPlayStateBtn.setText(mPlayerState == STATE_STARTED ? "暂停" : "播放");
        mPlayStateBtn.setVisibility(mPlayerState == STATE_IDLE || mPlayerState == STATE_STOPPED ? View.GONE : View.VISIBLE);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circlePlay) {
        mCirclePlay = circlePlay;
    }

    public void setTitleBarCanShow(boolean show) {
        mTitleBarCanShow = show;
    }

    public void setTheme(Theme theme) {
        mTheme = theme;
    }

    /**
     * 边播边缓存的设置（替身不下载数据，只保存设置）
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        mPlayingCacheEnable = enable;
        mPlayingCacheDir = saveDir;
        mPlayingCacheMaxDuration = maxDuration;
        mPlayingCacheMaxSize = maxSize;
    }

    /**
     * 关闭播放器内核日志（替身没有内核日志）
     */
    public void disableNativeLog() {
    }

    public PlayerConfig getPlayerConfig() {
        return mPlayerConfig;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mPlayerConfig = playerConfig;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setLockPortraitMode(LockPortraitListener listener) {
        mLockPortraitListener = listener;
    }
}
