/*
 * Pager tab title whose text color switches at once at the halfway point of a swipe instead of
 * blending: the tab being left keeps the selected color until half gone, and the entering tab
 * takes it once half in.
 */
package com.company.muyanmall.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标题颜色在滑动过半时直接翻转为选中色/普通色，不做渐变
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /** 翻转颜色的滑动进度 */
    private float mChangePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // E.g. leavePercent 0.5 or more gives the normal color, while 0.3 still shows the selected
        // one.
        if (leavePercent >= mChangePercent) {
            setTextColor(mNormalColor);
        } else {
            setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (enterPercent >= mChangePercent) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    /**
     * Left empty so selection changes don't recolor the title; colors come only from onLeave and
     * onEnter.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
