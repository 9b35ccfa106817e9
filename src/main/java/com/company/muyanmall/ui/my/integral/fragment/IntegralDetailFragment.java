/*
 * Fills a list fragment with ten rows of the integral item layout. initView calls initAdapter,
 * which binds the adapter to rv_list. initData and initPresenter do no work, so the rows never
 * change after creation.
 */
package com.company.muyanmall.ui.my.integral.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.base.BaseFragment;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.my.integral.IntegralAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private IntegralAdapter adapter;

    @Override
    protected void initView() {
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    private void initAdapter() {
        List<String> dataList = new ArrayList<>();
        // Adds ten empty strings, which gives ten rows. The content of each string does not matter
        // because IntegralAdapter.convert ignores the item.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }

        adapter = new IntegralAdapter(R.layout.item_integral_list);
        adapter.setNewData(dataList);
        // The host activity is the context here, so the fragment must be attached when initView
        // runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }
}
