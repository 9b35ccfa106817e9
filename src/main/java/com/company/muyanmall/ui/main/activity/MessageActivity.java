/*
 * Shows the signed-in user's messages page by page, marks a tapped message as read and opens the
 * screen or dialog that fits its message type. initData builds the adapter and asks the presenter
 * for page 1. Answers come back through returnMessageList on success or showErrorTip on failure,
 * and both stop the refresh layout's spinners. mNextRequestPage is shared by the refresh and
 * load-more listeners and by those two callbacks, so the page number only makes sense if each
 * request finishes before the next starts. Marking a message read and thanking an inviter call the
 * API directly instead of going through the presenter.
 */
package com.company.muyanmall.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.company.base.BaseActivity;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.MessageBeanTotal;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.ui.main.adapter.cart.MessageAdapter;
import com.company.muyanmall.ui.my.message.MessageContract;
import com.company.muyanmall.ui.my.message.MessageModel;
import com.company.muyanmall.ui.my.message.MessagePresenter;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description:消息中心(我的消息)
 */
public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View {

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.rv_message) RecyclerView rv_message;
    @BindView(R.id.ll_mall_push) LinearLayout ll_mall_push;
    @BindView(R.id.iv_circular) ImageView iv_circular;
    @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;


    /**
     * Page number of the current request: 1 after a refresh, raised by each load-more and lowered
     * again when a later page fails.
     */
    private int mNextRequestPage = 1;
    /**
     * A page shorter than this is taken to be the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Holds all loaded pages in order; the click handlers index into it by the tapped position.
     */
    MessageAdapter mGoodsImageAdapter;

    /**
     * Set true in onResume and false in onPause. Because it is public and static, it can be read
     * without an instance of the activity.
     */
    public static boolean isForeground = false;


    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view along with the model, so it has somewhere
        // to deliver message lists and errors.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        initSmartRefresh();
        iv_back.setOnClickListener(view -> finish());
        ll_mall_push.setOnClickListener(view -> PagerEnter.gotoMallPushActivity(this));
    }

    @Override
    public void initData() {
        // Load-more stays off until returnMessageList sees a full page; pull-to-refresh still
        // works.
        refreshLayout.setEnableLoadMore(false);
        initAdapter();
        UserBean user = MainApplication.getApplication().getUser_2();
        if (user != null) {
            // Page 1 is requested directly while mNextRequestPage is still at its initial value of
            // 1.
            mPresenter.getMessageList(user.getToken(), 1);
        } else {
            // Without a signed-in user, page 1 is still requested with an empty token.
            // Pull-to-refresh is disabled because its listener only sends requests for a signed-in
            // user.
            mPresenter.getMessageList("", 1);
            refreshLayout.setEnableRefresh(false);
        }

        rv_message.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int msgType = mGoodsImageAdapter.getData().get(position).getMsgType();
                // A status of 0 means unread. The item is set to 1 locally at once, without
                // waiting for the server call, so the list redraws it as read.
                if (mGoodsImageAdapter.getData().get(position).getMsgStatus() == 0) {
                    //将未读变成已读消息
                    updateReadMessage(mGoodsImageAdapter.getData().get(position).getMsgId());
                    mGoodsImageAdapter.getData().get(position).setMsgStatus(1);
                    mGoodsImageAdapter.notifyDataSetChanged();
                }
                // Message types with no case here get only the read marking above.
                switch (msgType) {
                    case 11:
                        //商品物流信息
                        PagerEnter.gotoOrderListActivity(MessageActivity.this, OrderStatus.GOODS_TO_BE_RECEIVED);
                        break;
                    case 13:
                        //订单未付款提醒
                        PagerEnter.gotoOrderListActivity(MessageActivity.this, OrderStatus.PENDING_PAYMENT);
                        break;
                    case 14:
                        //订单付款成功
                        PagerEnter.gotoOrderDetailsActivity(
                                MessageActivity.this, mGoodsImageAdapter.getData().get(position).getOrderId(), true);
                        break;
                    case 12:
                        //售后通知
                        PagerEnter.gotoPostSaleDetailsActivity(MessageActivity.this, mGoodsImageAdapter.getData().get(position).getOrderId(), true);
                        break;
                    case 17:
                        //邀请成功
                        int thankStatus = mGoodsImageAdapter.getData().get(position).getThankStatus();
                        String content1 = mGoodsImageAdapter.getData().get(position).getContent();
                        // Every non-digit character is removed and the digits that remain are
                        // joined, so content "invited 1380 0001 joined" yields "13800001".
                        Pattern pattern = Pattern.compile("[^0-9]");
                        Matcher matcher = pattern.matcher(content1);
                        String phone = matcher.replaceAll("").trim();

                        // A thankStatus of 0 means not yet thanked, and the dialog's button sends
                        // the thanks. Otherwise the same text is shown, but the button is
                        // relabelled, grayed and only closes the dialog.
                        if (thankStatus == 0) {
                            new BaseDialogFragment.Builder<>(MessageActivity.this)
                                    .setContentView(R.layout.dialog_custom_friend)
                                    .setCanceledOnTouchOutside(false)
                                    .setText(R.id.tv_customer, "您邀请的" + phone + "已加入青禾优品，恭喜免费获得一天VIP特权。")
                                    .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            // thankStatus is set to 1 locally before the server
                                            // replies and whatever its outcome, so reopening this
                                            // message shows the already-thanked dialog.
                                            getInvitationThank(phone, mGoodsImageAdapter.getData().get(position).getMsgId());
                                            mGoodsImageAdapter.getData().get(position).setThankStatus(1);
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            // findViewById runs on the dialog returned by show(), so the button
                            // already exists. Its text color is set afterwards because the builder
                            // chain here sets only the text and background.
                            TextView btn_ok = (TextView) new BaseDialogFragment.Builder<>(MessageActivity.this)
                                    .setContentView(R.layout.dialog_custom_friend)
                                    .setCanceledOnTouchOutside(false)
                                    .setText(R.id.tv_customer, "您邀请的" + phone + "已加入青禾优品，恭喜免费获得一天VIP特权。")
                                    .setText(R.id.btn_submit, "已感谢")
                                    .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setBackground(R.id.btn_submit, R.drawable.selector_buttion_round_cancel).show().findViewById(R.id.btn_submit);
                            btn_ok.setTextColor(getResources().getColor(R.color.submit_color_gray));

                        }
                        break;
                    case 18:
                        BaseDialog dialog = new BaseDialogFragment.Builder<>(MessageActivity.this)
                                .setContentView(R.layout.dialog_thank_custom)
                                .setCanceledOnTouchOutside(false)
                                .setText(R.id.tv_name, mGoodsImageAdapter.getData().get(position).getInviteesName())
                                .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        // The photo is loaded after show() so that the dialog's img_head view can
                        // be found; the launcher icon is passed as the default image.
                        ImageLoaderUtils.displayCircular(mContext, (ImageView) dialog.findViewById(R.id.img_head),
                                mGoodsImageAdapter.getData().get(position).getInviteesPhoto(), R.mipmap.ic_launcher);
                        break;
                    case 19:
                        // Types 19, 20 and 21 show the same image dialog, with bg_alert1,
                        // bg_alert2 and bg_alert3 as the backgrounds. Both buttons only close it.
                        new BaseDialogFragment.Builder<>(MessageActivity.this)
                                .setContentView(R.layout.dialog_custom_image)
                                .setBackground(R.id.ll_image, R.mipmap.bg_alert1)
                                .setCanceledOnTouchOutside(false)
                                .setOnClickListener(R.id.img_close, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                })
                                .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case 21:
                        new BaseDialogFragment.Builder<>(MessageActivity.this)
                                .setContentView(R.layout.dialog_custom_image)
                                .setBackground(R.id.ll_image, R.mipmap.bg_alert3)
                                .setCanceledOnTouchOutside(false)
                                .setOnClickListener(R.id.img_close, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                })
                                .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case 20:
                        new BaseDialogFragment.Builder<>(MessageActivity.this)
                                .setContentView(R.layout.dialog_custom_image)
                                .setBackground(R.id.ll_image, R.mipmap.bg_alert2)
                                .setCanceledOnTouchOutside(false)
                                .setOnClickListener(R.id.img_close, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                })
                                .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case 15:
                    // Types 15 and 16 share one destination.
                    case 16:
                        PagerEnter.gotoCoinActivity(MessageActivity.this);
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * No loading indicator is shown here; the refresh layout's own spinners serve as progress
     * feedback.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed load-more page is requested again on the next load-more.
        if (mNextRequestPage > 1) {
            // For example, if a load-more raised the page to 3 and that request failed, the page
            // drops back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
            mNextRequestPage -= 1;
        }
        // Both spinners are stopped because the failed request may have been either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mGoodsImageAdapter = new MessageAdapter(R.layout.item_message,this);
        rv_message.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_message.setAdapter(mGoodsImageAdapter);
    }

    @Override
    public void returnMessageList(MessageBeanTotal messageBeanTotal) {
        //商城小黑点是否显示
        if (messageBeanTotal.getOfficialMsgStatus() == 0) {
            iv_circular.setVisibility(View.VISIBLE);
        } else {
            iv_circular.setVisibility(View.GONE);
        }

        // size is the number of messages in the returned page.
        int size = messageBeanTotal == null ? 0 : messageBeanTotal.getUserMsgList().getList().size();
        // Page 1 replaces the whole list, so a refresh drops any older pages. Later pages are
        // appended, and an empty later page changes nothing.
        if (mNextRequestPage == 1) {
            if (size == 0) {
                mGoodsImageAdapter.setNewData(new ArrayList<>());
            } else {
                mGoodsImageAdapter.setNewData(messageBeanTotal.getUserMsgList().getList());
            }

        } else {
            if (size > 0) {
                mGoodsImageAdapter.addData(messageBeanTotal.getUserMsgList().getList());
            }
        }
        // With PAGE_SIZE at 10, a page of 7 marks the end and stops load-more. A page of exactly
        // 10 enables load-more; if the next page then comes back empty, the end is marked at that
        // point.
        if (size < PAGE_SIZE || size == 0) {
            mGoodsImageAdapter.loadMoreEnd(false);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mGoodsImageAdapter.loadMoreComplete();
            refreshLayout.setEnableLoadMore(true);
        }
        // Both spinners are finished because this callback answers either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * 初始化刷新
     */
    private void initSmartRefresh() {
        // Keeps the list scrollable and tappable while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setRefreshFooter(new GifRefreshFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // On every refresh, reapplies the settings from initSmartRefresh and installs a
                // new GifRefreshFooter.
                refreshLayout.setDisableContentWhenRefresh(false);
                refreshLayout.setDisableContentWhenLoading(false);
                refreshLayout.setRefreshFooter(new GifRefreshFooter(MessageActivity.this));
                // Restarting at page 1 makes returnMessageList replace the list instead of
                // appending to it.
                mNextRequestPage = 1;
                // Turns off the adapter's own load-more, because paging is driven by the refresh
                // layout's footer.
                mGoodsImageAdapter.setEnableLoadMore(false);
                UserBean user = MainApplication.getApplication().getUser_2();
                if (user != null) {
                    mPresenter.getMessageList(user.getToken(), mNextRequestPage);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that returnMessageList appends the result;
                // showErrorTip lowers it again if the page fails.
                mNextRequestPage++;
                UserBean user = MainApplication.getApplication().getUser_2();
                if (user != null) {
                    mPresenter.getMessageList(user.getToken(), mNextRequestPage);
                }
            }
        });
    }


    /**
     * 查看消息动作
     */
    private void updateReadMessage(int msgId) {
        // Tells the server the message was read, with the request on an I/O thread and the
        // callbacks on the main thread. The reply and any error are ignored, since the list was
        // already updated locally; the token comes from ApiConstant, not from the signed-in user
        // object.
        Api.getDefault(1)
                .getReadMessage(ApiConstant.getToken(), msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<String>>(this, false) {
                    @Override
                    protected void _onNext(BaseResponse<String> response) {
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


    /**
     * 邀请成功感谢
     */
    private void getInvitationThank(String phone, int msgId) {
        // Sends the thanks for the invited phone number with the same threading as
        // updateReadMessage. Success shows a toast, and errors are ignored.
        Api.getDefault(1)
                .getInvitationThank(ApiConstant.getToken(), phone, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<String>>(this, true) {
                    @Override
                    protected void _onNext(BaseResponse<String> response) {
                        ToastUtils.showShort("感谢成功");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
