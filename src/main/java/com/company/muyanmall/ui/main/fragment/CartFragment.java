/*
 * Shows the cart as two tabs, a cash cart and a points cart, each a CartSubFragment told its area
 * by an "areaId" argument of "1" or "2". initView fills the parallel titles and fragments lists
 * and attaches them to the ViewPager and TabLayout. onResume picks the tab from the host
 * activity's "areaId" extra and takes the parent out of edit mode. Tapping the edit label flips
 * isEditing and posts it under "goto_sub_cart", which each sub-fragment listens for to swap its
 * footer between checkout and delete buttons.
 */
package com.company.muyanmall.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseFragment;
import com.company.muyanmall.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 购物车
 */
public class CartFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager vpViewpager;
    @BindView(R.id.tv_cart_edit)
    TextView tv_cart_edit;
    /**
     * Edit-mode flag shared by onResume and the label click; the label reads 完成 while it is true
     * and 编辑 while it is false, and the same value is sent to the sub-fragments.
     */
    private boolean isEditing;
    /**
     * Parallel to fragments: index i holds the title of page i, which the adapter hands out
     * through getPageTitle.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        initTabLayout();

    }


    @Override
    public void onResume() {
        super.onResume();
        //检验能否切换到指定tab
        String areaId;
        Intent intent = Objects.requireNonNull(getActivity()).getIntent();
        areaId = intent.getStringExtra("areaId");
        // A missing extra falls back to "1", the cash tab; a switch on a null String would throw
        // NullPointerException.
        if (null == areaId) {
            areaId = "1";
        }
        // "1" and "2" map to tabs 0 and 1 in the order initTabLayout built them; any other value
        // leaves the current tab selected.
        switch (areaId) {
            case "1":
                tabLayout.getTabAt(0).select();
                break;
            case "2":
                tabLayout.getTabAt(1).select();
                break;
            default:
        }
        //只要重新恢复页面，就切换成“编辑”模式
        if (isEditing) {
            // Both branches end with isEditing false and the label showing 编辑, so every resume
            // shows the parent in its non-edit state.
            isEditing = false;
            tv_cart_edit.setText(isEditing ? "完成" : "编辑");
        } else {
            isEditing = false;
            tv_cart_edit.setText(isEditing ? "完成" : "编辑");
        }
    }

    @OnClick({R.id.tv_cart_edit})
    void onViewClicked() {
        // The flag is flipped before posting, so the label and the event carry the same new value.
        isEditing = !isEditing;
        tv_cart_edit.setText(isEditing ? "完成" : "编辑");
        //点击之后，通知子Fragment把UI切换成“编辑”或“完成”
        mRxManager.post("goto_sub_cart", isEditing);
    }

    /**
     * Both lists must be filled before the adapter is set, because the adapter reads them directly
     * for getCount, getItem and getPageTitle.
     */
    private void initTabLayout() {
        //现金购物车
        CartSubFragment fragmentCashPrice = new CartSubFragment();
        Bundle bundleCash = new Bundle();
        bundleCash.putString("areaId", "1");
        fragmentCashPrice.setArguments(bundleCash);
        fragments.add(fragmentCashPrice);
        //积分购物车
        CartSubFragment fragmentScoreTrace = new CartSubFragment();
        Bundle bundleScore = new Bundle();
        bundleScore.putString("areaId", "2");
        fragmentScoreTrace.setArguments(bundleScore);
        fragments.add(fragmentScoreTrace);


        titles.add("现金购");
        titles.add("积分购");
        //预设标题
        for (int i = 0; i < titles.size(); i++) {
            // setupWithViewPager later rebuilds the tabs from the adapter's page titles, which
            // come from this same list, so the titles stay the same.
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        //选中的标题加粗，未选中的恢复常规字体
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is inflated on a tab's first select or unselect and reused
                // afterwards; its android.R.id.text1 gets 12sp text in the tab colours, bold when
                // selected and regular when not.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                AppCompatTextView tab_item_text1 = tab.getCustomView().findViewById(android.R.id.text1);
                tab_item_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab_item_text1.setTextColor(tabLayout.getTabTextColors());
                tab_item_text1.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                AppCompatTextView tab_item_text1 = tab.getCustomView().findViewById(android.R.id.text1);
                tab_item_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab_item_text1.setTextColor(tabLayout.getTabTextColors());
                tab_item_text1.setTypeface(Typeface.DEFAULT);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //指示器宽度跟随标题内容，而不是铺满整个tab
        tabLayout.setTabIndicatorFullWidth(false);

        //设置适配器
        vpViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(vpViewpager);

    }

    /**
     * Serves pages and titles by position straight from the outer lists, so page 0 is the cash
     * cart and page 1 is the points cart.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
