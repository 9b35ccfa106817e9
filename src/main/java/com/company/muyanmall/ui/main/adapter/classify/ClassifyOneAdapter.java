/*
 * Binds the left column of first-level categories. The row whose layout position equals mPosition
 * gets a visible marker, red text and a white background; every other row gets a hidden marker,
 * dark text and a grey background.
 */
package com.company.muyanmall.ui.main.adapter.classify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.ClassifyBean;

import java.util.List;

public class ClassifyOneAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is marked before any
     * selection.
     */
    private int mPosition = 0;

    public ClassifyOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClassifyOneAdapter(int layoutResId, List<ClassifyBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the index; rows change look only when convert runs again for them, so the caller
     * must trigger a rebind.
     */
    public void setmPosition(int position) {
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        View view = helper.getView(R.id.v_classify);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_classify_left = helper.getView(R.id.ll_classify_left);
        // Both branches set all three views, because a recycled holder would otherwise keep the
        // previous row's highlight.
        if (helper.getLayoutPosition() == mPosition) {
            view.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.mF02929));
            ll_classify_left.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            view.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.m2F2F2F));
            ll_classify_left.setBackgroundColor(mContext.getResources().getColor(R.color.mF6F6F6));
        }
        helper.setText(R.id.tv_name, item.getOneName());
    }
}
