/*
 * Shows the user's orders as six tabbed pages and opens on the page that matches the OrderStatus
 * passed in the launch intent. Five of the pages are order lists that each take a status string,
 * and the sixth is an after-sale list. initView calls initTabLayout first to build the pages and
 * tabs, and only then picks a tab, because a tab can't be selected before it exists. The fragments
 * and titles lists are filled once and read by index from the inner pager adapter. The tab
 * listener switches a tab's label between bold and regular text.
 */
package com.company.muyanmall.ui.my.order.list;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.ui.my.order.fragment.AfterSaleListFragment;
import com.company.muyanmall.ui.my.order.fragment.OrderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager vpViewpager;
    /**
     * Runs parallel to fragments: entry i is the label of page i, so the two lists must keep the
     * same length and order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private OrderStatus orderStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        initTabLayout();
        // Requires the launching intent to carry an OrderStatus extra under the key "OrderStatus".
        orderStatus = (OrderStatus) getIntent().getExtras().get("OrderStatus");
        // Maps each status to its tab index in the order initTabLayout builds. For example,
        // TO_BE_SHIPPED selects index 2, the third page. A status with no case leaves the current
        // selection as it is.
        switch (orderStatus) {
            case PENDING_PAYMENT:
                tabLayout.getTabAt(1).select();
                break;
            case TO_BE_SHIPPED:
                tabLayout.getTabAt(2).select();
                break;
            case GOODS_TO_BE_RECEIVED:
                tabLayout.getTabAt(3).select();
                break;
            case EVALUATE:
                tabLayout.getTabAt(4).select();
                break;
            case POST_SALE:
                tabLayout.getTabAt(5).select();
                break;

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    private void initTabLayout() {
        // Status strings are passed as written, and the page order is "-1", "1", "3", "2", "4", so
        // the third page uses "3" and the fourth uses "2".
        fragments.add(new OrderListFragment("-1"));
        fragments.add(new OrderListFragment("1"));
        fragments.add(new OrderListFragment("3"));
        fragments.add(new OrderListFragment("2"));
        fragments.add(new OrderListFragment("4"));
        fragments.add(new AfterSaleListFragment());
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("售后");
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Installs the tab_item layout the first time a tab is styled, so both callbacks
                // can find its text1 view. A selected tab gets bold 12sp text, and onTabUnselected
                // goes back to the default typeface at the same size.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                View tabView = tab.getCustomView();
                AppCompatTextView textView = tabView.findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                View tabView = tab.getCustomView();
                AppCompatTextView textView = tabView.findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setTabIndicatorFullWidth(false);
        // The adapter is set before setupWithViewPager links the tabs to its pages.
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, and after that,
        // selecting a tab also changes the visible page.
        vpViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(vpViewpager);
    }

    /**
     * Serves pages straight from the activity's fragments and titles lists, so its count and
     * titles follow whatever initTabLayout added.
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
