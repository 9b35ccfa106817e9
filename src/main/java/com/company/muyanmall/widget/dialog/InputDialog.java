/*
 * Builds a dialog with a title, one editable text field and cancel and confirm buttons on top of
 * the shared builder base. The constructor inflates the layout and registers the builder as the
 * click listener for both buttons, so each click reaches one onClick. That method dismisses first
 * and then hands the result to the optional listener: the field's text on confirm, nothing extra
 * on cancel. The setters only change view content and return the builder for chaining.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

/**
 * 输入对话框：标题、单行输入框、取消和确定。确定时把输入内容交给监听者。
 */
public final class InputDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        /**
         * The layout must be set before the findViewById lookups, because the views come from the
         * inflated dialog_input layout.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_input);
            mTitleView = findViewById(R.id.tv_input_title);
            mInputView = findViewById(R.id.et_input_message);
            mCancelView = findViewById(R.id.tv_input_cancel);
            mConfirmView = findViewById(R.id.tv_input_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * 输入框的初始内容，光标放到末尾
         */
        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // Moves the cursor to the end: for "abc", getText().length() is 3, so the caret sits
            // after the 'c'.
            mInputView.setSelection(mInputView.getText().length());
            return this;
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismisses even when no listener is set, so any click on either button closes the
            // dialog.
            dismiss();
            if (mListener == null) {
                return;
            }
            // Branches compare view identity, and the text is read from the same field after the
            // dismiss call.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定，带上输入的内容
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
