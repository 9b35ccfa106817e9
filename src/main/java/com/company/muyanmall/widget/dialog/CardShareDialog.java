/*
 * Share dialog that shows the given cards in a ViewPager. The friend, moments and save buttons
 * pass the view of the card on screen to WXShareUtils. Every button, cancel included, then closes
 * the dialog.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.company.muyanmall.R;
import com.company.muyanmall.utils.WXShareUtils;

import java.util.List;

/**
 * 分享卡片对话框：翻页展示卡片，当前卡片可截图分享给微信好友、朋友圈，或保存到相册。
 */
public final class CardShareDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final FragmentActivity mActivity;
        private final ViewPager mViewPager;
        private final CardPagerAdapterNew mAdapter;

        public Builder(FragmentActivity activity, List<CardItem> data) {
            super(activity);
            mActivity = activity;
            setContentView(R.layout.dialog_card_share);
            setAnimStyle(R.style.IOSAnimStyle);
            mViewPager = findViewById(R.id.vp_card_share);
            mAdapter = new CardPagerAdapterNew();
            // Cards are copied into the adapter's own list once, so later changes to the passed
            // list don't reach it.
            for (CardItem item : data) {
                mAdapter.addCardItem(item);
            }
            mViewPager.setAdapter(mAdapter);
            mViewPager.setPageTransformer(false, new ShadowTransformerNew());
            // Keeps every page alive so no card view is destroyed while swiping, e.g. 3 cards give
            // a limit of 3; Math.max avoids a limit of 0 for an empty list.
            mViewPager.setOffscreenPageLimit(Math.max(1, data.size()));
            findViewById(R.id.ll_card_share_wx).setOnClickListener(this);
            findViewById(R.id.ll_card_share_pyq).setOnClickListener(this);
            findViewById(R.id.ll_card_share_save).setOnClickListener(this);
            findViewById(R.id.tv_card_share_cancel).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Guarded for an empty adapter, where getCardViewAt would index an empty list; a page
            // not yet instantiated also gives null, and the share or save action is then skipped.
            View card = mAdapter.getCount() == 0 ? null : mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (id == R.id.ll_card_share_wx) {
                if (card != null) {
                    // 0 分享给好友
                    new WXShareUtils(mActivity).shareToWexinCircle(0, card);
                }
            } else if (id == R.id.ll_card_share_pyq) {
                if (card != null) {
                    // 1 分享到朋友圈
                    new WXShareUtils(mActivity).shareToWexinCircle(1, card);
                }
            } else if (id == R.id.ll_card_share_save) {
                if (card != null) {
                    new WXShareUtils(mActivity).shotScreen(card, true);
                }
            }
            // Reached for all four buttons, after any share or save call returns.
            dismiss();
        }
    }
}
