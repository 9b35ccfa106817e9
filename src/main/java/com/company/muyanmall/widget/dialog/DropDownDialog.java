/*
 * Shows an image from a ShareInfoBean in a full-width popup whose height comes from a dimension
 * resource. Build it with the bean, then call show with an anchor view to place it below that
 * view.
 */
package com.company.muyanmall.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.company.muyanmall.R;
import com.company.muyanmall.bean.ShareInfoBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

public class DropDownDialog extends PopupWindow {

    /**
     * 容器布局的宽高
     */
    private int mDialogWidthAndHeight;

    /**
     * 子View
     */
    ImageView mImageView;

    public DropDownDialog(Context context,ShareInfoBean infoBean) {
        Context applicationContext = context.getApplicationContext();
        LayoutInflater layoutInflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.dialog_drop_down, null);
        // Passing 0 for both specs measures the inflated content with no size limit.
        inflate.measure(0, 0);
        setContentView(inflate);
        mImageView = (ImageView) inflate.findViewById(R.id.img_big);
        ImageLoaderUtils.displayBigPhoto(context,mImageView,infoBean.getBgImgUrl());
        // This value sets only the height; the width is set to match the parent.
        mDialogWidthAndHeight = context.getResources().getDimensionPixelSize(R.dimen.drop_down_height);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(mDialogWidthAndHeight);
    }

    public void show(View anchor) {
        // The popup opens at the anchor's bottom-left corner, lifted 15 pixels so that it overlaps
        // the anchor's lower edge.
        showAsDropDown(anchor, 0, -15);
    }
}
