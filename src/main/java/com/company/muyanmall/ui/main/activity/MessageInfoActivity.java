/*
 * Shows a message detail page whose only behavior is a back icon that closes it; there is no
 * presenter, and initData loads nothing.
 */
package com.company.muyanmall.ui.main.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;

/**
 * @Description:消息中心（消息详情）
 */
public class MessageInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView iv_back;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {

    }
}
