/*
 * Shows the agent screen from its layout with a back button, and has no presenter or data loading.
 * onClickSeniorPartnerDetails opens a dialog with a background image that closes from its close
 * image or its submit button.
 */
package com.company.muyanmall.ui.my.vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;

// 会员中心 我的代理
public class MyAgentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agent;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.btn_back})
    void onClickBack() {
        finish();
    }

    // 高级合伙人
    public void onClickSeniorPartnerDetails(View view) {
        // Taps outside the dialog do not close it. The close image and the submit button both just
        // dismiss it with no further action.
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom_image)
                .setBackground(R.id.ll_image, R.mipmap.bg_alert3)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.img_close, (BaseDialog.OnClickListener<ImageView>) (dialog, viewC) -> {
                    dialog.dismiss();
                }).setOnClickListener(R.id.btn_submit, (BaseDialog.OnClickListener<Button>) (dialog, button) -> {
                    dialog.dismiss();
                }).show();
    }
}
