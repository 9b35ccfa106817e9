/*
 * Builds, but does not show, a main dialog with title text, button text and a background drawable;
 * the caller shows the returned builder.
 */
package com.company.muyanmall.widget.dialog;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

public class MainDialog {

    /**
     * 构建带标题、按钮文字和背景的主弹窗，点击关闭图标时关闭
     */
    public BaseDialog.Builder setInfo(FragmentActivity activity, String content, String buttonText, @DrawableRes int backgroundId) {
        // Touches outside the dialog don't close it, so the close icon's listener, which dismisses
        // the dialog, is the way out set up here.
        return new BaseDialogFragment.Builder<>(activity)
                .setContentView(R.layout.dialog_custom_main)//设置dialog布局
                .setText(R.id.tv_title, content)//设置标题
                .setText(R.id.btn_submit, buttonText)
                .setBackground(R.id.card_view,backgroundId)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.img_close, (BaseDialog.OnClickListener<ImageView>) (dialog, view) -> {
                    dialog.dismiss();
                });
    }
}
