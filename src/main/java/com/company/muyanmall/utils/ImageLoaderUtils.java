/*
 * Wraps Glide 3 requests that load images into ImageViews. Loads can be plain URL or resource
 * loads, can carry placeholder and error images, or can pass through the two private
 * BitmapTransformations below. Circular and rounded loads always chain CenterCrop first, so the
 * transformation receives a bitmap already cropped to the view. Rounded radii are converted from
 * dp to pixels by dp2px before they reach RoundTransform. getBitmap instead hands the decoded
 * bitmap to an OnBitmapListener, and URL loads cache both the original and the transformed image
 * on disk.
 */
package com.company.muyanmall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载（Glide 3）。未给变换时按 ImageView 的 scaleType 裁剪；圆形、圆角先居中裁剪再变换。
 * 圆角半径以 dp 计。
 */
public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    /**
     * 取到图片位图后的回调
     */
    public interface OnBitmapListener {
        /**
         * Called with the decoded bitmap once it is ready; a failed load never calls it.
         */
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Glide.with ties the request to the lifecycle of an Activity context, so the load stops when
     * that screen is destroyed; passing an already destroyed activity makes Glide throw.
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void display(Context context, ImageView imageView, @DrawableRes int resId) {
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * The placeholder shows while the image loads; the error drawable replaces it when the URL
     * cannot be loaded.
     */
    public static void display(Context context, ImageView imageView, String url,
                               @DrawableRes int placeholder, @DrawableRes int error) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /**
     * 大图：按原图解码，不做裁剪
     */
    public static void displayBigPhoto(Context context, ImageView imageView, String url) {
        // asBitmap makes Glide decode a single still bitmap, so a GIF URL shows only its first
        // frame.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void displayCircular(Context context, ImageView imageView, String url) {
        // CenterCrop runs before CircleTransform, so the circle is cut from an image already
        // scaled and cropped to fill the view.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new CircleTransform(context))
                .into(imageView);
    }

    /**
     * The placeholder is also the error image, so a failed load keeps showing it.
     */
    public static void displayCircular(Context context, ImageView imageView, String url, @DrawableRes int placeholder) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(context), new CircleTransform(context))
                .into(imageView);
    }

    /**
     * 四个角都为圆角
     */
    public static void displayRound(Context context, ImageView imageView, String url, int radius) {
        displayRound(context, imageView, url, radius, true, true, true, true);
    }

    /**
     * 指定哪些角为圆角：左上、右上、左下、右下，true 为圆角
     */
    public static void displayRound(Context context, ImageView imageView, String url, int radius,
                                    boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // radius arrives in dp and is converted to pixels here. A margin of 0 lets the rounded
        // shape fill the whole bitmap. The flags reach RoundTransform in the order left-top,
        // right-top, left-bottom, right-bottom.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context),
                        new RoundTransform(context, dp2px(context, radius), 0, leftTop, rightTop, leftBottom, rightBottom))
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, @DrawableRes int resId, int radius,
                                    boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // Same as the URL version but loads a drawable resource, with no disk cache strategy set.
        Glide.with(context)
                .load(resId)
                .transform(new CenterCrop(context),
                        new RoundTransform(context, dp2px(context, radius), 0, leftTop, rightTop, leftBottom, rightBottom))
                .into(imageView);
    }

    /**
     * 圆角图片，四周再留出 margin 像素的透明边
     */
    public static void displayRoundNew(Context context, ImageView imageView, String url, int radius, int margin) {
        // Unlike radius, margin is passed on in pixels with no dp conversion.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context),
                        new RoundTransform(context, dp2px(context, radius), margin, true, true, true, true))
                .into(imageView);
    }

    /**
     * 首页专题位的圆角图片；地址为空时清空图片
     */
    public static void displayRoundFive(Context context, ImageView imageView, String url, int radius) {
        // Sends the same request as displayRound with all four corners rounded.
        displayRound(context, imageView, url, radius, true, true, true, true);
    }

    /**
     * 下载图片为位图，在主线程回调
     */
    public static void getBitmap(Context context, String url, final OnBitmapListener listener) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null listener still downloads the image but ignores the result.
                        if (listener != null) {
                            listener.onBitmap(resource);
                        }
                    }
                });
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 5 dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 圆形裁剪
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Takes the largest centred square; for a 300x200 bitmap, size is 200, x is 50 and y
            // is 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a size by size bitmap from Glide's pool when one is free, otherwise allocates
            // one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // squared and result are both size by size, so the clamped shader maps the square onto
            // the canvas pixel for pixel.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Centring the circle in the square with radius half the side makes it touch all four
            // edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id in its cache key, so it must change if transform's output
            // changes; a fixed string fits because the circle takes no parameters.
            return "ImageLoaderUtils.CircleTransform";
        }
    }

    /**
     * 圆角裁剪：只有标记为 true 的角画成圆角，其余保持直角
     */
    private static class RoundTransform extends BitmapTransformation {
        /**
         * Already in pixels, since the callers convert from dp before constructing.
         */
        private final int radius;
        private final int margin;
        private final boolean leftTop;
        private final boolean rightTop;
        private final boolean leftBottom;
        private final boolean rightBottom;

        RoundTransform(Context context, int radius, int margin,
                       boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
            super(context);
            this.radius = radius;
            this.margin = margin;
            this.leftTop = leftTop;
            this.rightTop = rightTop;
            this.leftBottom = leftBottom;
            this.rightBottom = rightBottom;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the input size and outWidth and outHeight go unused; CenterCrop has
            // already sized the bitmap for the callers in this class.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shape is inset by margin on every side; for example, a 200x100 bitmap with
            // margin 10 is drawn from (10,10) to (190,90).
            float left = margin;
            float top = margin;
            float right = width - margin;
            float bottom = height - margin;
            canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
            // 不要圆角的角用直角方块补回
            if (!leftTop) {
                // Each square is radius by radius, the exact box that corner's arc lies in, so
                // filling it gives back a sharp corner; with radius 20 and margin 10, the top-left
                // square covers 10 to 30 on both axes.
                canvas.drawRect(left, top, left + radius, top + radius, paint);
            }
            if (!rightTop) {
                canvas.drawRect(right - radius, top, right, top + radius, paint);
            }
            if (!leftBottom) {
                canvas.drawRect(left, bottom - radius, left + radius, bottom, paint);
            }
            if (!rightBottom) {
                canvas.drawRect(right - radius, bottom - radius, right, bottom, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Every parameter is part of the id, so images rounded in different ways get separate
            // cache entries.
            return "ImageLoaderUtils.RoundTransform(" + radius + "," + margin + ","
                    + leftTop + "," + rightTop + "," + leftBottom + "," + rightBottom + ")";
        }
    }
}
