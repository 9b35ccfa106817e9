/*
 * Binds each reply row: avatar image, user name, content, and the creation day as yyyy-MM-dd.
 */
package com.company.muyanmall.ui.main.adapter.find;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.DiscoverReplyBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FindMessageAdapter extends BaseQuickAdapter<DiscoverReplyBean, BaseViewHolder> {

    public FindMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverReplyBean item) {
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.img_user),item.getPhotoUrl());
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
        String time = "";
        try {
            // getCreateTime() holds epoch milliseconds as text, formatted in the default time
            // zone. If it can't be parsed, the stack trace is printed and the row shows an empty
            // time instead of failing the bind.
            time = formatter.format(new Date(Long.parseLong(item.getCreateTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_username,item.getUserName())
                .setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_create_time,time);
    }
}
