/*
 * Fills each push-notice row with a time label, the title, and a rounded image whose URL is a
 * fixed prefix plus the item's image name. The time label depends on whether the notice's calendar
 * day is before today.
 */
package com.company.muyanmall.ui.my.message;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.MallPushBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.text.SimpleDateFormat;

public class MallPushAdapter extends BaseQuickAdapter<MallPushBean.PushBean, BaseViewHolder> {

    public MallPushAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallPushBean.PushBean item) {
        helper.setText(R.id.tv_time, getFormatTimeString(item.getCreateTime()))
                .setText(R.id.tv_title, item.getMsgTitle());
        ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.iv_push), "https://cdn.example/product/" + item.getMsgImg(),5,false,false,true,true);
    }

    /**
     * Both days are formatted as yyyyMMdd and compared as integers, which keeps calendar order. A
     * notice from an earlier day gives a positive difference and shows the full date. One from
     * today or a later day gives zero or less and shows only hours and minutes. The timestamp is
     * read as epoch milliseconds in the default time zone.
     */
    private String getFormatTimeString(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");        //设置日期格式
        SimpleDateFormat timeformat;
        String now = simpleDateFormat.format(System.currentTimeMillis());                //获取当前日期
        String when = simpleDateFormat.format(timestamp);
        if (Integer.parseInt(now) - Integer.parseInt(when) > 0) {
            timeformat = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            timeformat = new SimpleDateFormat("HH:mm");
        }
        return timeformat.format(timestamp);
    }
}
