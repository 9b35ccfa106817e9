/*
 * Row adapter that shares one layout across the integral screens. convert binds nothing, so each
 * row shows its layout as inflated, whatever string it holds.
 */
package com.company.muyanmall.ui.my.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IntegralAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public IntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
