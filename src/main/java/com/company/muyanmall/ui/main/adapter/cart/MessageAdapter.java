/*
 * Binds message rows: the message type picks the title and header icon, the read status toggles an
 * unread dot, and the creation time shows as a date or a clock time depending on whether it falls
 * on an earlier day. The message text view is resized rather than hidden. Every bind first
 * restores its 20 by 220 dp size, and then types 18 to 21 shrink it to zero. Because of this
 * order, a recycled row never keeps the size from its previous message.
 */
package com.company.muyanmall.ui.main.adapter.cart;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.MessageBean;
import com.luck.picture.lib.tools.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * Context given at construction, used to convert dp to pixels when the message view's size is
     * restored.
     */
    private Context mContext;

    public MessageAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        int msgType = item.getMsgType();
        TextView tv_message = helper.getView(R.id.tv_message);
        // This must run before the switch, so the cases that collapse the text view take effect
        // after the reset.
        setVisible(tv_message);
        // Types 11 to 17 keep the message text, while 18 to 21 show only a title and collapse it.
        // A type outside 11 to 21 sets neither the title nor the icon.
        switch (msgType) {
            case 11:
                helper.setText(R.id.tv_title, "购物成功");
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_gouwu);
                break;
            case 12:
                helper.setText(R.id.tv_title, "退款成功");
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_tixian);
                break;
            case 13:
                helper.setText(R.id.tv_title, "订单未付款");
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_fukuan);
                break;
            case 14:
                helper.setText(R.id.tv_title, "物流通知");
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_wuliu);
                break;
            case 15:
                helper.setText(R.id.tv_title, "提现成功");
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_tixian);
                break;
            case 16:
                helper.setText(R.id.tv_title, "充值成功");
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_chongzhi);
                break;
            case 17:
                helper.setText(R.id.tv_title, "邀请好友成功");
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_yaoqing);
                break;
            case 18:
                helper.setText(R.id.tv_title, "欢迎加入示例商店");
                setGone(tv_message);
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_huanyin);
                break;
            case 19:
                helper.setText(R.id.tv_title, "恭喜您成为高级合伙人");
                setGone(tv_message);
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_vip);
                break;
            case 20:
                helper.setText(R.id.tv_title, "恭喜您成为初级合伙人");
                setGone(tv_message);
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_chuji);
                break;
            case 21:
                helper.setText(R.id.tv_title, "恭喜您成为高级合伙人");
                setGone(tv_message);
                ((ImageView) helper.getView(R.id.iv_header)).setImageResource(R.mipmap.icon_news_gaoji);
                break;
        }
        //1:已读 0:未读
        if (item.getMsgStatus() == 1) {
            helper.setVisible(R.id.iv_circular, false);
        } else {
            helper.setVisible(R.id.iv_circular, true);
        }
        helper.setText(R.id.tv_time, getFormatTimeString(item.getCreateTime()));
        // The content is set even when the view is collapsed; at zero size the text is not seen.
        helper.setText(R.id.tv_message, item.getContent());
    }

    /**
     * Both days are rendered as yyyyMMdd and parsed as ints, so an earlier calendar day gives a
     * smaller number. The difference is not a day count, but its sign is enough. A positive result
     * means an earlier day and shows yyyy-MM-dd, while zero or negative shows HH:mm, all in the
     * default time zone.
     */
    private String getFormatTimeString(long time) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String newDay = new SimpleDateFormat("yyyyMMdd").format(new Date(time));
        int daysBetweenDate = Integer.parseInt(today) - Integer.parseInt(newDay);
        SimpleDateFormat format;
        if (daysBetweenDate > 0) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            format = new SimpleDateFormat("HH:mm");
        }
        return format.format(new Date(time));
    }

    /**
     * Collapses the view by zeroing its layout size instead of changing its visibility. setVisible
     * undoes this by restoring fixed dimensions.
     */
    private void setGone(TextView tv_message) {
        ViewGroup.LayoutParams layoutParams = tv_message.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
        tv_message.setLayoutParams(layoutParams);
    }

    private void setVisible(TextView tv_message) {
        ViewGroup.LayoutParams layoutParams = tv_message.getLayoutParams();
        layoutParams.height = (int) ScreenUtils.dip2px(mContext, 20);
        layoutParams.width = (int) ScreenUtils.dip2px(mContext, 220);
        tv_message.setLayoutParams(layoutParams);
    }

}
