// Stand-in for banner 1.4.x BannerConfig (library not served): the style and gravity constants the app passes.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
