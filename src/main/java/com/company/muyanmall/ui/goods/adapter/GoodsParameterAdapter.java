/*
 * Shows goods attributes as key and value rows in the parameter view. The key column is filled
 * from getAttrId and the value column from getAttrVal; both are set on every bind, so recycled
 * rows are fully overwritten.
 */
package com.company.muyanmall.ui.goods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsDetailsBean;

import java.util.List;

public class GoodsParameterAdapter extends BaseQuickAdapter<GoodsDetailsBean.GoodsAttrListBean, BaseViewHolder> {

    public GoodsParameterAdapter(int layoutResId, @Nullable List<GoodsDetailsBean.GoodsAttrListBean> data) {
        super(layoutResId, data);
    }

    public GoodsParameterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsAttrListBean item) {
        helper.setText(R.id.tv_dialog_g_p_key, item.getAttrId())
                .setText(R.id.tv_dialog_g_p_value, item.getAttrVal());
    }

}
