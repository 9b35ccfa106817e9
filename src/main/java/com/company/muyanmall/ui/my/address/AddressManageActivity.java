/*
 * Lists the user's saved addresses and opens the edit screen to add or change one. When the screen
 * is started with "from" equal to "GoodsConfirmOrderActivity", a row tap instead returns that
 * address to the caller. The list is fetched again on every onResume, so returning from the edit
 * screen shows fresh data, and each load builds a new adapter around the returned list. Errors are
 * only logged.
 */
package com.company.muyanmall.ui.my.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.AddressBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.utils.PagerEnter;

import java.io.Serializable;
import java.util.List;

/**
 * 地址管理
 */
public class AddressManageActivity extends BaseActivity<AddressManagePresenter, AddressManageModel> implements AddressManageContract.View {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * A new instance replaces this one on every list load.
     */
    AddressManageAdapter adapter;
    /**
     * Tag of the calling screen. It is never null, so the equals check in the row listener cannot
     * fail.
     */
    private String from;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void initData() {
        // A missing extra becomes "", which falls through to the edit-screen branch on row taps.
        from = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData. Both the first display and
        // each return from AddressEditActivity therefore fetch the list.
        UserBean user = MainApplication.getApplication().getUser_2();
        String userId = user.getUserInfoCommonVo().getUserId();
        String token = user.getToken();
        //获取地址列表
        mPresenter.getUserGetAddressListRequest(userId, token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        from = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
    }

    @Override
    public void initView() {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_add_address)
    void onClickAddressEdit() {
        // Opens the edit screen in create mode, with false and no bean, passing the caller tag
        // along.
        PagerEnter.gotoAddressEditActivity(mContext, false, null, from);
    }


    /**
     * The listeners capture the given list, so tap positions index into the data of the latest
     * load.
     */
    private void initAdapter(List<AddressBean> data) {
        adapter = new AddressManageAdapter(R.layout.item_address_manage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In picker mode the screen returns result code 2 with the tapped bean under
                // "AddressBean". Every other caller gets the edit screen instead.
                if (from.equals("GoodsConfirmOrderActivity")) {
                    Bundle bundle = new Bundle();
                    // The cast needs AddressBean to be Serializable, which is also what
                    // AddressEditActivity's getSerializableExtra expects.
                    bundle.putSerializable("AddressBean", (Serializable) data.get(position));
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(2, intent);
                    finish();
                } else {
                    PagerEnter.gotoAddressEditActivity(mContext, true, data.get(position), from);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon, which convert registers for child clicks, is handled; other
                // ids do nothing.
                switch (view.getId()) {
                    case R.id.iv_address_edit:
                        PagerEnter.gotoAddressEditActivity(mContext, true, data.get(position), from);
                        break;
                    default:
                        break;
                }

            }
        });
        adapter.setNewData(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list scrolls together with its parent, and it never takes
        // focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void returnAddressLis(List<AddressBean> list) {
        initAdapter(list);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed load leaves whatever list was shown before.
        L.loge(msg);
    }

}
