package com.company.muyanmall.ui.success;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.utils.PagerEnter;

/**
 * 支付成功：shows the paid amount ("money") and the pay method ("payFrom") of the bundle, with ways
 * back to the home page and to the order list.
 */
public class SuccessActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_from)
    TextView tvPayFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        String money = bundle.getString("money");
        String payFrom = bundle.getString("payFrom");
        tvMoney.setText(formatMoney(money, payFrom));
        tvPayFrom.setText(payFrom);
    }

    /**
     * Callers send the amount either as a number ("105.00") or already labelled ("积分99"). A
     * number paid with points shows as whole points, e.g. "99.90" gives "积分99"; any other number
     * shows in yuan, e.g. "￥105.00".
     */
    private static String formatMoney(String money, String payFrom) {
        double value;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return money;
        }
        if ("积分".equals(payFrom)) {
            return "积分" + (int) value;
        }
        return String.format("￥%.2f", value);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    /**
     * MainActivity is singleTask, so this clears the screens above it and shows the home tab.
     */
    @OnClick(R.id.btn_home)
    void onClickHome() {
        MainApplication.getApplication().setIndex(0);
        PagerEnter.gotoMainActivity(mContext);
        finish();
    }

    @OnClick(R.id.btn_order)
    void onClickOrder() {
        PagerEnter.gotoOrderListActivity(mContext, OrderStatus.ALL);
        finish();
    }
}
