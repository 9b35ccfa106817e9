/*
 * Screen for creating or editing one shipping address. The boolean "type" extra picks edit mode,
 * where the fields are filled from the passed AddressBean and the delete action is shown, or
 * create mode, where the fields start blank. The region is held in mProvince, mCity and mArea,
 * which are set from the bean or from AddressDialog and read back on save together with the text
 * fields. Save and delete take the user id and token from the application's stored user and hand
 * everything to the presenter. The presenter reports back through returnMessage, which closes the
 * screen two seconds later, or through showErrorTip.
 */
package com.company.muyanmall.ui.my.address;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.AddressBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.widget.dialog.AddressDialog;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.company.muyanmall.widget.dialog.ToastDialog;

public class AddressEditActivity extends BaseActivity<AddressEditPresenter, AddressEditModel> implements AddressEditContract.View {

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.switch_default)
    Switch switchDefault;
    /**
     * Region parts for this address. mProvince stays null in create mode until a region is picked,
     * and onClickSave relies on that to refuse saving.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Id of the address being edited. It is empty in create mode, and the delete request reads it.
     */
    private String mAddressId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // onClickSave reads the same "type" extra again, so both always agree on the mode. When it
        // is true, the "AddressBean" extra must be present, because its getters are called
        // directly.
        boolean type = getIntent().getBooleanExtra("type", false);
        AddressBean bean = (AddressBean) getIntent().getSerializableExtra("AddressBean");
        if (type) {
            tvDelete.setVisibility(View.VISIBLE);
            etName.setText(bean.getUserName());
            mAddressId = bean.getAddressId();
            etPhone.setText(bean.getUserPhone());
            // The three region parts are joined with no separator; for example, province "A", city
            // "B" and district "C" show as "ABC".
            tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
            // Colour m333333 marks a known region. Create mode shows the prompt text in m999999
            // instead.
            tvAddress.setTextColor(getResources().getColor(R.color.m333333));
            etDetailedAddress.setText(bean.getUserAddress());
            mProvince = bean.getProvince();
            mCity = bean.getCity();
            mArea = bean.getDistrict();
            mAddressId = bean.getAddressId();
            // Only the exact string "1" turns the switch on; any other value, including null,
            // leaves it off.
            if ("1".equals(bean.getIsDefault())) {
                switchDefault.setChecked(true);
            } else {
                switchDefault.setChecked(false);
            }
        } else {
            tvDelete.setVisibility(View.GONE);
            etName.setText("");
            // In create mode onClickSave sends "" as the id directly rather than reading this
            // field.
            mAddressId = "";
            etPhone.setText("");
            // The prompt text is not empty, so the empty-text check in onClickSave cannot catch an
            // unpicked region; the null mProvince does.
            tvAddress.setText("请选择地区");
            tvAddress.setTextColor(getResources().getColor(R.color.m999999));
            etDetailedAddress.setText("");
            switchDefault.setChecked(false);
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        // Returns result code 1002 with the launching intent before closing.
        setResult(1002, getIntent());
        finish();
    }

    @OnClick(R.id.tv_delete)
    void onClickDelete() {
        new MessageDialog.Builder(AddressEditActivity.this)
                .setTitle("提示")
                .setMessage("确定删除")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Credentials are read when the user confirms, not when the dialog opens,
                        // and the request deletes the address held in mAddressId.
                        UserBean user = MainApplication.getApplication().getUser_2();
                        String userId = user.getUserInfoCommonVo().getUserId();
                        String token = user.getToken();
                        //删除地址
                        mPresenter.getUserDeleteAddress(userId, token, mAddressId);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    @OnClick(R.id.btn_save)
    void onClickSave() {
        // Returns without doing anything when the inherited isFastClick check is true.
        if (isFastClick()) {
            return;
        }
        UserBean user = MainApplication.getApplication().getUser_2();
        String userId = user.getUserInfoCommonVo().getUserId();
        String token = user.getToken();

        String addressId = mAddressId;  //收货ID
        String userName = etName.getText().toString(); //收货人姓名
        String province = mProvince; // 省
        String city = mCity; //市
        String district = mArea;  //区
        String userAddress = etDetailedAddress.getText().toString(); //街道号
        String userPhone = etPhone.getText().toString(); //手机号
        // The checks run in form order and stop at the first empty field, showing that field's
        // hint as the message. Each of these fields therefore needs a hint in the layout.
        if (userName.isEmpty()) {
            ToastUtils.showShort(etName.getHint().toString());
            return;
        }
        if (userPhone.isEmpty()) {
            ToastUtils.showShort(etPhone.getHint().toString());
            return;
        }
        // province is null only in create mode before a region has been picked.
        if (tvAddress.getText().toString().isEmpty() || province == null) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (userAddress.isEmpty()) {
            ToastUtils.showShort(etDetailedAddress.getHint().toString());
            return;
        }
        // Sent as the string "1" or "0", the same encoding that initView reads back.
        String isDefault = switchDefault.isChecked() ? "1" : "0";

        boolean type = getIntent().getBooleanExtra("type", false);
        if (type) {
            mPresenter.getUserUpdateAddressRequest(userId, token, addressId, userName, province, city, district, userAddress, isDefault, userPhone);
        } else {
            // A new address is sent with an empty id.
            mPresenter.getUserSaveAddressRequest(userId, token, "", userName, province, city, district, userAddress, isDefault, userPhone);
        }

    }

    @OnClick(R.id.ll_address)
    void onClickAddress() {
        new AddressDialog.Builder(this).setTitle(getString(R.string.address_title))
                .setListener(new AddressDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        // All three fields are overwritten on each pick, so a later pick fully
                        // replaces an earlier one or the values loaded from the bean.
                        mProvince = province;
                        mCity = city;
                        mArea = area;
                        //如果是直辖市或者特别行政区只设置市
                        if (mProvince.equals(mCity)) {
                            // For a pick of "X", "X", "Y", the city is cleared, so the label shows
                            // "XY" and the empty city is what gets saved.
                            mCity = "";
                        }
                        tvAddress.setText(mProvince + mCity + mArea);
                        tvAddress.setTextColor(getResources().getColor(R.color.m333333));
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnMessage(String message) {
        // The screen closes two seconds after this message for every successful save, update or
        // delete.
        new ToastDialog.Builder(this).setType(ToastDialog.Type.FINISH).setMessage(message).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }

    @Override
    public void showErrorTip(String msg) {
        // A failure leaves the screen open with the entered values kept, so the user can try
        // again.
        new ToastDialog.Builder(this).setType(ToastDialog.Type.ERROR).setMessage(msg).show();
    }
}
