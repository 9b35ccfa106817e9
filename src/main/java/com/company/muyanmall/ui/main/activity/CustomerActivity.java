/*
 * Shows a customer-service screen with WeChat and QQ entries whose displayed text can be copied, a
 * phone row that opens a bottom dialog offering to dial, and a list of service entries loaded
 * through the presenter. initPresenter links the presenter to this view and model, and initData
 * asks it for the list. The presenter answers through returnCustomerList, which builds the adapter
 * and attaches it to the RecyclerView.
 */
package com.company.muyanmall.ui.main.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.base.BaseDialog;
import com.company.base.BaseDialogViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.CustomerServiceBean;
import com.company.muyanmall.ui.main.adapter.main.CustomerAdapter;
import com.company.muyanmall.ui.my.CustomerContract;
import com.company.muyanmall.ui.my.CustomerModel;
import com.company.muyanmall.ui.my.CustomerPresenter;

import java.util.List;

/**
 * Acts as the View of CustomerContract; the type parameters tie it to CustomerPresenter and
 * CustomerModel, used here as mPresenter and mModel.
 */
public class CustomerActivity extends BaseActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.tv_copy_wx)
    TextView tvCopyWX;
    @BindView(R.id.tv_copy_wx_info)
    TextView tvCopyWXInfo;
    @BindView(R.id.tv_copy_qq)
    TextView tvCopyQQ;
    @BindView(R.id.tv_copy_qq_info)
    TextView tvCopyQQInfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Replaced by a new adapter each time a list arrives, so only the latest list is shown.
     */
    CustomerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Copies whatever text the info view shows when tapped, not a fixed value, so the layout
        // text decides what lands on the clipboard.
        tvCopyWX.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tvCopyWXInfo.getText().toString());
            ToastUtils.showLong("复制成功");
        });

        tvCopyQQ.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tvCopyQQInfo.getText().toString());
            ToastUtils.showLong("复制成功");
        });

        // The dialog is built anew on every tap; its cancel button dismisses it and its call
        // button dials the number read from tvPhone at that moment.
        llPhone.setOnClickListener(v -> {
            new BaseDialog(mContext, R.layout.dialog_call_phone) {
                @Override
                public void convert(BaseDialogViewHolder holder) {
                    holder.setOnClick(R.id.tv_cancel, v1 -> dismiss());

                    // This handler starts the dialer but does not dismiss the dialog.
                    holder.setOnClick(R.id.tv_phone, v1 -> callPhone(tvPhone.getText().toString()));
                }
            }.fromBottom().setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .showDialog().setCanceledOnTouchOutside(true);
        });
    }

    @Override
    public void initData() {
        mPresenter.getCustomerListRequest();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so no
     * call permission is needed; a tvPhone text of 400-123 becomes the URI tel:400-123.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void returnCustomerList(List<CustomerServiceBean> list) {
        initAdapter(list);
    }

    /**
     * Creates a fresh CustomerAdapter on each call rather than updating an existing one.
     */
    private void initAdapter(List<CustomerServiceBean> list) {
        adapter = new CustomerAdapter(R.layout.item_customer_service);
        adapter.setNewData(list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off and focus is refused, so the list does not take scrolling or
        // focus from the layout around it; fixed size tells the RecyclerView its own size does not
        // change with its content.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Presenter errors and loading states are accepted but show nothing on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
