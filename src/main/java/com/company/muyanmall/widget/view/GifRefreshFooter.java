/*
 * Draws the load-more footer for a SmartRefreshLayout list: an indeterminate spinner followed by a
 * status label, centred in a 50dp row built in code. The refresh layout drives it through three
 * callbacks. onStateChanged swaps the label and the spinner for each drag and load state, onFinish
 * hides the spinner and shows the result, and setNoMoreData switches to an end-of-list label. All
 * three share the mNoMoreData flag, and while it is set, state changes and finish results leave
 * that label alone.
 */
package com.company.muyanmall.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 列表底部的加载更多：加载中转圈并显示“加载中”，没有更多数据时显示“没有更多了”
 */
public class GifRefreshFooter extends SimpleComponent implements RefreshFooter {

    private final TextView mTitleText;
    private final ProgressBar mProgressView;
    /**
     * Changed only through setNoMoreData; while true, the label stays at 没有更多了 until the flag is
     * reset with false.
     */
    private boolean mNoMoreData = false;

    public GifRefreshFooter(Context context) {
        this(context, null);
    }

    public GifRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Converts 50dp to pixels for this device; at density 3 that is 150px, used both as the
        // minimum height and as the row height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);

        int progressSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(progressSize, progressSize);
        // The gap between the spinner and the text is half the spinner size, for example 9dp for
        // the 18dp spinner.
        progressParams.rightMargin = progressSize / 2;
        content.addView(mProgressView, progressParams);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setTextColor(ContextCompat.getColor(context, R.color.m999999));
        mTitleText.setText("上拉加载");
        content.addView(mTitleText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(content, contentParams);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The early return keeps 没有更多了 on screen while the list is still being dragged.
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mProgressView.setVisibility(View.GONE);
                mTitleText.setText("上拉加载");
                break;
            // The release state changes only the label and leaves the spinner's visibility as it
            // was.
            case ReleaseToLoad:
                mTitleText.setText("释放加载");
                break;
            case LoadReleased:
            case Loading:
                mProgressView.setVisibility(View.VISIBLE);
                mTitleText.setText("加载中");
                break;
            // Any other state leaves the footer unchanged.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressView.setVisibility(View.GONE);
        // With no more data, the result text is skipped so the end-of-list label stays.
        if (!mNoMoreData) {
            mTitleText.setText(success ? "加载完成" : "加载失败");
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Views update only on a real change, so repeated calls with the same value do nothing,
        // and the method returns true either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mProgressView.setVisibility(View.GONE);
            mTitleText.setText(noMoreData ? "没有更多了" : "上拉加载");
        }
        return true;
    }
}
