/*
 * Scales each ViewPager page and sets its elevation from how far it is from the centred position.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 卡片翻页效果：当前页正常大小、有阴影，两侧的页缩小、阴影变浅
 */
public class ShadowTransformerNew implements ViewPager.PageTransformer {

    /** 两侧页面的最小缩放 */
    private static final float MIN_SCALE = 0.9f;
    /** 当前页的阴影高度（px 按 dp 换算） */
    private static final float MAX_ELEVATION_DP = 8f;

    @Override
    public void transformPage(View page, float position) {
        // position is clamped to 0..1. At 0 the scale is 1 and the elevation is 9dp. At 0.5 the
        // scale is 0.95 and the elevation 5dp. At 1 or beyond the scale is 0.9 and the elevation
        // stays at its 1dp floor.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        float density = page.getResources().getDisplayMetrics().density;
        page.setElevation(MAX_ELEVATION_DP * density * (1f - offset) + density);
    }
}
