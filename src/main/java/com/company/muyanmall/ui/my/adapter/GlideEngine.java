/*
 * Gives the picture selector its image loading through Glide. One shared instance, made lazily by
 * a holder class, serves plain previews, previews that switch to a zoomable long-image view,
 * folder covers and grid thumbnails. The long-image path decodes a bitmap, measures it and then
 * shows it in just one of two views. It reports the start and end of loading through the optional
 * callback.
 */
package com.company.muyanmall.ui.my.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.company.muyanmall.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器（PictureSelector）的图片加载引擎，用 Glide 3 实现
 */
public class GlideEngine implements ImageEngine {

    /**
     * The constructor is private, so callers get the engine only through createGlideEngine.
     */
    private GlideEngine() {
    }

    /**
     * The holder class is loaded on the first read of INSTANCE. The engine is therefore built
     * once, on first use, under the class loader's own locking.
     */
    private static final class InstanceHolder {
        private static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide sizes the image from the target view. No placeholder or cropping is set for the
        // plain preview.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 预览大图，长图交给可缩放的长图控件显示
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap makes Glide deliver a decoded Bitmap, whose width and height decide which of
        // the two views shows it.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // super runs first so the target still applies the placeholder. The
                        // callback may be null, hence each check below.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed load only hides the loading indicator. Neither view's
                        // visibility changes.
                        super.onLoadFailed(e, errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // MediaUtils decides from the pixel width and height alone whether the
                        // bitmap counts as a long image.
                        boolean isLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        // The two visibilities are set as a pair, so exactly one of the views is
                        // shown.
                        longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                        if (isLongImage) {
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            // A double-tap zoom animates over 100 milliseconds.
                            longImageView.setDoubleTapZoomDuration(100);
                            // With the CENTER_CROP minimum scale, zooming out stops where the
                            // image still fills the view.
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            // cachedBitmap hands over the bitmap already decoded instead of the
                            // URL, so the long image is not loaded a second time.
                            longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            // Only the normal-size branch lets the base target put the bitmap into
                            // imageView.
                            super.onResourceReady(resource, glideAnimation);
                        }
                    }
                });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as 180 by 180 pixel bitmaps, centre-cropped, with the
        // placeholder shown while loading.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .override(180, 180)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 相册列表的缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Thumbnails are 200 by 200 and centre-cropped. DiskCacheStrategy.RESULT keeps the resized
        // result on disk, so the grid reloads the small image and not the full file.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
