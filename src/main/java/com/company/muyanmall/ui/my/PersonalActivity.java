/*
 * Edits the signed-in user's profile. Each onResume asks the presenter for fresh user info, and
 * returnUserInfoData copies it into the views. From then on the views hold the editable state,
 * with the gender code kept in tvGender's tag. The nickname, gender and birthday dialogs update
 * their view and call postUserInfo, which reads all three fields back and sends one update. A new
 * avatar goes through pick and crop, upload, then head-image update; the success callbacks write
 * to the cached user and call onResume to reload.
 */
package com.company.muyanmall.ui.my;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.bean.UserInfoBean;
import com.company.muyanmall.ui.my.adapter.GlideEngine;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.DateDialog;
import com.company.muyanmall.widget.dialog.InputDialog;
import com.company.muyanmall.widget.dialog.MenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonalActivity extends BaseActivity<PersonalPresenter, PersonalModel> implements PersonalContract.View {
    @BindView(R.id.img_url)
    ImageView imgUrl;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_login_time)
    TextView tvLoginTime;
    /**
     * Holds the avatar location: first the cached photo URL, then the local cropped file path,
     * then the uploaded URL returned by the server.
     */
    private String mPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getUser_2 and its getUserInfoCommonVo must both be non-null here, or this method throws.
        UserBean user = MainApplication.getApplication().getUser_2();
        mPresenter.getUserInfoRequest();
        // Resets mPath to the cached photo URL on every resume, including the direct calls from
        // setUseInfo and returnMessage.
        mPath = user.getUserInfoCommonVo().getPhotoUrl();
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.img_url)
    void onClickImage() {
        // Opens the gallery for one image, crops it in a movable 1:1 frame at quality 90, and
        // delivers the result to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isSingleDirectReturn(false)
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(true)
                .circleDimmedLayer(true)
                .freeStyleCropEnabled(true)//可拖动，可缩放
                .withAspectRatio(1, 1)//截取比例
                .showCropFrame(false)
                .showCropGrid(false)
                .cutOutQuality(90)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R.id.ll_nickname)
    void onClickUserName() {
        new InputDialog.Builder(this)
                // 标题可不用
                .setTitle("修改昵称")
                // 内容必须要填写
                .setContent(tvNickName.getText().toString())
                // 提示必须要填写
                .setHint("请输入昵称")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        // The emoji check runs before the empty check; an empty string passes
                        // containsEmoji and is then rejected with its own toast.
                        if (containsEmoji(content)) {
                            ToastUtils.showLong("不允许输入表情哦!");
                        } else if (content.isEmpty()) {
                            ToastUtils.showShort("昵称不能为空");
                        } else {
                            // The text is written to the view first because postUserInfo reads the
                            // nickname back from tvNickName.
                            tvNickName.setText(content);
                            postUserInfo();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @OnClick(R.id.ll_phone)
    void onClickPhone() {

    }

    @OnClick(R.id.ll_gender)
    void onClickGender() {
        // Position 0 is male and position 1 is female. The chosen label sets the tag to "0" or
        // "1", the same codes returnUserInfoData sets from the sex field.
        List<String> gender = new ArrayList<>();
        gender.add("男");
        gender.add("女");
        new MenuDialog.Builder(this)
                .setList(gender)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String data) {
                        tvGender.setText(data);
                        if ("男".equals(data)) {
                            tvGender.setTag("0");
                        } else {
                            tvGender.setTag("1");
                        }
                        postUserInfo();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @OnClick(R.id.ll_birthday)
    void onClickBirthday() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                // 设置默认日期
                .setDate(tvBirthday.getText().toString())
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // Calendar.MONTH is zero-based, so a dialog month of 3 becomes 2 here and
                        // formats back as "-03-".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // Produces yyyy-MM-dd text, which is the same text later sent as the
                        // birthday; the time of day left in the calendar is not formatted.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        tvBirthday.setText(sdf.format(calendar.getTime()));
                        postUserInfo();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @OnClick(R.id.ll_yq)
    void onClickYQ() {
        PagerEnter.gotoYQActivity(mContext);
    }

    /**
     * Sends the nickname, gender code and birthday exactly as they appear in the views, so a
     * change to one field resends the other two unchanged. An empty nickname or birthday stops the
     * update with a toast.
     */
    private void postUserInfo() {
        String nickName = tvNickName.getText().toString();
        if (nickName.isEmpty()) {
            ToastUtils.showShort("昵称不能为空");
            return;
        }
        // The gender tag is set only by returnUserInfoData or the gender menu. Until one of them
        // has run, nothing is sent.
        if (tvGender.getTag() == null) {
            return;
        }
        String gender = tvGender.getTag().toString();
        String birthday = tvBirthday.getText().toString();
        if (birthday.isEmpty()) {
            ToastUtils.showShort("生日不能为空");
            return;
        }
        mPresenter.getUpdateUserInfoRequest(nickName, gender, birthday);
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        // Returns true as soon as any char falls outside the ranges isEmojiCharacter accepts. For
        // "ab" followed by an emoji, both letters pass, but the emoji's first UTF-16 surrogate, in
        // 0xD800–0xDFFF, does not, so the result is true. An empty string returns false.
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Accepts 0x0, tab, newline, carriage return and the ranges 0x20–0xD7FF and 0xE000–0xFFFD.
        // Surrogates, 0xFFFE, 0xFFFF and the other control chars return false, which the caller
        // treats as an emoji.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CHOOSE_REQUEST is handled; cancelling the picker leaves mPath and
        // the avatar unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Takes the cropped file of the single selected item, because cropping is enabled
                // in onClickImage.
                mPath = PictureSelector.obtainMultipleResult(data).get(0).getCutPath();
                File file = new File(mPath);
                mPresenter.uploadImagesRequest(file);
            }
        }
    }

    @Override
    public void returnUploadImagesData(List<String> list) {
        // The first returned string replaces the local file path in mPath and is sent as the new
        // head image; the later callbacks store it in the cached user.
        mPath = list.get(0);
        mPresenter.updateHeadImageRequest(mPath);
    }

    @Override
    public void returnUserInfoData(UserInfoBean bean) {
        ImageLoaderUtils.displayCircular(this, imgUrl, bean.getPhotoUrl());
        tvUserId.setText(bean.getUserId());
        // Only an identification flag of "0" makes the row open the verification screen with the
        // user's phone. Any other value removes the listener, so tapping the row does nothing.
        if ("0".equals(bean.getIdentificationFlag())) {
            tvAuth.setText("未认证");
            llAuth.setOnClickListener(view -> PagerEnter.gotoAuthActivity(mContext, bean.getPhone()));
        } else {
            tvAuth.setText("已认证");
            llAuth.setOnClickListener(null);
        }
        // Sex "0" maps to 男, and every other value, null included, maps to 女. This also sets the
        // tag that postUserInfo sends.
        if ("0".equals(bean.getSex())) {
            tvGender.setText("男");
            tvGender.setTag("0");
        } else {
            tvGender.setText("女");
            tvGender.setTag("1");
        }
        tvBirthday.setText(bean.getBirthday());
        tvNickName.setText(bean.getNickName());
        tvPhone.setText(bean.getPhone());
        // The login time comes from the cached user, not from the fetched bean.
        tvLoginTime.setText(MainApplication.getApplication().getUser_2().getLoginTime());
    }

    @Override
    public void setUseInfo() {
        UserBean userBean = MainApplication.getApplication().getUser_2();
        userBean.getUserInfoCommonVo().setUserName(tvNickName.getText().toString());
        userBean.getUserInfoCommonVo().setPhotoUrl(mPath);
        onResume();
    }

    @Override
    public void returnMessage(String msg) {
        ToastUtils.showLong(msg);
        // Stores mPath as the cached photo URL before the reload, because onResume resets mPath
        // from that cache.
        MainApplication.getApplication().getUser_2().getUserInfoCommonVo().setPhotoUrl(mPath);
        onResume();
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only logged; the user sees no message.
        L.loge(msg);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }
}
