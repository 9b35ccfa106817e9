/*
 * Pages a list of fragments in a view pager, one page per entry and in list order.
 */
package com.company.muyanmall.ui.main.adapter.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页商品分类各页的 Fragment 翻页适配器
 */
public class ComFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ComFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the pages
        // beside it stay at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }
}
