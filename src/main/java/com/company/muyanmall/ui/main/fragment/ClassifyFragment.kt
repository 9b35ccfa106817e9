/*
 * Shows a two-pane category screen: a left list of top-level ClassifyBean entries, a right list
 * with the selected entry's twoClassifiCation, and that entry's goodsImg in an image view.
 * initData and pull-to-refresh both call the presenter's getMallClassifiCation. Results come back
 * through returnMallClassifiCation, which stores the list, resets the selection, rebuilds both
 * adapters and ends the refresh. A tap on the left list changes the selection, the highlight, the
 * right-hand data and the image together. showErrorTip also ends the refresh.
 */
package com.company.muyanmall.ui.main.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.company.base.BaseFragment
import com.company.baseutils.CollectionUtils
import com.company.muyanmall.R
import com.company.muyanmall.bean.ClassifyBean
import com.company.muyanmall.ui.main.adapter.classify.ClassifyOneAdapter
import com.company.muyanmall.ui.main.adapter.classify.ClassifyTwoAdapter
import com.company.muyanmall.ui.main.mvp.contract.ClassifyContract
import com.company.muyanmall.ui.main.mvp.model.ClassifyModel
import com.company.muyanmall.ui.main.mvp.presenter.ClassifyPresenter
import com.company.muyanmall.utils.PagerEnter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ClassifyFragment : BaseFragment<ClassifyPresenter, ClassifyModel>(), ClassifyContract.View {

    /**
     * Both adapters are created again on each returnMallClassifiCation, so their click listeners
     * and RecyclerView bindings are replaced, not added.
     */
    var mOneAdapter: ClassifyOneAdapter? = null
    var mTwoAdapter: ClassifyTwoAdapter? = null

    /**
     * Can become null, because returnMallClassifiCation stores whatever list it is given.
     */
    var mOneList: List<ClassifyBean>? = ArrayList<ClassifyBean>()
    /**
     * Selected left position. It goes back to 0 whenever a new list arrives.
     */
    private  var index  = 0

    override fun initPresenter() {
        // Links the presenter to this view and model; initData and the refresh listener use
        // mPresenter!! and depend on it being set.
        mPresenter!!.setVM(this,mModel)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_classify

    override fun initView() {

    }

    /**
     * initSmartRefresh uses requireView(), which throws before a view exists, so it runs here
     * after super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.ll_classify_search).setOnClickListener {
            PagerEnter.gotoGoodsSearchActivity(context)
        }
        initSmartRefresh()
    }

    override fun initData() {
        mPresenter!!.getMallClassifiCation()
    }


    private fun initOneAdapter(){
         mOneAdapter = ClassifyOneAdapter(R.layout.item_classify_left,mOneList)
         mOneAdapter!!.setOnItemClickListener { adapter, view, position ->
             index = position
             mOneAdapter!!.setmPosition(position)
             mOneAdapter!!.notifyDataSetChanged()
             // mTwoAdapter is already set, because initTwoAdapter runs below before any tap can
             // happen.
             mTwoAdapter!!.setNewData(mOneList!![index].twoClassifiCation)
             mTwoAdapter!!.notifyDataSetChanged()
             Glide.with(context).load(mOneList!![position].goodsImg).into(requireView().findViewById<ImageView>(R.id.iv_classify_goods_img))
         }
         requireView().findViewById<RecyclerView>(R.id.classify_recycle_left).layoutManager =
             LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
         requireView().findViewById<RecyclerView>(R.id.classify_recycle_left).adapter = mOneAdapter
        // Built after the left adapter, so it reads index 0 and first shows the first category's
        // children.
        initTwoAdapter()
        if(!CollectionUtils.isNullOrEmpty(mOneList)){
            // Loads the image of position 0 to match the reset selection.
            Glide.with(context).load(mOneList!![0].goodsImg).into(requireView().findViewById<ImageView>(R.id.iv_classify_goods_img))
        }
    }

    private fun initTwoAdapter(){
        mTwoAdapter = ClassifyTwoAdapter(R.layout.item_classify_right_title)
        mTwoAdapter!!.setOnItemClickListener { adapter, view, position ->

        }
        requireView().findViewById<RecyclerView>(R.id.classify_recycle_right).layoutManager =
            LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.classify_recycle_right).adapter = mTwoAdapter
        // The list may be null or empty
        val list = mOneList
        // For an empty list, 0 < 0 is false, so the right list keeps no data.
        if (list != null && index < list.size) {
            mTwoAdapter!!.setNewData(list[index].twoClassifiCation)
        }

    }

    private fun initSmartRefresh(){
        // Repeats the initial request; finishRefresh is then called from returnMallClassifiCation
        // on success or from showErrorTip on error.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener (object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter!!.getMallClassifiCation()
            }
        })
    }

    override fun returnMallClassifiCation(list: List<ClassifyBean>?) {
        mOneList = list
        index = 0
        initOneAdapter()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun showLoading(msg: String) {
    }

    override fun stopLoading() {
    }

    override  fun showErrorTip(msg: String) {
        // Only stops the refresh animation; the lists already shown stay as they are.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }


}
