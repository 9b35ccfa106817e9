/*
 * Shows a message with an optional status icon and closes itself after two seconds. The builder
 * registers itself as a show listener: each show cancels any pending dismissal and posts a new one
 * on a main-thread handler. A dismiss listener removes the pending runnable, so it cannot fire
 * after the dialog has already closed.
 */
package com.company.muyanmall.widget.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

/**
 * 提示对话框：成功/失败图标（GONE 为无图标）加一行消息，显示约 2 秒后自动关闭。
 */
public final class ToastDialog {

    /** 显示时长（毫秒） */
    private static final long SHOW_TIME = 2000;

    public enum Type {
        /** 完成 */
        FINISH,
        /** 错误 */
        ERROR,
        /** 不显示图标 */
        GONE
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements BaseDialog.OnShowListener {

        private final ImageView mIconView;
        private final TextView mMessageView;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        /**
         * A single fixed Runnable instance lets removeCallbacks find and cancel exactly what
         * postDelayed queued.
         */
        private final Runnable mDismissRunnable = this::dismiss;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_toast);
            mIconView = findViewById(R.id.iv_toast_icon);
            mMessageView = findViewById(R.id.tv_toast_message);
            // Starts with no icon until setType is called.
            setType(Type.GONE);
            addOnShowListener(this);
            addOnDismissListener(dialog -> mHandler.removeCallbacks(mDismissRunnable));
        }

        public Builder setType(Type type) {
            // A null type throws when the switch runs; GONE and the default branch both hide the
            // icon.
            switch (type) {
                case FINISH:
                    mIconView.setImageResource(R.drawable.widgets_ic_toast_finish);
                    mIconView.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    mIconView.setImageResource(R.drawable.widgets_ic_toast_error);
                    mIconView.setVisibility(View.VISIBLE);
                    break;
                case GONE:
                default:
                    mIconView.setVisibility(View.GONE);
                    break;
            }
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Removing the runnable first keeps repeated shows from stacking timers, so the two
            // seconds count from the latest show.
            mHandler.removeCallbacks(mDismissRunnable);
            mHandler.postDelayed(mDismissRunnable, SHOW_TIME);
        }
    }
}
