/*
 * Shows a version name, a version code and a scrollable change log, with a close button and an
 * update button. Leaving without updating, through the close button or through a cancel, stores
 * the current time in milliseconds under the SharedPreferences key "saveTime" through SPUtils. The
 * update button only forwards the click to the caller's listener and leaves dismissal to it.
 * Forcing an update hides the close button and makes the dialog non-cancelable, which also removes
 * the cancel path that stores the time.
 */
package com.company.muyanmall.widget.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.company.muyanmall.R;

/**
 * 版本更新对话框。非强制更新时有“以后再说”：点它或点外部关闭都记下 SP "saveTime"（当前时间），
 * 更新检查据此 3 天内不再提醒；强制更新时隐藏“以后再说”且不能取消。
 */
public final class UpdateDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mNameView;
        private final TextView mCodeView;
        private final TextView mContentView;
        private final TextView mCloseView;
        private final TextView mUpdateView;
        private View.OnClickListener mUpdateListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);
            mNameView = findViewById(R.id.tv_update_name);
            mCodeView = findViewById(R.id.tv_update_code);
            mContentView = findViewById(R.id.tv_update_content);
            mCloseView = findViewById(R.id.tv_update_close);
            mUpdateView = findViewById(R.id.tv_update_update);
            // ScrollingMovementMethod lets a long change log scroll inside its TextView.
            mContentView.setMovementMethod(new ScrollingMovementMethod());
            mCloseView.setOnClickListener(this);
            mUpdateView.setOnClickListener(this);
            // A cancel records the time as well, so closing the dialog that way counts the same as
            // pressing the close button.
            addOnCancelListener(dialog -> saveTime());
        }

        /**
         * 标题，如“发现新版本”
         */
        public Builder setVersionName(CharSequence name) {
            mNameView.setText(name);
            return this;
        }

        /**
         * 新版本号
         */
        public Builder setVersionCode(CharSequence code) {
            mCodeView.setText(code);
            return this;
        }

        /**
         * 更新内容
         */
        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            return this;
        }

        /**
         * 强制更新：不显示“以后再说”，也不能取消
         */
        public Builder setForceUpdate(boolean force) {
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            // setForceUpdate(false) reverses both settings, so the last call wins.
            setCancelable(!force);
            return this;
        }

        /**
         * 点“立即升级”时回调，对话框由回调方关闭
         */
        public Builder setUpdateListener(View.OnClickListener listener) {
            mUpdateListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == mCloseView) {
                // The close button stores the time itself rather than relying on the cancel
                // listener.
                saveTime();
                dismiss();
            } else if (v == mUpdateView) {
                if (mUpdateListener != null) {
                    mUpdateListener.onClick(v);
                }
            }
        }

        private void saveTime() {
            // Stores the value as a long and overwrites any earlier value under the same key.
            SPUtils.getInstance().put("saveTime", System.currentTimeMillis());
        }
    }
}
