/*
 * Builds a message dialog with confirm and cancel buttons on the shared builder base. Both buttons
 * go to one onClick, which dismisses and then, if a listener is set, calls onConfirm or onCancel
 * by comparing the clicked view. An empty title or empty cancel text hides the matching view,
 * because TextUtils.isEmpty treats null and "" alike. Hiding the cancel button also hides the
 * divider line next to it.
 */
package com.company.muyanmall.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

/**
 * 消息对话框：标题（可不填）、消息、取消和确定按钮。点按钮先关闭对话框再回调。
 */
public final class MessageDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        /**
         * This is the divider between the two buttons, and setCancel gives it the same visibility
         * as the cancel button.
         */
        private final View mLineView;
        private final TextView mConfirmView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            // For null or "" the title becomes GONE and takes no space; any other text shows it.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /**
         * 传 null 或空串表示不显示取消按钮
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // One visibility value is computed once and applied to both views, so the button and
            // its divider cannot disagree.
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mLineView.setVisibility(visibility);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismisses before any callback runs, and also when no listener is set.
            dismiss();
            if (mListener == null) {
                return;
            }
            // A view other than confirm or cancel produces no callback.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
