/*
 * Loads one image of a discover post into its grid cell and rounds only the corners that lie on
 * the outside of the whole grid. It picks these corners from the image count (total) and grid
 * index (position) set by FindAdapter. As the calls here use them, the four flags after radius 5
 * mark top-left, top-right, bottom-left and bottom-right.
 */
package com.company.muyanmall.ui.main.adapter.find;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.FindImageBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

public class FindItemAdapter extends BaseQuickAdapter<FindImageBean, BaseViewHolder> {

    public FindItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindImageBean item) {
        // FindAdapter's four-image placeholder has an empty URL; hiding its view leaves a blank
        // slot at index 2 of the three-column grid.
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.getView(R.id.iv_image).setVisibility(View.GONE);
        }
        // One image is the whole grid, so all four corners are rounded.
        if (item.getTotal() == 1) {
            //1张动态图片
            ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, true, true, true, true);
        } else if (item.getTotal() == 2) {
            //2张动态图片左右显示
            if (item.getPosition() == 0) {
                // Two images sit side by side in one row: the first gets both left corners, the
                // second both right corners.
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, true, false, true, false);
            } else {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, true, false, true);
            }
        } else if (item.getTotal() == 3) {
            //3张动态图片左右显示
            if (item.getPosition() == 0) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, true, false, true, false);
            } else if (item.getPosition() == 1) {
                // With three in a row, the middle image touches no outer corner and stays square.
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, false, false);
            } else {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, true, false, true);
            }
        } else if (item.getTotal() == 4) {
            //4张动态图片显示
            if (item.getPosition() == 0) {
                //左上角圆角
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, true, false, false, false);
            } else if (item.getPosition() == 1) {
                // Indexes follow FindAdapter's four-image layout: 0 and 1 on the first row with
                // the blank at 2, then 3 and 4 below. So 1 is top-right, 3 bottom-left and 4
                // bottom-right, while the placeholder at 2 gets no rounding.
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, true, false, false);
            } else if (item.getPosition() == 2) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, false, false);
            } else if (item.getPosition() == 3) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, true, false);
            } else if (item.getPosition() == 4) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, false, true);
            }

        } else if (item.getTotal() == 5 || item.getTotal() == 6) {
            //5.6张动态图片显示
            if (item.getPosition() == 0) {
                //左上角圆角
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, true, false, false, false);
            } else if (item.getPosition() == 2) {
                // Five or six images fill two rows of three: 0, 2, 3 and 5 are the outer corners,
                // and 1 and 4 sit between them.
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, true, false, false);
            } else if (item.getPosition() == 1 || item.getPosition() == 4) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, false, false);
            } else if (item.getPosition() == 3) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, true, false);
            } else if (item.getPosition() == 5) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, false, true);
            }


        } else if (item.getTotal() == 7 || item.getTotal() == 8 || item.getTotal() == 9) {
            //7.8.9张动态图片显示
            if (item.getPosition() == 0) {
                //左上角圆角
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, true, false, false, false);
            } else if (item.getPosition() == 2) {
                // Seven to nine images fill three rows of three: the corners are 0, 2, 6 and 8,
                // and indexes 1, 3, 4, 5 and 7 are edges or the centre, so they stay square.
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, true, false, false);
            } else if (item.getPosition() == 1 || item.getPosition() == 4 || item.getPosition() == 3 ||
                    item.getPosition() == 5 || item.getPosition() == 7) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, false, false);
            } else if (item.getPosition() == 6) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, true, false);
            } else if (item.getPosition() == 8) {
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_image), item.getUrl(), 5, false, false, false, true);
            }
        }
    }
}
