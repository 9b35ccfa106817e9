/*
 * Confirms a completed partner or VIP purchase and refreshes the locally stored user. initData
 * reports the intent's order id to the server with business code 1. When that call answers,
 * orderStatusCallback asks the presenter to reload the user, whose result lands in returnUserData
 * (show and save) or gotoLogin (clear and leave). The back and go-to-main buttons post mRxManager
 * events before finishing.
 */
package com.company.muyanmall.ui.my.partner;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.google.gson.Gson;

public class PartnerLevelSuccessActivity extends BaseActivity<PartnerLevelSuccessPresenter, PartnerLevelSuccessModel> implements PartnerLevelSuccessContract.View {

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_level_success;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 回调订单状态
        String orderId = getIntent().getStringExtra("orderId");
        // businessCode is always 1 here; orderId is sent as is, and is null if the starting intent
        // lacks the extra.
        int businessCode = 1;
        mPresenter.orderStatusCallback(orderId, businessCode);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        // Posted through mRxManager for subscribers outside this screen, with a null payload, just
        // before this activity closes.
        mRxManager.post("goto_my", null);
        finish();
    }

    @OnClick(R.id.tv_goto_main)
    void onClickGotoMain() {
        mRxManager.post("goto_main", "");
        finish();
    }

    @Override
    public void returnUserData(UserBean userBean) {
        // Partner level is applied after member level, so its text replaces the member text:
        // member "2" with partner "2" shows the senior-partner message. Member "1" empties the
        // text, and unmatched values leave it unchanged.
        UserBean.UserInfoCommonVoBean userInfoCommonVo = userBean.getUserInfoCommonVo();

        String memberLevelId = userInfoCommonVo.getMemberLevelId();
        if ("1".equals(memberLevelId)) {
            tvInfo.setText("");
        } else if ("2".equals(memberLevelId)) {
            tvInfo.setText("90天VIP已经购买成功");
        }

        String partnerLevelId = userInfoCommonVo.getPartnerLevelId();
        if ("1".equals(partnerLevelId)) {
            tvInfo.setText("终身初级合伙人已经购买成功");
        } else if ("2".equals(partnerLevelId)) {
            tvInfo.setText("终身高级合伙人已经购买成功");
        }

        // 全局保存用户信息
        Gson gson = new Gson();
        // The refreshed user is saved as JSON under the "user" key and also set on the
        // application, so both copies carry the upgraded levels.
        String userJson = gson.toJson(userBean);
        SPUtils.getInstance().put("user", userJson);
        MainApplication.getApplication().setUser(userBean);
    }

    /**
     * 清除本地用户信息并返回首页
     */
    @Override
    public void gotoLogin() {
        MainApplication.getApplication().setUser(null);
        MainApplication.getApplication().setIndex(0);
        SPUtils.getInstance().remove("user");
        mRxManager.post("goto_main", null);
        finish();
    }

    /**
     * 回调状态后更新用户信息
     */
    @Override
    public void orderStatusCallback(BaseResponse<Object> response) {
        // Runs whatever code the response carries; only a request error, which goes to
        // showErrorTip instead, skips the user refresh.
        mPresenter.getUserAutoRegister();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showShort(msg);
    }
}
