/*
 * Reads the current screen width in pixels from the context's display metrics.
 */
package com.company.muyanmall.vodplayerview.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 当前屏幕宽度（像素，随横竖屏变化）
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
