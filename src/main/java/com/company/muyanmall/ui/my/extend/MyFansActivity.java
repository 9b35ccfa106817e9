/*
 * Paged list of team members under a header of totals, with pull to refresh. The activity is the
 * View of an MVP trio: it asks MyFansPresenter for a page number, and the presenter answers
 * through returnMyFansData or showErrorTip. mNextRequestPage is the shared cursor. refresh resets
 * it to 1 and loadMore bumps it, and the reply handlers read it to choose between replacing and
 * appending rows.
 */
package com.company.muyanmall.ui.my.extend;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.MyFansBean;
import com.company.muyanmall.utils.DividerItemDecoration;
import com.company.muyanmall.utils.PagerEnter;

public class MyFansActivity extends BaseActivity<MyFansPresenter, MyFansModel> implements MyFansContract.View {
    /**
     * A page shorter than this is taken as the last one and ends load-more.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    private int mNextRequestPage = 1;

    private MyFansAdapter adapter;

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_code)
    void onClickCode() {
        PagerEnter.gotoInvitationCodeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    /**
     * The adapter must exist before refresh, because refresh calls setEnableLoadMore on it. The
     * spinner is switched on by hand because setOnRefreshListener fires only for user swipes.
     */
    @Override
    public void initData() {
        initAdapter();
        initRefreshLayout();
        swipe_layout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    private void initAdapter() {
        adapter = new MyFansAdapter(R.layout.item_team);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.mF6F6F6));
    }

    private void initRefreshLayout() {
        swipe_layout.setOnRefreshListener(this::refresh);
    }

    /**
     * Disables load-more while page 1 is in flight, so a scroll cannot ask for page 2 before the
     * list is replaced.
     */
    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        mPresenter.getMyFansRequest(mNextRequestPage);
    }

    /**
     * Advances the cursor before the request; showErrorTip steps it back on failure, so a retry
     * asks for the same page again.
     */
    private void loadMore() {
        mNextRequestPage++;
        mPresenter.getMyFansRequest(mNextRequestPage);
    }

    /**
     * With PAGE_SIZE 20, page 1 returning 20 rows replaces the list and keeps load-more open, and
     * page 3 returning 7 rows appends them and calls loadMoreEnd. A null bean leaves the header as
     * it is, empties the list on page 1 and ends load-more.
     */
    @Override
    public void returnMyFansData(MyFansBean bean) {
        if (bean != null) {
            tvTeam.setText(String.valueOf(bean.getAllCount()));
            tvFirst.setText(String.valueOf(bean.getFirstLevelCount()));
            tvSecond.setText(String.valueOf(bean.getSecondLevelCount()));
        }
        int datasize = bean == null ? 0 : bean.getPromotiomVoList().size();
        if (mNextRequestPage == 1) {
            adapter.setNewData(bean == null ? null : bean.getPromotiomVoList());
        } else {
            if (datasize > 0) {
                adapter.addData(bean.getPromotiomVoList());
            }
        }
        if (datasize < PAGE_SIZE) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        swipe_layout.setRefreshing(false);
    }

    /**
     * Only pages above 1 are stepped back, so the cursor never drops below 1.
     */
    @Override
    public void showErrorTip(String msg) {
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
        swipe_layout.setRefreshing(false);
    }
}
