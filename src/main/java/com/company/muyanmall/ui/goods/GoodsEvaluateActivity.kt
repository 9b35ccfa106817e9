/*
 * Shows one item's comments in a paged list, with filter tags on top. Each request passes the item
 * id from the intent, a filter state and a page number to the presenter, and the answer comes back
 * in returnGoodsEvaluateBean. That method replaces the list on page 1 and appends on later pages.
 * Pull-to-refresh, the tag clicks and the adapter's load-more each set the filter and page before
 * asking again, and showErrorTip rolls the page back after a failure.
 */
package com.company.muyanmall.ui.goods

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.company.base.BaseActivity
import com.company.baseutils.CollectionUtils
import com.company.muyanmall.R
import com.company.muyanmall.bean.GoodsEvaluateBean
import com.company.muyanmall.ui.goods.adapter.GoodsEvaluateAdapter
import com.company.muyanmall.ui.goods.mvp.contract.GoodsEvaluateContract
import com.company.muyanmall.ui.goods.mvp.model.GoodsEvaluateModel
import com.company.muyanmall.ui.goods.mvp.presenter.GoodsEvaluatePresenter
import com.company.muyanmall.utils.DividerItemDecoration
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_goods_evaluate.*

class GoodsEvaluateActivity : BaseActivity<GoodsEvaluatePresenter, GoodsEvaluateModel>(), GoodsEvaluateContract.View {

    // Position of the selected tag, from 0 to 3, sent as the filter. It follows the order of the
    // labels built in initFlow.
    var evaluateState = 0

    val PAGE_SIZE = 10
    // Page of the request in flight. A response arriving while this is 1 replaces the list instead
    // of appending to it.
    var mNextRequestPage = 1

    var adapter: GoodsEvaluateAdapter? = null

    var mGoodsEvaluateBean: GoodsEvaluateBean? = null

    // Tag labels. They are filled only once, so the counts shown stay those of the first response.
    var mVals = mutableListOf<String>()

    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }
    override fun initPresenter() {
        mPresenter!!.setVM(this, mModel)
    }

    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        mPresenter!!.getMallComment(intent.getStringExtra("mallId"), evaluateState, mNextRequestPage)
        initAdapter()
        initRefreshLayout()
        // Shows the spinner directly, because calling refresh() does not start it.
        swipe_layout.isRefreshing = true
        refresh()
    }

    private fun initFlow() {
        // Only the first response builds the tags, so later responses leave the labels and
        // listener unchanged.
        if (CollectionUtils.isNullOrEmpty(mVals)) {
            mVals.add("全部(" + mGoodsEvaluateBean!!.total + ")")
            mVals.add("好评(" + mGoodsEvaluateBean!!.praise + ")")
            mVals.add("中评(" + mGoodsEvaluateBean!!.secondary + ")")
            mVals.add("差评(" + mGoodsEvaluateBean!!.negative + ")")
            flowlayout_tag.adapter = object : TagAdapter<String>(mVals) {
                override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                    val tv = LayoutInflater.from(mContext).inflate(
                        R.layout.item_goods_evaluate_tv,
                        flowlayout_tag, false
                    ) as TextView
                    tv.text = s
                    return tv
                }
            }
            // Preselects position 0 to match the initial evaluateState.
            flowlayout_tag.adapter.setSelectedList(0)
            flowlayout_tag.setOnTagClickListener { view, position, parent ->
                evaluateState = position
                mNextRequestPage = 1
                // Because of the reset above, this response replaces the list rather than
                // appending to it.
                mPresenter!!.getMallComment(intent.getStringExtra("mallId"), evaluateState, 1)
                true
            }
        }


    }

    /**
     * init Adapter
     */
    private fun initAdapter() {
        adapter = GoodsEvaluateAdapter(R.layout.item_goods_evaluate)
        // The adapter calls this when rv_goods_e scrolls to its end.
        adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadMore()

        }, rv_goods_e)
        rv_goods_e.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_goods_e.adapter = adapter
        rv_goods_e.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 20, R.color.mF6F6F6))

    }

    private fun initRefreshLayout() {
        swipe_layout.setOnRefreshListener {
            refresh()
        }
    }

    private fun refresh() {
        mNextRequestPage = 1
        // Stops load-more from advancing the page while page 1 is being fetched again.
        adapter!!.setEnableLoadMore(false)
        mPresenter!!.getMallComment(intent.getStringExtra("mallId"), evaluateState, mNextRequestPage)


    }

    private fun loadMore() {
        // Incremented before the request is sent; showErrorTip undoes it if the request fails.
        mNextRequestPage++
        mPresenter!!.getMallComment(intent.getStringExtra("mallId"), evaluateState, mNextRequestPage)

    }

    override fun showErrorTip(msg: String) {
        // For example, if page 3 fails the page goes back to 2, so the next load-more asks for 3
        // again. A failed page 1 stays at 1.
        if (mNextRequestPage > 1) {
            mNextRequestPage--
        }
        adapter!!.loadMoreFail()
        swipe_layout.isRefreshing = false
    }

    override fun returnGoodsEvaluateBean(bean: GoodsEvaluateBean?) {
        mGoodsEvaluateBean = bean
        initFlow()
        // A null bean or null list counts as 0 items.
        val size = bean?.mallCommentList?.size?:0
        if (mNextRequestPage == 1) {
            adapter!!.setNewData(bean!!.mallCommentList)
        } else {
            if (size > 0) {
                adapter!!.addData(bean!!.mallCommentList)
            }
        }
        // A short page ends paging; for example 7 items is fewer than 10. A full page of 10 allows
        // one more request, even if that request returns nothing.
        if (size < PAGE_SIZE) {
            adapter!!.loadMoreEnd(false)
        } else {
            adapter!!.loadMoreComplete()
        }
        swipe_layout.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_evaluate
    }

}
