/*
 * Lets the user choose one of three payment methods with radio buttons and confirm the choice.
 * Types 0, 2 and 7 map one-to-one to the radio button ids in both directions. setDefault turns a
 * type into a checked button, and onClick turns the checked button id back into a type plus a
 * display name for the listener. The constructor sets both balances to zero and checks type 0, so
 * the dialog is in a consistent state before any setter runs. Confirming does not dismiss the
 * dialog; only the close view does.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

import java.util.Locale;

/**
 * 选择支付方式：0 微信支付、2 现金账户、7 储备金（后两项显示余额）。
 * 点“确认支付”回调所选方式和它的名称，对话框由回调方决定是否关闭。
 */
public final class PayMethodDialog {

    /** 微信支付 */
    public static final int TYPE_WECHAT = 0;
    /** 现金账户 */
    public static final int TYPE_CASH = 2;
    /** 储备金 */
    public static final int TYPE_RESERVE_FUND = 7;

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final TextView mMoneyView;
        private final RadioGroup mGroupView;
        private final RadioButton mWechatView;
        private final RadioButton mCashView;
        private final RadioButton mReserveView;
        private final TextView mConfirmView;
        private final TextView mCloseView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_pay_method);
            setAnimStyle(R.style.IOSAnimStyle);
            mMoneyView = findViewById(R.id.tv_pay_method_money);
            mGroupView = findViewById(R.id.rg_pay_method);
            mWechatView = findViewById(R.id.rb_pay_method_wechat);
            mCashView = findViewById(R.id.rb_pay_method_cash);
            mReserveView = findViewById(R.id.rb_pay_method_reserve);
            mConfirmView = findViewById(R.id.tv_pay_method_confirm);
            mCloseView = findViewById(R.id.tv_pay_method_close);
            // The balance labels start at ¥0.00 until setCashBalance or setReserveFundBalance
            // replaces them.
            setCashBalance(0);
            setReserveFundBalance(0);
            setDefault(TYPE_WECHAT);
            mConfirmView.setOnClickListener(this);
            mCloseView.setOnClickListener(this);
        }

        /**
         * 应付金额（已格式化的文本）
         */
        public Builder setGMScore(String money) {
            // The amount text is used unchanged after the yuan sign, so "12.50" shows as "¥12.50",
            // and a null argument would show as "¥null".
            mMoneyView.setText("¥" + money);
            return this;
        }

        /**
         * 默认选中的支付方式
         */
        public Builder setDefault(int type) {
            switch (type) {
                case TYPE_CASH:
                    mGroupView.check(R.id.rb_pay_method_cash);
                    break;
                case TYPE_RESERVE_FUND:
                    mGroupView.check(R.id.rb_pay_method_reserve);
                    break;
                case TYPE_WECHAT:
                // Any type other than 2 or 7 ends up here; for example, setDefault(5) checks the
                // type 0 button.
                default:
                    mGroupView.check(R.id.rb_pay_method_wechat);
                    break;
            }
            return this;
        }

        public Builder setCashBalance(double balance) {
            // %.2f always prints two decimals in the device locale, so 3.5 becomes 3.50, and some
            // locales print it as 3,50.
            mCashView.setText(String.format(Locale.getDefault(), "现金账户（余额 ¥%.2f）", balance));
            return this;
        }

        public Builder setReserveFundBalance(double balance) {
            mReserveView.setText(String.format(Locale.getDefault(), "储备金（余额 ¥%.2f）", balance));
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
            } else if (v == mConfirmView) {
                // With no listener, confirm does nothing and the dialog stays open.
                if (mListener == null) {
                    return;
                }
                // When no button is checked the id is -1, which falls through to the last branch
                // and reports type 0.
                int checkedId = mGroupView.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_pay_method_cash) {
                    mListener.onSelected(getDialog(), TYPE_CASH, "现金账户");
                } else if (checkedId == R.id.rb_pay_method_reserve) {
                    mListener.onSelected(getDialog(), TYPE_RESERVE_FUND, "储备金支付");
                } else {
                    mListener.onSelected(getDialog(), TYPE_WECHAT, "微信支付");
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 确认支付：type 为支付方式，payFrom 为它的名称
         */
        void onSelected(BaseDialog dialog, int type, String payFrom);
    }
}
