/*
 * Builds a fragment-backed dialog that shows a vertical list of strings with dividers and a close
 * icon. The constructor sets the layout and the IOSAnimStyle animation, then looks up the list and
 * the close icon in that layout. It registers the builder itself as the click, show and dismiss
 * listener. setData then wires the list to the given strings, and a tap on the close icon
 * dismisses the dialog.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.DividerItemDecoration;

import java.util.List;

public final class GroupPurchaseDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener,
                       BaseDialog.OnShowListener,
                       BaseDialog.OnDismissListener {
        /**
         * 是否自动关闭
         */
        private boolean mAutoDismiss = true;
        private final RecyclerView rvGroupPurchase;
        private final ImageView imgClose;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_group_purchase);
            setAnimStyle(R.style.IOSAnimStyle);
            // These lookups come after setContentView because both views live in that layout.
            rvGroupPurchase = findViewById(R.id.rv_group_purchase);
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

        /**
         * Each call installs a new layout manager and adapter, replacing the previous ones. It
         * also adds one more divider decoration on top of any added before, so calling it twice
         * stacks two decorations.
         */
        public Builder setData(List<String> list) {
            rvGroupPurchase.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
            rvGroupPurchase.addItemDecoration(new DividerItemDecoration(getContext(),RecyclerView.VERTICAL,2, R.color.mFFCCCCCC));
            // The adapter wraps the given list and inflates item_group_purchase_list for each
            // entry.
            rvGroupPurchase.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_purchase_list,list) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {

                }
            });
            return this;
        }

        @Override
        public void onClick(View v) {
            // The close icon is the only view given this listener here, so any other id is
            // ignored.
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
