/*
 * Fills one review row: avatar, name, date, spec, text, and the merchant reply. Below these it
 * builds a three-column grid of the review's photos through GoodsEvaluateItemAdapter. Tapping a
 * photo opens that photo's URL through PagerEnter.gotoImageActivity.
 */
package com.company.muyanmall.ui.goods.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsEvaluateBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class GoodsEvaluateAdapter extends BaseQuickAdapter<GoodsEvaluateBean.MallCommentListBean, BaseViewHolder> {

    public GoodsEvaluateAdapter(int layoutResId, @Nullable List<GoodsEvaluateBean.MallCommentListBean> data) {
        super(layoutResId, data);
    }

    public GoodsEvaluateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEvaluateBean.MallCommentListBean item) {
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_goods_e_head),item.getPhotoUrl());
        String merchantReply = item.getMerchantReply();
        helper.setText(R.id.tv_goods_e_name, item.getUserName()).
                setText(R.id.tv_goods_e_create_date, item.getCreateDate()).
                setText(R.id.tv_goods_e_net_content, item.getSpecifications()).
                setText(R.id.tv_goods_e_content, item.getContent()).
                setText(R.id.tv_goods_e_merchant_reply, merchantReply);
        // The reply view is made visible only when the reply is non-empty. Otherwise it is removed
        // from the layout, so no blank space remains for null or empty replies. Both branches set
        // it, which resets recycled rows.
        if(TextUtils.isEmpty(merchantReply)){
            helper.setGone(R.id.tv_goods_e_merchant_reply,false);
        }else{
            helper.setGone(R.id.tv_goods_e_merchant_reply,true);
        }

        RecyclerView rvGoods = (RecyclerView) helper.getView(R.id.rv_item_goods_e);
        // As in the shop list, each bind builds a new inner adapter and grid manager for the
        // nested RecyclerView.
        GoodsEvaluateItemAdapter adapter = new GoodsEvaluateItemAdapter(R.layout.item_evaluate_image);
        // The click position indexes getImgs(), the same list handed to the inner adapter, so the
        // positions line up. The cast assumes each entry is a String.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PagerEnter.gotoImageActivity(mContext,(String) item.getImgs().get(position));
        });
        // Three columns: 5 photos lay out as one row of 3 and a second row of 2.
        rvGoods.setLayoutManager(new GridLayoutManager(mContext,3));
        rvGoods.setAdapter(adapter);
        // The unchecked cast relies on getImgs() holding only strings; a non-string entry would
        // fail when a cell binds it.
        adapter.setNewData((List<String>) item.getImgs());
    }

}
