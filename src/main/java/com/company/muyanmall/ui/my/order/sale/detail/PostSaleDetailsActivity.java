/*
 * Shows one after-sale (refund or return) request and, when opened with a passed-in bean, lets the
 * user enter a return shipment. initView picks the data source. When the "flag" extra is true,
 * which is the default, it asks the presenter for details by "orderId" and the answer arrives in
 * returnAfterSalesDetailsData; when it is false, the "AfterSaleBean" extra is shown at once. Both
 * routes end in updateUI, whose second argument decides whether the logistics inputs and the
 * submit button are visible. Picking a company goes through another screen and comes back in
 * onActivityResult, which stores the name as text and the company number as tag on
 * tvLogisticsCompany for onClickSubmit to send.
 */
package com.company.muyanmall.ui.my.order.sale.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.io.Serializable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AfterSaleBean;
import com.company.muyanmall.bean.LogisticsCompanyBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.ToastDialog;

/**
 * 售后：退款退货/详情
 */
public class PostSaleDetailsActivity extends BaseActivity<PostSaleDetailsPresenter, PostSaleDetailsModel> implements PostSaleDetailsContract.View {


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Shows the chosen company name; its tag carries that company's number, and only
     * onActivityResult sets the tag.
     */
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    /**
     * llCompanyNo, llCompanyName and btnSubmit form the input area that updateUI shows or hides as
     * one group.
     */
    @BindView(R.id.ll_company_no)
    LinearLayoutCompat llCompanyNo;
    @BindView(R.id.ll_company_name)
    LinearLayoutCompat llCompanyName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_return_way)
    TextView tvReturnWay;
    @BindView(R.id.et_logistics_number)
    EditText etLogisticsNumber;
    @BindView(R.id.ll_company_id)
    LinearLayoutCompat llCompanyId;          // 物流单号
    @BindView(R.id.tv_company_id)
    TextView tvCompanyId;                   // 物流单号
    @BindView(R.id.ll_company_names)
    LinearLayoutCompat llCompanyNames;
    @BindView(R.id.tv_company_names)
    TextView tvCompanyNames;                // 物流公司

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_sale_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // A missing extra counts as true, so callers that pass nothing get the server fetch and a
        // read-only page.
        boolean flag = getIntent().getBooleanExtra("flag", true);
        if (flag) {                 // true  接口获取
            String orderId = getIntent().getStringExtra("orderId");
            // 请求服务器
            mPresenter.getAfterSalesDetailsRequest(orderId);
        } else {                    // false 直接拿数据显示
            // Only this path calls updateUI with false, the one case where the shipment inputs are
            // shown; the cast assumes the extra holds an AfterSaleBean.
            Serializable bean = getIntent().getSerializableExtra("AfterSaleBean");
            updateUI((AfterSaleBean) bean, false);
        }
    }

    @Override
    public void initData() {
    }


    /**
     * 返回
     */
    @OnClick(R.id.btn_back)
    void onClickBack() {
        // 更新售后列表
        mRxManager.post("AFTER_SALES_LIST_UPDATE", null);
        // The event is posted before finish with a null payload, so receivers get only the key.
        finish();
    }

    /**
     * 客服
     */
    @OnClick(R.id.tv_customer_service)
    void onClickKefu() {
    }

    /**
     * 选择物流公司
     */
    @OnClick(R.id.ll_company_name)
    void onClickLogisticsCompany() {
        PagerEnter.gotoLogisticsCompanyActivity(PostSaleDetailsActivity.this);
    }

    /**
     * 复制售后单号
     */
    @OnClick(R.id.tv_copy)
    void onClickCopy() {
        // Copies whatever tvOrder currently shows, which updateUI fills with the child order id.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", tvOrder.getText().toString());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showLong("已复制");
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        // The company number is read from the tag, which only onActivityResult sets, together with
        // the name; comparing against the placeholder text is what requires that a company was
        // picked.
        if ("请选择物流公司".equals(tvLogisticsCompany.getText().toString())) {
            ToastUtils.showShort("请选择物流公司");
            return;
        }

        String number = etLogisticsNumber.getText().toString();
        // Only an empty string is refused; a number made only of spaces passes and is sent.
        if (number.isEmpty()) {
            ToastUtils.showShort("填写物流单号");
            return;
        }

        String companyNo = tvLogisticsCompany.getTag().toString();
        // The after-sale id sent is the displayed child order id; number, companyNo and
        // afterSaleId map in order to ExpressNumber, ExpressCode and afterSaleId.
        String afterSaleId = tvOrder.getText().toString();

        // 请求提交数据
        mPresenter.updateAfterSalesDetailsRequest(number, companyNo, afterSaleId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 10000 and does not check resultCode; if data is null or
        // carries no bean, the exception is caught and the previous selection stays.
        if (10000 == requestCode) {
            try {
                Serializable bean = data.getSerializableExtra("LogisticsCompanyListBean");
                LogisticsCompanyBean.LogisticsCompanyListBean b = (LogisticsCompanyBean.LogisticsCompanyListBean) bean;
                tvLogisticsCompany.setText(b.getCompanyName());
                tvLogisticsCompany.setTag(b.getCompanyNo());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void returnAfterSalesDetailsData(BaseResponse<AfterSaleBean> response) {
        // The string code "1000" marks success; any other code shows the server message and then
        // leaves the page.
        if ("1000".equals(response.getCode())) {
            updateUI(response.getResultObject(), true);
        } else {
            ToastDialog.Builder builder = new ToastDialog.Builder(this)
                    .setType(ToastDialog.Type.ERROR)
                    .setMessage(response.getMessage());
            builder.show();

            // finish is delayed by 2000 ms so that the error dialog is visible before the screen
            // closes.
            new Handler().postDelayed(() -> finish(), 2000);
        }
    }

    // 数据初始化 UI
    private void updateUI(AfterSaleBean res, boolean flag) {
        // true hides the shipment inputs and the submit button, giving a read-only view; false
        // shows them so a shipment can be entered.
        if (flag) {
            llCompanyNo.setVisibility(View.GONE);
            llCompanyName.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else {
            llCompanyNo.setVisibility(View.VISIBLE);
            llCompanyName.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
        }

        // 订单号
        tvOrder.setText(res.getChildOrderId());

        // 商品图片
        ImageLoaderUtils.display(mContext, imgGoods, res.getGoodsLogo());

        // 名称
        tvGoodsName.setText(res.getGoodsName());

        // 属性和数量
        tvGoodsInfo.setText(res.getAttributeRelation() + "   x" + res.getAmount());

        // 创建日期
        tvCreateTime.setText(res.getCreateTime());

        // 售后类型 1=我要退款（无需退货）, 2=我要退款退货, 3=我要换货
        String returnWay = "";
        // A returnWay outside 1 to 3 matches no case and leaves the label empty.
        switch (res.getReturnWay()) {
            case 1: {
                returnWay = "我要退款(无需退货)";
                break;
            }
            case 2: {
                returnWay = "我要退款退货";
                break;
            }
            case 3: {
                returnWay = "我要换货";
                break;
            }
        }
        tvReturnWay.setText(returnWay);

        // 收款账户
        tvArea.setText(res.getPayFrom());

        // 退货状态 1=商家处理中 2=申请通过 3=申请失败 4=申请完成
        switch (res.getWithdrawStatus()) {
            // A withdrawStatus outside 1 to 4 changes neither text, so whatever was shown before
            // remains; status 3 shows the server's remark as the message.
            case 1: {
                tvStatus.setText("处理中");
                tvMessage.setText("商家处理中，请您耐心等待");
                break;
            }
            case 2: {
                tvStatus.setText("申请通过");
                tvMessage.setText("请及时退货及填写物流信息");
                break;
            }
            case 3: {
                tvStatus.setText("申请失败");
                tvMessage.setText(res.getRemark());
                break;
            }
            case 4: {
                tvStatus.setText("完成");
                tvMessage.setText("你的申请已成功受理，款项已原路返回，请注意查看。");
                break;
            }
        }

        // Only null hides the shipped-logistics rows; an empty express number still shows them,
        // with empty text.
        if (res.getExpressNumber() == null) {
            llCompanyId.setVisibility(View.GONE);
            llCompanyNames.setVisibility(View.GONE);
        } else {
            llCompanyId.setVisibility(View.VISIBLE);
            llCompanyNames.setVisibility(View.VISIBLE);

            tvCompanyId.setText(res.getExpressNumber());
            tvCompanyNames.setText(res.getCompanyName());
        }
    }


    @Override
    public void returnUpdateAfterSalesDetailsData(BaseResponse<AfterSaleBean> response) {
        // The dialog is shown for both outcomes, typed FINISH or ERROR by the same "1000" check.
        boolean success = "1000".equals(response.getCode());
        ToastDialog.Builder builder = new ToastDialog.Builder(this)
                .setType(success ? ToastDialog.Type.FINISH : ToastDialog.Type.ERROR)
                .setMessage(response.getMessage());
        builder.show();
        if (!success) {
            return;
        }

        // After a successful submit, the response's bean redraws the page with flag true, which
        // hides the inputs and shows the express rows if the server returned a number.
        updateUI(response.getResultObject(), true);
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }


}
