/*
 * Runs a goods search screen: typing in the search box is debounced through MyHandler, which asks
 * the presenter for matching names that appear in a list, while the search key, a suggestion or a
 * tag all lead to gotoSearchResult. Recent terms live in mVals1, are saved as JSON under the
 * "recent_search" preference key after each change, and are reloaded into a tag layout by
 * initRecentSearch. The presenter also returns a lately list whose threeName values fill a second
 * tag layout. mPresenter and myHandler are used with !!, so both must be set before initData or
 * any typing.
 */
package com.company.muyanmall.ui.goods

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.company.base.BaseActivity
import com.company.muyanmall.R
import com.company.muyanmall.bean.GoodsBean
import com.company.muyanmall.bean.SearchLatelyBean
import com.company.muyanmall.ui.goods.adapter.GoodsSearchAdapter
import com.company.muyanmall.ui.goods.mvp.contract.GoodsSearchContract
import com.company.muyanmall.ui.goods.mvp.model.GoodsSearchModel
import com.company.muyanmall.ui.goods.mvp.presenter.GoodsSearchPresenter
import com.company.muyanmall.utils.PagerEnter
import com.company.muyanmall.widget.dialog.BaseDialog
import com.company.muyanmall.widget.dialog.MessageDialog
import com.google.gson.Gson
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 搜索页面
 */
class GoodsSearchActivity : BaseActivity<GoodsSearchPresenter, GoodsSearchModel>(), GoodsSearchContract.View {

    companion object {
        /**
         * The text watcher posts and removes messages by the literal 1, which matches this value,
         * so the two must stay equal.
         */
        private const val MSG_MYSEARCH = 1
    }

    /**
     * Assigned in returnMallLatelyList just before initMallLately reads it.
     */
    private var mSearchLatelyBeanList: List<SearchLatelyBean>? = null
    /** handler*/
    private var myHandler: MyHandler? = null
    /**
     * Current search text with every space removed, e.g. "red shoe" becomes "redshoe"; read both
     * by the handler lookup and by the keyboard search action.
     */
    private var mEditTextName = ""
    /**
     * Recent search terms in first-use order; saved to preferences after each change and replaced
     * as a whole by initRecentSearch.
     */
    var mVals1: MutableList<String> = mutableListOf()

    override fun initPresenter() {
        mPresenter!!.setVM(this, mModel)
    }
    override fun initView() {
        // Created before the listeners because the text watcher dereferences it on the first
        // keystroke.
        myHandler = MyHandler()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_search_cancel).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_search_clear).setOnClickListener {
            MessageDialog.Builder(this@GoodsSearchActivity)
                .setMessage("确定要清空最近搜索吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        // Saving the emptied list stores "[]", which is not empty text, so
                        // initRecentSearch parses it and rebinds the tag layout to an empty list.
                        mVals1.clear()
                        SPUtils.getInstance().put("recent_search",Gson().toJson(mVals1))
                        initRecentSearch()
                    }

                    override fun onCancel(dialog: BaseDialog) {
                        dialog.cancel()
                    }
                })
                .show()
        }

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
                // Searches with the space-stripped text, not the raw contents of the field.
                gotoSearchResult(mEditTextName)
                return@setOnEditorActionListener true
            }
            false
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mEditTextName = s.toString().replace(" ","")
                //防抖
                if (myHandler!!.hasMessages(1)) {
                    myHandler!!.removeMessages(1)
                }
                val message = Message()
                message.what = 1
                myHandler!!.sendMessageDelayed(message, 1000)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable) {
            }

        })
    }


    /**
     * A LinkedHashSet keeps the first occurrence of each term in order, e.g. [a, b, a] becomes [a,
     * b], so a repeated search keeps its earlier position.
     */
    fun removeListDuplicate(list: MutableList<String>) {
        val set = LinkedHashSet<String>( list.size)
        set.addAll(list)
        list.clear()
        list.addAll(set)
    }

    private fun gotoSearchResult(mallName:String) {
        // An empty term is not recorded, but the list is still saved and the result page still
        // opens with that term.
        if (!TextUtils.isEmpty(mallName))
            mVals1.add(mallName)

        removeListDuplicate(mVals1)

        SPUtils.getInstance().put("recent_search",Gson().toJson(mVals1))
        PagerEnter.gotoGoodsSearchResultActivity(mContext,mallName,"")
    }

    /** 最近浏览数据*/
    override fun returnMallLatelyList(list: List<SearchLatelyBean>?) {
        mSearchLatelyBeanList = list
        initMallLately()
    }

    private fun initMallLately() {
        val threeNames = mutableListOf<String>()
        // Collects the threeName of each bean; the click listener indexes this same list by tag
        // position.
        for (bean in mSearchLatelyBeanList!!){
            val threeName: String = bean.threeName
            threeNames.add(threeName)
        }
        findViewById<TagFlowLayout>(R.id.tag_search_find).adapter = object : TagAdapter<String>(threeNames) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = LayoutInflater.from(mContext).inflate(
                    R.layout.item_goods_search_tv,
                    findViewById<TagFlowLayout>(R.id.tag_search_find), false
                ) as TextView
                tv.text = s
                return tv
            }
        }
        //标签的点击事件
        findViewById<TagFlowLayout>(R.id.tag_search_find).setOnTagClickListener { view, position, parent ->
            gotoSearchResult(threeNames[position])
            true
        }
    }

    override fun returnSearchMallList(list: List<GoodsBean>?) {
    }

    override fun returnSearchMallNameList(list: MutableList<String>?) {
        // A new adapter is built for every batch of suggestions, and the click position indexes
        // the same list handed to setNewData.
        val adapter = GoodsSearchAdapter(R.layout.item_pop_search_result)
        adapter.setNewData(list)
        adapter.setOnItemClickListener { adapter, view, position ->
            list?.get(position)?.let {
                gotoSearchResult(it)
            }
        }
        findViewById<RecyclerView>(R.id.rv_pop_search).layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.rv_pop_search).adapter = adapter
    }
    override fun showLoading(msg: String) {
    }
    override fun showErrorTip(msg: String) {
    }
    override fun stopLoading() {
    }

    override fun initData() {
        mPresenter!!.getMallLatelyList()
        initRecentSearch()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }


     fun initRecentSearch() {
         val searchGoodsList = SPUtils.getInstance().getString("recent_search")
         // When nothing is stored, the method returns and leaves mVals1 and the tag layout as they
         // are.
         if (TextUtils.isEmpty(searchGoodsList))return
         // Replacing mVals1 here means later additions and tag clicks use the list just bound to
         // the adapter, not the earlier one.
         mVals1 = Gson().fromJson(searchGoodsList, List::class.java) as MutableList<String>
         findViewById<TagFlowLayout>(R.id.tag_search).adapter = object : TagAdapter<String>(mVals1) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = LayoutInflater.from(mContext).inflate(R.layout.item_goods_search_tv, findViewById<TagFlowLayout>(R.id.tag_search), false) as TextView
                tv.text = s
                return tv
            }
        }
        //标签的点击事件
        findViewById<TagFlowLayout>(R.id.tag_search).setOnTagClickListener { view, position, parent ->
            gotoSearchResult(mVals1[position])
            true
        }
    }

    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Empty text hides the suggestion panel; otherwise suggestions are requested and the
            // panel is shown, and the results arrive later through returnSearchMallNameList.
            if (msg.what == MSG_MYSEARCH) {
                if (TextUtils.isEmpty(mEditTextName)) {
                    findViewById<LinearLayout>(R.id.ll_search_main).visibility = View.GONE
                } else {
                    mPresenter!!.searchMallNameList(mEditTextName)
                    findViewById<LinearLayout>(R.id.ll_search_main).visibility = View.VISIBLE
                }
            }
        }
    }
}
