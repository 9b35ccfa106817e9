/*
 * ViewPager adapter that inflates one share-card page per CardItem and remembers the live view at
 * each position, so callers can fetch the view of the page on screen. mData and mViews are
 * parallel lists. A slot holds the page view between instantiateItem and destroyItem, and null
 * otherwise.
 */
package com.company.muyanmall.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.company.muyanmall.R;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享卡片的翻页适配器，每页一张 CardItem
 */
public class CardPagerAdapterNew extends PagerAdapter {

    private final List<CardItem> mData = new ArrayList<>();
    private final List<View> mViews = new ArrayList<>();

    public void addCardItem(CardItem item) {
        mData.add(item);
        // Keeps mViews the same length as mData so that instantiateItem has a slot to set.
        mViews.add(null);
    }

    /**
     * Returns the backing list itself; items should go through addCardItem so the view list stays
     * aligned.
     */
    public List<CardItem> getCardItem() {
        return mData;
    }

    /**
     * 第 position 页的卡片 View，还没创建时为 null
     */
    public View getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's view is also the key object returned by instantiateItem, so identity
        // decides.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so it takes the container's layout params, then added to the
        // container by this method.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_card_share, container, false);
        bind(mData.get(position), view);
        container.addView(view);
        mViews.set(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(CardItem item, View view) {
        ImageView imageView = view.findViewById(R.id.iv_card_image);
        TextView titleView = view.findViewById(R.id.tv_card_title);
        TextView textView = view.findViewById(R.id.tv_card_text);
        ImageView qrCodeView = view.findViewById(R.id.iv_card_qrcode);
        ImageLoaderUtils.display(view.getContext(), imageView, item.getImageUrl());
        titleView.setText(item.getTitle());
        textView.setText(item.getMessage());
        qrCodeView.setImageBitmap(item.getQRCode());
    }
}
