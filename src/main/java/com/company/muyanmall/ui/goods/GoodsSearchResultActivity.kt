/*
 * Shows goods found for a search term and category id read from the launching intent, in a
 * two-column grid with sort toggles, pull-to-refresh and paged loading. Sort clicks, refresh and
 * load-more all call the presenter's searchMallList with the current sort fields and
 * mNextRequestPage. Results come back through returnSearchMallList. It replaces the list when the
 * page is 1 and appends otherwise, then sets whether more can be loaded. On error, showErrorTip
 * steps the page back so the next load-more asks for the same page again.
 */
package com.company.muyanmall.ui.goods

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.company.base.BaseActivity
import com.company.muyanmall.R
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.SearchLatelyBean
import com.company.muyanmall.ui.goods.mvp.contract.GoodsSearchContract
import com.company.muyanmall.ui.goods.mvp.model.GoodsSearchModel
import com.company.muyanmall.ui.goods.mvp.presenter.GoodsSearchPresenter
import com.company.muyanmall.ui.main.adapter.main.MainGoodsAdapter
import com.company.muyanmall.utils.PagerEnter
import com.company.muyanmall.utils.SellPointUtils
import com.company.muyanmall.widget.view.GifRefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_search_result.*

class GoodsSearchResultActivity: BaseActivity<GoodsSearchPresenter, GoodsSearchModel>(), View.OnClickListener, GoodsSearchContract.View {

    private var mAdapter: MainGoodsAdapter? = null // 适配器
    private var mallName: String? = null // 搜索内容
    private var threeId: String? = null // id
    // At most one of the three sort fields is non-empty after any sort click, and an empty string
    // means that criterion is not sent; the screen starts sorted by comprehensive ascending.
    private var comprehensive = "0"// 综合 （0：升序，1：降序）
    private var salesvolume = "" // 销量 （0：升序，1：降序）
    private var price = "" // 价格 （0：升序，1：降序）
    private val PAGE_SIZE = 10
    // Page number of the latest request; returnSearchMallList treats 1 as a fresh result that
    // replaces the list.
    private var mNextRequestPage = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    override fun initPresenter() {
        mPresenter.setVM(this, mModel)
    }

    override fun initView() {
        //默认选中第一个
        search_result_category.check(R.id.search_result_all)

        // The refresh and load-more listeners registered here use mAdapter only when they fire,
        // and initAdapter creates it at the end of this method.
        initSmartRefresh()
        initListener()
        initLayout()
        initAdapter()
    }

    /**设置DrawerLayout遮罩*/
    fun initLayout(){
        drawer_layout.setScrimColor(0)//遮罩色设为透明
    }

    override fun initData() {
        // Both extras are dereferenced with !! in every request, so the activity must be started
        // with "mallName" and "threeId" set or it throws.
        mallName = intent.getStringExtra("mallName")
        threeId = intent.getStringExtra("threeId")

        tv_s_r_title_name.text = mallName

        // This is the only request that passes true as the last argument; all later requests pass
        // false. Load-more stays disabled until a full page arrives in returnSearchMallList.
        mPresenter.searchMallList(mallName!!, threeId!!, comprehensive, salesvolume, price, null, mNextRequestPage, true)

        //禁用加载更多 防止一进入就自动调用加载更多
        refreshLayout.setEnableLoadMore(false)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Each button cycles "" -> "0" -> "1" -> "0", so the first tap on a criterion picks
            // ascending and later taps alternate; the other two fields are cleared so only this
            // criterion applies.
            R.id.search_result_all -> {//综合切换上升和下降（0：升序，1：降序）
                if(comprehensive==""){
                    comprehensive = "0"
                }else if(comprehensive=="0"){
                    comprehensive = "1"
                }else if(comprehensive=="1"){
                    comprehensive = "0"
                }
                salesvolume = "" // 销量 （0：升序，1：降序）
                price = "" // 价格 （0：升序，1：降序）
                sort(comprehensive, salesvolume, price)
            }
            R.id.search_result_salse -> {//销量切换上升和下降（0：升序，1：降序）
                if(salesvolume==""){
                    salesvolume = "0"
                }else if(salesvolume=="0"){
                    salesvolume = "1"
                }else if(salesvolume=="1"){
                    salesvolume = "0"
                }
                comprehensive = "" // 综合 （0：升序，1：降序）
                price = "" // 价格 （0：升序，1：降序）
                sort(comprehensive, salesvolume, price)
            }
            R.id.search_result_price -> {//价格切换上升和下降（0：升序，1：降序）
                if(price==""){
                    price = "0"
                }else if(price=="0"){
                    price = "1"
                }else if(price=="1"){
                    price = "0"
                }
                comprehensive = "" // 综合 （0：升序，1：降序）
                salesvolume = "" // 销量 （0：升序，1：降序）
                sort(comprehensive, salesvolume, price)
            }
            // Sends the current sort again, starting from page 1.
            R.id.search_result_fl -> {//按当前排序条件重新请求
                sort(comprehensive, salesvolume, price)
            }
        }
    }

    /**
     * 排序
     */
    fun sort(c: String, s: String, p: String) {
        this.comprehensive = c
        this.salesvolume = s
        this.price = p
        // Resetting to page 1 makes the response replace the grid instead of appending to the old
        // order.
        mNextRequestPage = 1
        mPresenter.searchMallList(mallName!!, threeId!!, comprehensive, salesvolume, price, null, mNextRequestPage, false)
    }

    private fun initListener() {
        search_result_all.setOnClickListener(this)
        search_result_fl.setOnClickListener(this)
        search_result_price.setOnClickListener(this)
        search_result_salse.setOnClickListener(this)
        tv_s_r_title_name.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                PagerEnter.gotoGoodsSearchActivity(mContext)
            }
        })
        iv_s_r_back.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun initSmartRefresh() {
        refreshLayout.setDisableContentWhenRefresh(false)//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false)//是否在加载的时候禁止列表的操作
        refreshLayout.setRefreshFooter(GifRefreshFooter(this))
        refreshLayout.setOnRefreshListener(object: OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshLayout.setDisableContentWhenRefresh(false)//是否在刷新的时候禁止列表的操作
                refreshLayout.setDisableContentWhenLoading(false)//是否在加载的时候禁止列表的操作
                refreshLayout.setRefreshFooter(GifRefreshFooter(this@GoodsSearchResultActivity))
                // A pull-to-refresh keeps the current sort and starts over at page 1; the
                // adapter's own load-more is switched off so only the refresh layout's footer
                // drives paging.
                mNextRequestPage = 1;
                mAdapter!!.setEnableLoadMore(false)
                mPresenter!!.searchMallList(mallName!!, threeId!!, comprehensive!!, salesvolume!!, price!!, null, mNextRequestPage, false)
            }
        })
        refreshLayout.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is raised before the request; if it fails, showErrorTip lowers it back.
                mNextRequestPage++
                mPresenter!!.searchMallList(mallName!!, threeId!!, comprehensive!!, salesvolume!!, price!!, null, mNextRequestPage, false)
            }
        })
    }

    private fun initAdapter() {
        mAdapter = MainGoodsAdapter(R.layout.item_main_goods)
        rv_search_result.setLayoutManager(GridLayoutManager(mContext, 2))
        rv_search_result.setAdapter(mAdapter)
    }

    override fun returnSearchMallList(data: List<GoodsBean>?) {
        // A null result counts as 0 items.
        val dataSize = if (data == null) 0 else data!!.size
        if (mNextRequestPage == 1) {
            // On page 1 even a null or empty result is set, which clears the previous list; later
            // pages append only non-empty results.
            mAdapter!!.setNewData(data)
        } else {
            if (dataSize > 0) {
                mAdapter!!.addData(data!!)
            }
        }
        // A page shorter than PAGE_SIZE marks the end. For example, 7 items stops loading, while
        // exactly 10 enables load-more again, so a last page of 10 is followed by one more request
        // that returns fewer.
        if (dataSize < PAGE_SIZE || dataSize == 0) {
            mAdapter!!.loadMoreEnd(false)
            refreshLayout.finishLoadMoreWithNoMoreData()//完成加载并标记没有更多数据
        } else {
            mAdapter!!.loadMoreComplete()
            refreshLayout.setEnableLoadMore(true)
        }
        // Both are finished because either gesture may have started this request.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        //上报商品数据统计
        if (data != null) {
            // Statistics are reported for every non-null result, including an empty list.
            SellPointUtils.getInstance().getFirst(this, 1,data)
        }
    }

    override fun returnMallLatelyList(list: List<SearchLatelyBean>?) {
    }

    override fun returnSearchMallNameList(list: MutableList<String>?) {
    }

    override fun showErrorTip(msg: String) {
        // Page 1 is never lowered; a failed later page is undone so the next load-more retries it.
        if (mNextRequestPage > 1) {
            mNextRequestPage--
        }
        // Both the adapter and the refresh layout are released from their loading state so the
        // user can try again.
        mAdapter!!.loadMoreFail()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }
}
