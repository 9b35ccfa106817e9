/*
 * Collects a fixed-length payment password. The builder watches its own password field: every edit
 * reaches afterTextChanged, and once the text is exactly six characters long it takes the text,
 * dismisses the dialog and passes the password to the listener. The close view dismisses and
 * reports cancellation instead. An outside touch does not close the dialog.
 */
package com.company.muyanmall.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

/**
 * 支付密码对话框：输满 6 位数字即关闭并回调密码；点关闭为取消。
 */
public final class PayPasswordDialog {

    /** 支付密码位数 */
    private static final int PASSWORD_LENGTH = 6;

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener, TextWatcher {

        private OnListener mListener;
        private final TextView mTitleView;
        private final TextView mPayFromView;
        private final TextView mMoneyView;
        private final EditText mPasswordView;
        private final TextView mCloseView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_pay_password);
            // Stops a stray tap outside the dialog from closing it while the password is being
            // typed.
            setCanceledOnTouchOutside(false);
            mTitleView = findViewById(R.id.tv_pay_password_title);
            mPayFromView = findViewById(R.id.tv_pay_password_pay_from);
            mMoneyView = findViewById(R.id.tv_pay_password_money);
            mPasswordView = findViewById(R.id.et_pay_password);
            mCloseView = findViewById(R.id.tv_pay_password_close);
            mPasswordView.addTextChangedListener(this);
            mCloseView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * 支付方式说明，空则不显示
         */
        public Builder setPayFrom(CharSequence text) {
            mPayFromView.setText(text);
            // null or "" hides this line; any other text shows it.
            mPayFromView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 支付金额文本
         */
        public Builder setMoney(CharSequence text) {
            mMoneyView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == mCloseView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        /**
         * The TextWatcher interface requires the other two callbacks, and here they do nothing,
         * because only the text after each edit matters.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The test is equality, so the callback fires as the length reaches 6. A text that
            // goes past 6 characters in a single edit would not match.
            if (s.length() == PASSWORD_LENGTH) {
                // The text is taken as a String before dismiss, so the value passed on is the one
                // that completed the input.
                String password = s.toString();
                dismiss();
                if (mListener != null) {
                    mListener.onCompleted(getDialog(), password);
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 输完 6 位密码
         */
        void onCompleted(BaseDialog dialog, String password);

        /**
         * 点击关闭
         */
        void onCancel(BaseDialog dialog);
    }
}
