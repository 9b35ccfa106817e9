/*
 * Shows a screen holding a vertical list driven by IntegralAdapter, plus a back button that
 * finishes the activity. initData builds the adapter over an empty list, so no rows appear until
 * data is set on it.
 */
package com.company.muyanmall.ui.my.integral;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private IntegralAdapter adapter;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initAdapter();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    /**
     * Creates the adapter with the row layout, gives it an empty list, and attaches it with a
     * vertical LinearLayoutManager. Nested scrolling is off so the list scrolls along with its
     * parent.
     */
    private void initAdapter() {
        List<String> dataList = new ArrayList<>();
        adapter = new IntegralAdapter(R.layout.item_integral_list);
        adapter.setNewData(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }
}
