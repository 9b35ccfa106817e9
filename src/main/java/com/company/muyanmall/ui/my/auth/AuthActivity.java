/*
 * Runs a two-step real-name verification form. The first step collects the name, the ID number and
 * both ID card photos; the second collects the bank and phone fields. isSubmit records which step
 * is shown and is flipped by the submit and back buttons. isID decides which photo slot the next
 * gallery result fills. On the final submit the two local photos are uploaded through the
 * presenter, whose success callback returnUploadImagesData swaps in the returned values and sends
 * the whole form; returnResponse then shows the server message and closes the screen on code 1000.
 */
package com.company.muyanmall.ui.my.auth;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.ui.my.adapter.GlideEngine;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/// 实名认证
public class AuthActivity extends BaseActivity<AuthPresenter, AuthModel> implements AuthContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_bank_card_no)
    EditText etBankCardNo;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_after_name)
    EditText etBankAfterName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.llPrevious)
    LinearLayoutCompat llPrevious;
    @BindView(R.id.llNext)
    LinearLayoutCompat llNext;
    @BindView(R.id.imgFrom)
    AppCompatImageView imgFrom;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.tvFromInfo)
    AppCompatTextView tvFromInfo;
    @BindView(R.id.tvBackInfo)
    AppCompatTextView tvBackInfo;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;

    /**
     * Starts null, holds the compressed local path once a photo is picked, and is overwritten with
     * the first upload result just before the verification request; submit refuses to go on while
     * either path is empty.
     */
    private String frontIdCardImage;//身份证人像面图片
    private String oppositeIdCardImage;//身份证国徽面图片
    /**
     * False while the first step (llPrevious) is shown, true on the second (llNext); it decides
     * whether submit validates and uploads or only advances, and whether back steps back or
     * closes.
     */
    private boolean isSubmit = false;
    /**
     * Set by the two photo click handlers right before the picker opens, because both use the same
     * CHOOSE_REQUEST code and onActivityResult can only tell the slots apart by this flag.
     */
    private boolean isID = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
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
        String phone = getIntent().getStringExtra("phone");
        etPhone.setText(phone);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Upload and request failures are only written to the log here; no on-screen message is
        // shown.
        L.loge(msg);
    }

    @Override
    public void returnResponse(BaseResponse<String> response) {
        new ToastDialog.Builder(AuthActivity.this)
                .setType(ToastDialog.Type.FINISH)
                .setMessage(response.getMessage())
                .show();
        // Only code "1000" closes the screen; any other code leaves the form open so it can be
        // corrected and sent again.
        if ("1000".equals(response.getCode())) {
            // Delays finish by 2000 ms so the dialog stays visible for two seconds before the
            // activity closes.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public void returnUploadImagesData(List<String> images) {
        // Index 0 is the front and 1 the back, matching the order the files were added in
        // onClickSubmit; a list with fewer than two entries throws here.
        frontIdCardImage = images.get(0);
        oppositeIdCardImage = images.get(1);
        // Fields are re-read rather than carried over from onClickSubmit, so the values sent are
        // whatever the fields hold when the upload finishes.
        String name = etName.getText().toString();
        String id = etId.getText().toString();
        String bankCardNo = etBankCardNo.getText().toString();
        String bankName = etBankName.getText().toString();
        String bankAfterName = etBankAfterName.getText().toString();
        String phone = etPhone.getText().toString();
        mPresenter.getUserCardAuthenticationRequest(name,id,bankCardNo,bankName,bankAfterName,phone,
                                                    frontIdCardImage,oppositeIdCardImage);
    }

    @OnClick(R.id.btn_back)
    void onClickBack(){
        // On the second step, back returns to the first and keeps every typed value and picked
        // photo; only on the first step does it close the screen.
        if(isSubmit){
            btnSubmit.setText("下一步");
            isSubmit = false;
            llPrevious.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);
        }else{
            finish();
        }
    }

    @OnClick(R.id.imgFrom)
    void onClickImageFrom(){
        isID = true;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isSingleDirectReturn(false)
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R.id.imgBack)
    void onClickImageBack(){
        isID = false;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isSingleDirectReturn(false)
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit(){
        // Repeated taps reported by isFastClick are dropped, so one press cannot start two
        // uploads.
        if (isFastClick()) {
            return;
        }
        String name = etName.getText().toString();
        String id = etId.getText().toString();
        if(name.isEmpty()){
            ToastUtils.showShort(etName.getHint().toString());
            return;
        }
        if(id.isEmpty()){
            ToastUtils.showShort(etId.getHint().toString());
            return;
        }
        // Only a minimum length is checked: 14 characters are rejected, while 15 or 18 pass.
        if(id.length() < 15){
            ToastUtils.showShort(etId.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(frontIdCardImage)) {
            ToastUtils.showShort("请上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(oppositeIdCardImage)) {
            ToastUtils.showShort("请上传身份证国徽面");
            return;
        }
        // Second step: the step-one checks above have run again, then the bank fields are checked
        // and the photos uploaded; the verification request itself waits for
        // returnUploadImagesData.
        if(isSubmit){
            String bankCardNo = etBankCardNo.getText().toString();
            String bankName = etBankName.getText().toString();
            String bankAfterName = etBankAfterName.getText().toString();
            String phone = etPhone.getText().toString();
            if(bankCardNo.isEmpty()){
                ToastUtils.showShort(etBankCardNo.getHint().toString());
                return;
            }
            if(bankName.isEmpty()){
                ToastUtils.showShort(etBankName.getHint().toString());
                return;
            }
            if(bankAfterName.isEmpty()){
                ToastUtils.showShort(etBankAfterName.getHint().toString());
                return;
            }
            if(phone.isEmpty()){
                ToastUtils.showShort(etPhone.getHint().toString());
                return;
            }
            // As with the ID, only length is checked, so a 10-digit entry is rejected and 11 or
            // more characters pass.
            if(phone.length() < 11){
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            // Front first, then back; returnUploadImagesData relies on this order to map the
            // results.
            List<File> files = new ArrayList<>();
            files.add(new File(frontIdCardImage));
            files.add(new File(oppositeIdCardImage));
            mPresenter.uploadImagesRequest(files);
        }else{
            btnSubmit.setText("提交");
            isSubmit = true;
            llPrevious.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave both photo paths unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(isID){
                    // Only the first selected item is used, and its compressed path is stored as
                    // the image to upload.
                    frontIdCardImage = selectList.get(0).getCompressPath();
                    ImageLoaderUtils.display(mContext, imgFrom, frontIdCardImage);
                    tvFromInfo.setVisibility(View.VISIBLE);
                }else{
                    oppositeIdCardImage = selectList.get(0).getCompressPath();
                    ImageLoaderUtils.display(mContext, imgBack, oppositeIdCardImage);
                    tvBackInfo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
