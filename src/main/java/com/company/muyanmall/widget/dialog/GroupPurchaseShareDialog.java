/*
 * Builds a fragment-backed dialog from the group purchase share layout, with the IOSAnimStyle
 * animation and a close icon. The builder is registered as its own click, show and dismiss
 * listener. Tapping the close icon dismisses the dialog.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

public final class GroupPurchaseShareDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener,
                       BaseDialog.OnShowListener,
                       BaseDialog.OnDismissListener {
        /**
         * 是否自动关闭
         */
        private boolean mAutoDismiss = true;
        private final ImageView imgClose;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_group_purchase_share);
            setAnimStyle(R.style.IOSAnimStyle);
            // The close icon is looked up after setContentView because it lives in that layout.
            imgClose = findViewById(R.id.img_close);
            imgClose.setOnClickListener(this);
            addOnShowListener(this);
            addOnDismissListener(this);
        }

        /**
         * 设置自动关闭
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The close icon is the only view given this listener, so clicks with other ids have
            // no effect.
            if (v.getId() == R.id.img_close) {
                dismiss();
            }
        }

        @Override
        public void onShow(BaseDialog dialog) {

        }

        @Override
        public void onDismiss(BaseDialog dialog) {

        }
    }
}
