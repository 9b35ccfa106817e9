/*
 * Shows a single dialog built from the JSON string in the launching intent's "EXTRAS" extra, then
 * closes itself. initData reads the nested "Extra" object, picks a dialog layout by its msgType,
 * fills in the text and wires the buttons. Each button finishes the activity and dismisses the
 * dialog, and some first open another screen or send the invitation-thanks request.
 * getInvitationThank is the only network call and reports success with a toast.
 */
package com.company.muyanmall.ui.my;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Parsing assumes that both "EXTRAS" and its "Extra" object are present; getIntValue
        // yields 0 for a missing number, and 0 matches no case below.
        String extras = getIntent().getStringExtra("EXTRAS");
        JSONObject jsonObject = JSONObject.parseObject(extras);
        jsonObject = jsonObject.getJSONObject("Extra");
        int type = jsonObject.getIntValue("msgType");
        String msgId = jsonObject.getString("msgId");
        int userMsgId = jsonObject.getIntValue("userMsgId");
        String content = jsonObject.getString("content");
        // Any msgType other than the four handled values shows no dialog and leaves the activity
        // open, because only the button handlers call finish.
        switch (type) {
            case 12:
                //售后处理完成
                String orderId = jsonObject.getString("orderId");
                // Masks the order id to its first three and last four characters, so
                // "ABC123456789" becomes "ABC***6789"; the id needs at least four characters, or
                // substring throws.
                String order = orderId.substring(0, 3) + "***" + orderId.substring(orderId.length() - 4, orderId.length());
                // Touching outside does not close the dialog, so it closes through its buttons,
                // which also finish this activity that has no other content.
                new BaseDialogFragment.Builder<>(this)
                        .setContentView(R.layout.dialog_refund)
                        .setCanceledOnTouchOutside(false)
                        .setText(R.id.tv_customer, "亲，您的售后订单" + order + "已处理完成")
                        .setOnClickListener(R.id.tv_look, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // The full, unmasked orderId is passed on, not the masked text
                                // shown in the dialog.
                                PagerEnter.gotoPostSaleDetailsActivity(DialogActivity.this, orderId, true);
                                DialogActivity.this.finish();
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.tv_ok, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                DialogActivity.this.finish();
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case 13:
                //待付款订单提醒
                new BaseDialogFragment.Builder<>(this)
                        .setContentView(R.layout.dialog_pay_order)
                        .setCanceledOnTouchOutside(false)
                        .setText(R.id.tv_customer, content)
                        .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // Opens the order list filtered to the pending-payment status
                                // before closing.
                                PagerEnter.gotoOrderListActivity(DialogActivity.this, OrderStatus.PENDING_PAYMENT);
                                DialogActivity.this.finish();
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.tv_after_sale, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                DialogActivity.this.finish();
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case 17:
                //邀请的好友已加入
                String other = jsonObject.getString("userName");
                Pattern p = Pattern.compile("[^0-9]");
                Matcher m2 = p.matcher(content);
                // Removes every non-digit from content and joins what is left, so "abc12d34" gives
                // "1234"; content with no digits yields an empty string, which is still shown and
                // sent.
                String phone = m2.replaceAll("").trim();
                new BaseDialogFragment.Builder<>(this)
                        .setContentView(R.layout.dialog_custom_friend)
                        .setCanceledOnTouchOutside(false)
                        .setText(R.id.tv_customer, "您邀请的" + phone + "已加入示例App，恭喜免费获得一天VIP特权。")
                        .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // Sends the digits extracted above together with the message's
                                // userMsgId; the request starts just before the activity finishes.
                                getInvitationThank(phone, userMsgId);
                                DialogActivity.this.finish();
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case 18:
                //感谢信
                String userPhoto = jsonObject.getString("userPhoto");
                String userName = jsonObject.getString("userName");
                // show() returns the dialog, so its head image view can be looked up once the
                // layout is inflated.
                BaseDialog baseDialog = new BaseDialogFragment.Builder<>(this)
                        .setContentView(R.layout.dialog_thank_custom)
                        .setCanceledOnTouchOutside(false)
                        .setText(R.id.tv_name, userName)
                        .setOnClickListener(R.id.btn_submit, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                DialogActivity.this.finish();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // The avatar URL is a fixed host prefix plus userPhoto, loaded into a circular
                // view with R.mipmap.ic_launcher passed as the default image.
                ImageLoaderUtils.displayCircular(mContext, (ImageView) baseDialog.findViewById(R.id.img_head), "https://oss.example/product/" + userPhoto, R.mipmap.ic_launcher);
                break;
        }
    }

    /**
     * Sends the invitation-thanks request with the stored token, the phone digits and the user
     * message id. Work runs on the IO scheduler and results come back on the main thread, so the
     * toast can touch the UI.
     */
    private void getInvitationThank(String phone, int id) {
        Api.getDefault(1).getInvitationThank(ApiConstant.getToken(), phone, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<String>>(this, true) {
                    @Override
                    protected void _onNext(BaseResponse<String> stringBaseResponse) {
                        ToastUtils.showShort("感谢成功");
                    }

                    // An error produces no message for the user.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
