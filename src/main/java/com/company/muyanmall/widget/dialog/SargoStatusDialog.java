/*
 * Offers two goods-status choices and a cancel row in one dialog. All three views share one
 * onClick, which dismisses first. The received row and the not-received row then report status 1
 * or status 2 to the listener. The cancel row only closes the dialog, because the listener has no
 * cancel callback.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

/**
 * 选择货物状态：1 已收到货，2 未收到货。选中即关闭并回调。
 */
public final class SargoStatusDialog {

    /** 已收到货 */
    public static final int STATUS_RECEIVED = 1;
    /** 未收到货 */
    public static final int STATUS_NOT_RECEIVED = 2;

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final TextView mReceivedView;
        private final TextView mNotReceivedView;
        private final TextView mCancelView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_sargo_status);
            setAnimStyle(R.style.IOSAnimStyle);
            mReceivedView = findViewById(R.id.tv_sargo_received);
            mNotReceivedView = findViewById(R.id.tv_sargo_not_received);
            mCancelView = findViewById(R.id.tv_sargo_cancel);
            mReceivedView.setOnClickListener(this);
            mNotReceivedView.setOnClickListener(this);
            mCancelView.setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // A tap on any of the three rows closes the dialog, with or without a listener.
            dismiss();
            if (mListener == null) {
                return;
            }
            // The status values passed on are the class constants, so listeners can compare them
            // with STATUS_RECEIVED and STATUS_NOT_RECEIVED.
            if (v == mReceivedView) {
                mListener.onSelected(getDialog(), STATUS_RECEIVED);
            } else if (v == mNotReceivedView) {
                mListener.onSelected(getDialog(), STATUS_NOT_RECEIVED);
            }
        }
    }

    public interface OnListener {

        /**
         * 选定货物状态：1 已收到货，2 未收到货
         */
        void onSelected(BaseDialog dialog, int status);
    }
}
