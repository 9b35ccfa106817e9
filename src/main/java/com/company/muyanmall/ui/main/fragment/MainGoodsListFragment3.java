/*
 * Shows a paged two-column goods list for one category taken from the host activity, and appends
 * each page it receives. The category id and jump tag come from MainActivity's fourth list, at the
 * index given by the "position" argument. The fragment must therefore be hosted by MainActivity
 * with that list filled. initData requests page 1. Each time the loading footer appears, the page
 * counter rises and the next page is requested with a cursor and the stored min and max. Results
 * are appended, a short page closes paging, and an error rolls the counter back.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.base.BaseFragment;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.IndexLayoutBean;
import com.company.muyanmall.bean.ShareHomeLevelBean;
import com.company.muyanmall.ui.main.adapter.main.MainGoodsListAdapter;
import com.company.muyanmall.ui.main.mvp.contract.IndexLayoutContract;
import com.company.muyanmall.ui.main.mvp.model.IndexLayoutModel;
import com.company.muyanmall.ui.main.mvp.presenter.IndexLayoutPresenter;
import com.company.muyanmall.utils.SellPointUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MainGoodsListFragment3 extends BaseFragment<IndexLayoutPresenter, IndexLayoutModel>
        implements IndexLayoutContract.View {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.img_gif)
    GifImageView imgGif;
    private MainGoodsListAdapter adapter;
    /**
     * Page most recently requested. It rises in onMoreShow and falls again in showErrorTip.
     */
    private int mNextRequestPage = 1;
    /**
     * A result with fewer items than this means there are no more pages.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * min and max both take getMin of a non-empty result's first item and are sent with later
     * requests. They stay 0 until such a result arrives.
     */
    private int min = 0;
    private int max = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_goods_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    @Override
    public void initData() {
        // Restarts at page 1. returnGoodsAreaData appends this result like any other page.
        mNextRequestPage = 1;
        int catId = ((MainActivity) requireActivity()).fourth.get(requireArguments().getInt("position", 0)).getCatId();
        int tag = ((MainActivity) requireActivity()).fourth.get(requireArguments().getInt("position", 0)).getJumpTag();

        // The first request sends no cursor, and zero for min and max.
        mPresenter.goodsAreaRequest(null, tag, catId, mNextRequestPage, 0,0);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MainGoodsListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Sets the footer layouts for the end-of-list state and the loading state. onMoreShow
        // fires when the loading footer scrolls into view.
        adapter.setNoMore(R.layout.view_no_more);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // The GIF shows while a page loads. returnGoodsAreaData and showErrorTip both hide
                // it again.
                imgGif.setVisibility(View.VISIBLE);
                mNextRequestPage++;

                int catId = ((MainActivity) requireActivity()).fourth.get(requireArguments().getInt("position", 0)).getCatId();
                int tag = ((MainActivity) requireActivity()).fourth.get(requireArguments().getInt("position", 0)).getJumpTag();

                // Follow-up pages pass the first item's cursor and the last known min/max
                if (adapter != null && adapter.getAllData() != null && adapter.getAllData().size() > 0) {
                    // The cursor always comes from item 0 of the whole list. Unless the list is
                    // replaced, every follow-up sends the same cursor, and pages differ only by
                    // page number and min/max.
                    mPresenter.goodsAreaRequest(adapter.getAllData().get(0).getCurrent(), tag, catId, mNextRequestPage, min,max);
                } else {
                    mPresenter.goodsAreaRequest(null, tag, catId, mNextRequestPage, 0,0);
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    @Override
    public void returnData(IndexLayoutBean data) {

    }

    @Override
    public void returnGoodsAreaData(List<GoodsBean> data) {
        if (data != null && !data.isEmpty()) {
            // Only the first item's getMin is read, and max and min are both set to that one
            // value.
            max =min= data.get(0).getMin();
        }
        int size = data == null ? 0 : data.size();
        adapter.addAll(data);
        imgGif.setVisibility(View.GONE);
        // Example: with PAGE_SIZE 10, a page of 7 items calls stopMore and shows the no-more
        // footer. A page of 10 keeps the loading footer for another request.
        if (size < PAGE_SIZE || size == 0) {
            adapter.stopMore();
        }
        if (data != null) {
            SellPointUtils.getInstance().getFirst(getContext(), 1, data);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        imgGif.setVisibility(View.GONE);
        // Undoing the increment from onMoreShow makes a retry ask for the same page again. The
        // counter never goes below 1.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        // pauseMore keeps paging alive for a later retry instead of ending it the way stopMore
        // does.
        adapter.pauseMore();
    }

    @Override
    public void returnReceiveVip() {

    }

    @Override
    public void returnShareHomeLevelData(ShareHomeLevelBean data) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
