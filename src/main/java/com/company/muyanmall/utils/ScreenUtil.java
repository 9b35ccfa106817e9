/*
 * Reads the full physical display height in pixels, system bars included, from the window
 * service's real metrics, and returns 0 when no WindowManager is available.
 */
package com.company.muyanmall.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    public static int getScreenHeightPx(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null){
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
            return outMetrics.heightPixels;
        }else {
            return 0;
        }
    }

}
