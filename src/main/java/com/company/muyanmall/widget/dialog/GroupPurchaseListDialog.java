/*
 * Builds a fragment-backed dialog from the dialog_group_purchase_list layout. The dialog shows
 * strings in a vertical list with dividers and has a close icon. Its view ids and row layout are
 * the same as the group purchase dialog, so both set up their lists the same way. The builder
 * listens to its own clicks, show and dismiss events. A tap on the close icon dismisses the
 * dialog.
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

public final class GroupPurchaseListDialog {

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

            setContentView(R.layout.dialog_group_purchase_list);
            setAnimStyle(R.style.IOSAnimStyle);
            // Both views are looked up only after the layout is set, since they live in that
            // layout.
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
         * The layout manager and adapter are replaced on every call, but each call adds a further
         * divider decoration rather than swapping the old one out.
         */
        public Builder setData(List<String> list) {
            rvGroupPurchase.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
            rvGroupPurchase.addItemDecoration(new DividerItemDecoration(getContext(),RecyclerView.VERTICAL,2, R.color.mFFCCCCCC));
            // Each list entry becomes one row inflated from item_group_purchase_list.
            rvGroupPurchase.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_purchase_list,list) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {

                }
            });
            return this;
        }

        @Override
        public void onClick(View v) {
            // Only the close icon is wired to this listener in this builder, so a click on any
            // other view does nothing.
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
