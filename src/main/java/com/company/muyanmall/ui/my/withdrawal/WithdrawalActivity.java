/*
 * Lets a user request a cash withdrawal. initData asks the presenter for the balance, bank card
 * and fee rate, and returnWithdrawalData shows them and stores the balance and rate as view tags.
 * A text watcher on the amount field reads those tags to clamp the input and show the fee live.
 * Submitting an amount of at least 50 sends it through the presenter. returnSaveData then shows
 * the server message and, on code 1000, closes the screen two seconds later.
 */
package com.company.muyanmall.ui.my.withdrawal;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.baseutils.Arith;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WithdrawalBean;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.company.muyanmall.widget.dialog.ToastDialog;

public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter, WithdrawalModel> implements WithdrawalContract.View {

    @BindView(R.id.tv_cash_balance)
    TextView tvCashBalance;
    @BindView(R.id.tv_bank_card_no)
    TextView tvBankCardNo;
    @BindView(R.id.tv_service_percent_money)
    TextView tvServicePercentMoney;
    @BindView(R.id.tv_service_percent)
    TextView tvServicePercent;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // Every edit runs these rules in order: limit the decimals, prefix a lone point with 0,
        // reject a leading zero, then clamp to the balance and refresh the fee. Each setText below
        // fires onTextChanged again with the corrected text, so the later rules also run on that
        // pass.
        etMoney.addTextChangedListener(new TextWatcher() {

            //保留小数位
            private int digits = 2;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s 输入框中的内容
                //start 光标的位置
                //before 要替换的旧字符串的长度，增加是0
                //count 要替换的新字符串的长度，删除是0

                // 小数点保留规则
                if (s.toString().contains(".")) {
                    // 小数点后只能输入两位
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString()
                                .subSequence(0, s.toString().indexOf(".") + digits + 1);
                        etMoney.setText(s);
                        //光标位置置于末尾
                        etMoney.setSelection(s.length());
                    }
                }

                // A bare "." becomes "0.", and the cursor is placed after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }

                // Example: "05" starts with 0 and its second character is not a point, so the
                // field falls back to "0" and this pass returns. "0.5" passes this check
                // unchanged.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }

                // users stays 0 for empty input, so clearing the field shows a fee of 0.00.
                double users = 0;
                if (!s.toString().isEmpty()) {
                    Double money = Double.valueOf(s.toString());

                    Double total = (Double)tvCashBalance.getTag();
                    if (total == null) {
                        // The balance has not arrived yet, so the fee stays at 0.00.
                    } else if (money <= total) {
                        // The rate comes from the tag set together with the balance and is read
                        // through toString. The result is divided by 100 when it is shown, because
                        // the rate is displayed as a percent.
                        users = Arith.mul(Double.valueOf(tvServicePercent.getTag().toString()), money);
                    } else {
                        // Example: with a balance of 80.5, typing 90 shows the limit toast and
                        // replaces the text with "80.50". That setText re-enters this method,
                        // which then computes the fee for 80.50.
                        ToastUtils.showLong("提现最大金额为：" + String.format("%.2f", total) +   " 元");
                        etMoney.setText(String.format("%.2f", total));
                        return;
                    }

                }

                // Example: users of 600 is displayed as "6.00 元".
                tvServicePercentMoney.setText(String.format("%.2f", users / 100.0) + " 元");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initData() {
        mPresenter.initWithdrawalRequest();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.img_tips)
    void onClickTips() {

        new MessageDialog.Builder(this)
                .setMessage("储备金为充值进来的金额，用于购物，不能提现；账户冻结金为分佣的奖励，到账7天后解冻可提现。")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .show();
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {

        String moneyString = etMoney.getText().toString();

        // An empty field shows the field's own hint as the toast, so the layout's hint text also
        // serves as the prompt.
        if (moneyString.isEmpty()) {
            ToastUtils.showLong(etMoney.getHint().toString());
            return;
        }

        Double money = Double.valueOf(moneyString);

        // Amounts under 50 never reach the presenter; a dialog explains the minimum instead. Once
        // the balance has loaded, the text watcher has already capped the amount at the balance.
        if (money >= 50) {
            mPresenter.withdrawalSave(money);
        }
        else {
            new ToastDialog.Builder(this)
                    .setType(ToastDialog.Type.FINISH)
                    .setMessage("提现金额不能低于50")
                    .show();
        }

    }

    @Override
    public void returnWithdrawalData(WithdrawalBean data) {
        // The balance is also kept as a Double tag, so the text watcher can compare against it
        // without parsing the formatted label. The rate tag below serves the text watcher in the
        // same way.
        tvCashBalance.setText(String.format("%.2f", Double.valueOf(data.getCashBalance())) + " 元");
        tvCashBalance.setTag(Double.valueOf(data.getCashBalance()));
        tvBankCardNo.setText(data.getBankCardNo());
        tvServicePercent.setText("代缴个人所得税费率" + data.getServicePercent() + "%，GDP上涨有你一份力哦！提现金额将在3-7个工作日审批到账，届时可放心消费。");
        tvServicePercent.setTag(data.getServicePercent());

        // reserve and frozen come from the launching Intent, not from the response. If an extra is
        // missing, it is concatenated as "null".
        String reserve = getIntent().getStringExtra("reserve");
        String frozen = getIntent().getStringExtra("frozen");
        tvTips.setText("储备金" + reserve + "元，账户冻结金" + frozen + "元");

    }

    @Override
    public void returnSaveData(BaseResponse<String> data) {
        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.FINISH)
                .setMessage(data.getMessage())
                .show();
        // Only code 1000 closes the screen. Any other code leaves the screen open with the entered
        // amount still in the field.
        if ("1000".equals(data.getCode())) {
            //关闭界面
            new Handler().postDelayed(this::finish, 2000);//2秒后自动销毁
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

}
