/*
 * Loads each banner image with Glide. An Integer path is loaded as a drawable resource id.
 * Anything else is turned into a string and loaded as a URL, with both the source and the resized
 * image cached on disk.
 */
package com.company.muyanmall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：网址字符串或本地图片资源 id
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path falls to the else branch and becomes the string "null" through
        // String.valueOf.
        if (path instanceof Integer) {
            Glide.with(context).load((Integer) path).into(imageView);
        } else {
            Glide.with(context).load(String.valueOf(path)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }
}
