/*
 * Colors an activity's status bar and navigation bar by calling Window methods directly. with()
 * wraps the activity's window in a Bar. The Bar constructor clears the translucent bar flags and
 * turns on system bar background drawing, which setStatusBarColor and setNavigationBarColor need
 * to take effect. The setters then return the same Bar for chaining.
 */
package com.company.muyanmall.widget.sofia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏、导航栏着色：直接设置 Activity 窗口的系统栏颜色
 */
public class Sofia {

    /**
     * The private constructor leaves the static with() method as the only way in.
     */
    private Sofia() {
    }

    public static Bar with(Activity activity) {
        return new Bar(activity.getWindow());
    }

    /**
     * 一个窗口的系统栏设置，各方法可链式调用
     */
    public static class Bar {
        private final Window mWindow;

        Bar(Window window) {
            mWindow = window;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        public Bar statusBarBackground(int statusBarColor) {
            mWindow.setStatusBarColor(statusBarColor);
            return this;
        }

        public Bar navigationBarBackground(int navigationBarColor) {
            mWindow.setNavigationBarColor(navigationBarColor);
            return this;
        }

        /**
         * 系统栏只能着纯色，取纯色 Drawable 的颜色；其他 Drawable 不改变当前颜色
         */
        public Bar navigationBarBackground(Drawable drawable) {
            // A drawable that is not a ColorDrawable, including null, fails the instanceof check
            // and leaves the color unchanged.
            if (drawable instanceof ColorDrawable) {
                navigationBarBackground(((ColorDrawable) drawable).getColor());
            }
            return this;
        }
    }
}
