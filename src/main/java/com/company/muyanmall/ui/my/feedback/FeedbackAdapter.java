/*
 * Adapter for a list of String items; every constructor passes straight to BaseQuickAdapter, and
 * convert binds nothing to the row holder.
 */
package com.company.muyanmall.ui.my.feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FeedbackAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    private List<String> data;

    public FeedbackAdapter(List<String> data) {
        super(data);
    }

    public FeedbackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
