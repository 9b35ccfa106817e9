/*
 * Screen that routes taps elsewhere. The back button closes it, the right-hand text opens a
 * reward-standard dialog, and the profit, team and invitation-code controls each hand off to a
 * PagerEnter method. The four bound text views are never written here, and the lifecycle hooks
 * from BaseActivity are empty, so what they show comes from the layout alone.
 */
package com.company.muyanmall.ui.my.extend;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;

public class ExtendActivity extends BaseActivity {
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    /**
     * Builds a new dialog on every tap from dialog_custom_reward_standard. The only control given
     * a listener is img_close, which dismisses the dialog.
     */
    @OnClick(R.id.tv_right)
    void onClickRewardStandard() {
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom_reward_standard)
                .setOnClickListener(R.id.img_close, new BaseDialog.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(BaseDialog dialog, ImageView imageView) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_profit)
    void onClickProfit() {
        PagerEnter.gotoProfitActivity(this);
    }

    @OnClick(R.id.ll_team)
    void onClickTeam() {
        PagerEnter.gotoMyFansActivity(this);
    }

    @OnClick(R.id.btn_code)
    void onClickCode() {
        PagerEnter.gotoInvitationCodeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extend;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
