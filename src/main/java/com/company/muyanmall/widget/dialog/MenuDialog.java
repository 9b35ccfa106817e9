/*
 * Shows a list of options above a cancel button. setList copies the options into an internal list
 * that backs an ArrayAdapter, which shows each item's toString() in the item_menu row. Tapping a
 * row dismisses the dialog and reports the position and the object at that position to the
 * listener. The cancel button dismisses and reports cancellation instead.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单对话框：列出选项，点中一项或取消后关闭。
 */
public final class MenuDialog {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        // This raw list is shared with the adapter and is refilled in place, so the adapter always
        // keeps the same backing list.
        private final List mData = new ArrayList();
        private final ArrayAdapter mAdapter;
        private final TextView mCancelView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_menu);
            setAnimStyle(R.style.IOSAnimStyle);
            ListView listView = findViewById(R.id.lv_menu_list);
            mCancelView = findViewById(R.id.tv_menu_cancel);
            mAdapter = new ArrayAdapter(activity, R.layout.item_menu, R.id.tv_menu_text, mData);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                dismiss();
                if (mListener != null) {
                    // position indexes mData directly, so it matches the order that was passed to
                    // setList.
                    mListener.onSelected(getDialog(), position, mData.get(position));
                }
            });
            mCancelView.setOnClickListener(this);
        }

        /**
         * 选项，以 toString() 显示
         */
        public Builder setList(List data) {
            // Clearing before adding makes repeated calls replace the options rather than append
            // to them, and notifyDataSetChanged makes the already attached list redraw.
            mData.clear();
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Only the cancel view is registered with this listener.
            if (v == mCancelView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 选中第 position 项
         */
        void onSelected(BaseDialog dialog, int position, T data);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
