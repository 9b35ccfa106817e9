/*
 * Runs a two-page favourites screen: a goods list and a store list in a ViewPager driven by a
 * TabLayout, with one edit checkbox and one bottom action bar shared by both pages. initTabLayout
 * fills the fragments and titles lists once, and their indexes must match the tab positions. Every
 * edit, select-all and delete handler casts fragments.get(selected tab position) to
 * ICollectionOperate and forwards the action to it. Switching tabs restyles the tab text and
 * resets edit mode, so an edit started on one page does not carry over to the other.
 */
package com.company.muyanmall.ui.my.collection;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.my.collection.fragment.GoodsListFragment;
import com.company.muyanmall.ui.my.collection.fragment.ICollectionOperate;
import com.company.muyanmall.ui.my.collection.fragment.StoreListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.cb_affair)
    CheckBox cbAffair;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Kept parallel to fragments: titles.get(i) is the page title of fragments.get(i), which the
     * adapter's getPageTitle reads.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        initTabLayout();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnCheckedChanged(R.id.cb_affair)
    void onClickEdit(CompoundButton buttonView, boolean isChecked) {
        // Checking the box enters edit mode on the current page only and shows the bottom bar;
        // unchecking leaves it. This also runs when onTabSelected unchecks a checked box, which
        // repeats the hide on the newly selected page.
        int currentSelect = tabLayout.getSelectedTabPosition();
        // Every fragment in the list must implement ICollectionOperate, or this cast throws
        // ClassCastException.
        ICollectionOperate iCollectionOperate = (ICollectionOperate) fragments
                .get(currentSelect);
        if (isChecked) {
            cbAffair.setText("完成");
            iCollectionOperate.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            cbAffair.setText("编辑");
            iCollectionOperate.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(R.id.cb_select_all)
    void onClickSelectAll(CompoundButton buttonView, boolean isChecked) {
        int currentSelect = tabLayout.getSelectedTabPosition();
        ICollectionOperate iCollectionOperate = (ICollectionOperate) fragments
                .get(currentSelect);
        // Passes the select-all box's new state straight to the current page, so unchecking it
        // also clears that page's selection.
        iCollectionOperate.selectAll(isChecked);
    }

    @OnClick(R.id.tv_delete)
    void onClickDelete() {
        int currentSelect = tabLayout.getSelectedTabPosition();
        ICollectionOperate iCollectionOperate = (ICollectionOperate) fragments
                .get(currentSelect);
        // Deletes only on the page whose tab is selected; the other page's selection is untouched.
        iCollectionOperate.deletingData();
    }

    /**
     * fragments and titles must be filled before the adapter is set, because the adapter's
     * getCount and getPageTitle read them by position.
     */
    private void initTabLayout() {
        fragments.add(new GoodsListFragment());
        fragments.add(new StoreListFragment());

        titles.add("商品");
        titles.add("店铺");
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    // The tab_item layout is set on a tab's first select or unselect and must
                    // contain an AppCompatTextView with id android.R.id.text1, or the cast or
                    // findViewById result below fails.
                    tab.setCustomView(R.layout.tab_item);
                }
                AppCompatTextView textView = (AppCompatTextView) tab.getCustomView().findViewById(android.R.id.text1);
                // A selected tab shows 16sp bold text; onTabUnselected sets 15sp normal, so the
                // current tab stands out.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                //刷新状态
                int currentSelect = tabLayout.getSelectedTabPosition();
                ICollectionOperate iCollectionOperate = (ICollectionOperate) fragments
                        .get(currentSelect);
                // Leaving edit mode on every page switch keeps the shared bottom bar and checkbox
                // consistent with the page now shown.
                iCollectionOperate.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                // If the box was checked, this fires onClickEdit(false). The text is set again so
                // it is right even when the state did not change and no callback fires.
                cbAffair.setChecked(false);
                cbAffair.setText("编辑");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                AppCompatTextView textView = (AppCompatTextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT);
                ((ICollectionOperate) fragments.get(tab.getPosition())).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setTabIndicatorFullWidth(false);

        // With only two pages, a limit of 2 keeps both fragments attached, so each keeps its list
        // and selection state while the other page is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Serves pages and titles by position from the activity's lists. getCount uses
     * fragments.size(), so titles needs at least that many entries.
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
