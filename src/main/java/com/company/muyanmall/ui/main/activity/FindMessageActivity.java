/*
 * Shows one post's detail from a DiscoverInfoBean passed in the intent extras: author name, text,
 * image grid, view count and likes. Replies are listed page by page below it. The presenter
 * returns them twenty per page: refresh resets to page 1, loadMore asks for the next page, and
 * returnDiscoverReplyData replaces or appends and decides whether more pages remain. Liking flips
 * the bean's state and count at once, then sends the like or cancel request. Sending a reply needs
 * a logged-in user and non-empty text, and a successful save clears the input and reloads the
 * replies.
 */
package com.company.muyanmall.ui.main.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.bean.DiscoverReplyBean;
import com.company.muyanmall.bean.FindImageBean;
import com.company.muyanmall.ui.main.adapter.find.FindItemAdapter;
import com.company.muyanmall.ui.main.adapter.find.FindMessageAdapter;
import com.company.muyanmall.ui.main.mvp.contract.FindMessageContract;
import com.company.muyanmall.ui.main.mvp.model.FindMessageModel;
import com.company.muyanmall.ui.main.mvp.presenter.FindMessagePresenter;
import com.company.muyanmall.utils.DividerItemDecoration;
import com.company.muyanmall.utils.PagerEnter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现详情
 */
public class FindMessageActivity extends BaseActivity<FindMessagePresenter, FindMessageModel> implements FindMessageContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_find_head)
    ImageView ivFindHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_find_content)
    TextView tvFindContent;
    @BindView(R.id.rv_find_image)
    RecyclerView rvFindImage;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.tv_page_view)
    TextView tvPageView;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.cb_praise)
    CheckBox cbPraise;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_discover_reply)
    RecyclerView rvDiscoverReply;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    /**
     * Set in initData from the intent; the like handler edits it in place to hold the on-screen
     * state.
     */
    DiscoverInfoBean discoverinfobean;
    private FindMessageAdapter adapter;

    /**
     * refresh sets it to 1, loadMore increments it, and showErrorTip steps it back after a failed
     * load-more.
     */
    private int mNextRequestPage = 1;//当前加载页
    private static final int PAGE_SIZE = 20;//每页显示多少条
    /**
     * True only while a next-page request is out; showErrorTip uses it to tell a failed load-more
     * from a failed refresh.
     */
    private boolean mLoadingMore = false;//是否正在加载下一页

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // refresh() uses the adapter and refresh layout set up here, so these must exist before
        // any refresh.
        initRefreshLayout();
        initAdapter();
    }

    @Override
    public void initData() {
        // If the intent carries no extras, getExtras() returns null and this line throws.
        discoverinfobean = (DiscoverInfoBean) this.getIntent().getExtras().getSerializable(DiscoverInfoBean.class.getSimpleName());
        showDiscoverInfo();
        refresh();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        //返回键
        finish();
    }

    @OnClick(R.id.tv_send)
    void onClickSend() {
        // When getUser_2() returns null, the visitor is sent to password login instead of posting.
        if (MainApplication.getApplication().getUser_2() == null) {
            PagerEnter.gotoPasswordLoginActivity(mContext);
        } else if (etContent.getText().toString().isEmpty()) {
            // Empty text shows the field's hint as the toast; text of only spaces is not empty and
            // is sent.
            ToastUtils.showLong(etContent.getHint());
        } else {
            mPresenter.saveDiscoverReply(etContent.getText().toString(), discoverinfobean.getDiscoverId());
        }
    }

    /**
     * 帖子：发布者、内容、图片、浏览数、点赞（点一下赞，再点取消）
     */
    private void showDiscoverInfo() {
        tvUserName.setText(discoverinfobean.getBusinessName());
        tvFindContent.setText(discoverinfobean.getTitle());
        tvPageView.setText(String.valueOf(discoverinfobean.getViews()));
        List<FindImageBean> images = new ArrayList<>();
        // Each image wrapper gets its URL, the total count and its index; for three images the
        // indices are 0, 1 and 2 with count 3.
        for (int i = 0; i < discoverinfobean.getImages().size(); i++) {
            images.add(new FindImageBean(discoverinfobean.getImages().get(i), discoverinfobean.getImages().size(), i));
        }
        FindItemAdapter imageAdapter = new FindItemAdapter(R.layout.item_find_image);
        rvFindImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvFindImage.setAdapter(imageAdapter);
        imageAdapter.setNewData(images);
        showPraise();
        // Updates the bean and the display first, then calls the presenter, whose reply only shows
        // a toast. Example: likes 5 with userLikes 0 becomes 6 and checked; a second tap returns
        // it to 5 and unchecked.
        cbPraise.setOnClickListener(v -> {
            if (discoverinfobean.getUserLikes() == 1) {
                discoverinfobean.setUserLikes(0);
                discoverinfobean.setLikes(discoverinfobean.getLikes() - 1);
                mPresenter.cancelDiscoverInfo(discoverinfobean.getDiscoverId());
            } else {
                discoverinfobean.setUserLikes(1);
                discoverinfobean.setLikes(discoverinfobean.getLikes() + 1);
                mPresenter.updateDiscoverInfo(discoverinfobean.getDiscoverId());
            }
            showPraise();
        });
    }

    /**
     * Checkbox and count come only from the bean, so the CheckBox's own toggle is overwritten by
     * the bean's state.
     */
    private void showPraise() {
        cbPraise.setChecked(discoverinfobean.getUserLikes() == 1);
        tvPraiseNum.setText(String.valueOf(discoverinfobean.getLikes()));
    }

    private void initAdapter() {
        adapter = new FindMessageAdapter(R.layout.item_find_message);
        // The adapter calls loadMore when the list reaches its end while load-more is enabled.
        adapter.setOnLoadMoreListener(() -> loadMore(), rvDiscoverReply);

        rvDiscoverReply.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDiscoverReply.setNestedScrollingEnabled(false);
        rvDiscoverReply.setHasFixedSize(true);
        rvDiscoverReply.setFocusable(false);
        rvDiscoverReply.setAdapter(adapter);
        rvDiscoverReply.addItemDecoration(new DividerItemDecoration(
                this, 1, 2, R.color.mF6F6F6));
    }

    //初始化布局刷新器
    private void initRefreshLayout() {
        swipe_layout.setOnRefreshListener(() -> refresh());
    }

    //刷新
    private void refresh() {
        // Load-more is switched off while page 1 is in flight, so a scroll cannot request page 2
        // at the same time; returnDiscoverReplyData turns it back on.
        mNextRequestPage = 1;
        mLoadingMore = false;
        adapter.setEnableLoadMore(false);
        mPresenter.getDiscoverReply(discoverinfobean.getDiscoverId(), mNextRequestPage);
    }

    //加载更多
    private void loadMore() {
        // Increments before the request; showErrorTip undoes this on failure, so a retry asks for
        // the same page.
        mNextRequestPage += 1;
        mLoadingMore = true;
        mPresenter.getDiscoverReply(discoverinfobean.getDiscoverId(), mNextRequestPage);
    }


    @Override
    public void returnDiscoverReplyData(List<DiscoverReplyBean> data) {
        mLoadingMore = false;
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        // Page 1 replaces the list even when empty, clearing old replies; later pages append only
        // when they brought items.
        if (mNextRequestPage == 1) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        adapter.setEnableLoadMore(true);
        // Fewer than PAGE_SIZE items marks the last page. Example: 20 items keep loading enabled,
        // while 7 items end it.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }

        // Stops the pull-to-refresh spinner after both refresh and load-more replies.
        swipe_layout.setRefreshing(false);
    }

    @Override
    public void returnUpdate(BaseResponse<String> data) {
        ToastUtils.showLong(data.getMessage());
    }

    @Override
    public void returnCancel(BaseResponse<String> data) {
        ToastUtils.showLong(data.getMessage());
    }

    @Override
    public void returnSave(BaseResponse<String> data) {
        ToastUtils.showLong(data.getMessage());
        // Only code "1000" clears the input and reloads from page 1; any other code just shows the
        // message.
        if ("1000".equals(data.getCode())) {
            //隐藏软键盘
            KeyboardUtils.hideSoftInput(this);
            //清空输入框
            etContent.setText(null);
            //刷新本页面
            this.refresh();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Rolls the page back only for a failed load-more, while a failed refresh stays on page 1.
        // Example: page 3 fails, the counter returns to 2, and the next loadMore asks for page 3
        // again.
        if (mLoadingMore) {
            mNextRequestPage -= 1;
            mLoadingMore = false;
        }
        // loadMoreFail is called for every error, including a failed refresh.
        adapter.loadMoreFail();
        swipe_layout.setRefreshing(false);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
