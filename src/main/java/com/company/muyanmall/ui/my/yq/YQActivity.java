/*
 * Fetches the inviter with the stored token in initData and shows one of two states in the layout:
 * the inviter block with avatar, nickname and phone, or a single text line. A reply counts as a
 * success only with code "1000" and a non-null result; any other reply or an error shows the text
 * line. The subscription is added to mRxManager, and initPresenter stays empty because this screen
 * calls Api directly with no presenter.
 */
package com.company.muyanmall.ui.my.yq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.basehttp.baserx.RxSchedulers;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.baseutils.L;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserInviteredBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

/**
 * 我的推荐人：shows who invited the signed-in user, from small/user/getUserInvitered
 * (绑定推荐人查询). Without an inviter the server's message is shown instead.
 */
public class YQActivity extends BaseActivity {

    @BindView(R.id.ll_inviter)
    LinearLayout llInviter;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yq;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Only the token is sent, with no user id.
        mRxManager.add(Api.getDefault(1).getUserInvitered(ApiConstant.getToken())
                .compose(RxSchedulers.<BaseResponse<UserInviteredBean>>io_main())
                .subscribe(new RxSubscriber<BaseResponse<UserInviteredBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<UserInviteredBean> response) {
                        UserInviteredBean bean = response.getResultObject();
                        // Both checks are needed: a "1000" reply with a null result would
                        // otherwise pass null into showInviter. Any other code goes to showEmpty
                        // with the server's message.
                        if ("1000".equals(response.getCode()) && bean != null) {
                            showInviter(bean);
                        } else {
                            showEmpty(response.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error text is logged and also shown in place of the inviter.
                        L.loge(message);
                        showEmpty(message);
                    }
                }));
    }

    private void showInviter(UserInviteredBean bean) {
        // Each show method sets both views, so only one of them is visible whatever the layout's
        // starting state.
        llInviter.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        ImageLoaderUtils.displayCircular(mContext, imgPhoto, bean.getPhotoUrl());
        tvNickName.setText(bean.getNickName());
        tvPhone.setText(bean.getPhone());
    }

    private void showEmpty(String message) {
        llInviter.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
        // The text is either the server's message or the subscriber's error text.
        tvEmpty.setText(message);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }
}
