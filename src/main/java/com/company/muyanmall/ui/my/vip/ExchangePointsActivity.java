/*
 * A points-exchange screen that loads the exchange settings when it starts. It stores the result
 * as the tag on both radio buttons and shows the BBB option first. Clicking either radio button
 * redraws the rate, wallet address, QR code and notice from that same bean, using the getters for
 * that option. Submitting sends the selected option's id and name with the address the user typed;
 * on success it opens the exchange records. The screen can also copy the shown address and save
 * the QR image to the system album.
 */
package com.company.muyanmall.ui.my.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.FileUtil;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.OpenScoreConvertBean;
import com.company.muyanmall.bean.SaveScoreConvertBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

/*交易所积分*/

public class ExchangePointsActivity extends BaseActivity<ExchangePointsPresenter, ExchangePointsModel> implements ExchangePointsContract.View {

    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.tv_title_address)
    TextView tvTitleAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rb_bbb)
    RadioButton rbBBB;
    @BindView(R.id.rb_gm)
    RadioButton rbGM;
    @BindView(R.id.tv_msg)
    TextView tvMsg;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_points;
    }

    @Override
    public void initView() {

    }

    //查询积分兑换信息
    @Override
    public void initData() {
        // Until returnOpenScoreConvertData runs, both radio tags are null, so option clicks and
        // submit do nothing.
        mPresenter.openScoreConvertRequest();
    }

    //返回上一页
    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    /**
     * Reacts to clicks rather than check changes. Clicking the option that is already selected
     * redraws the same data again.
     */
    @OnClick({R.id.rb_bbb, R.id.rb_gm})
    void onCheckedChanged(View view) {
        switch (view.getId()) {
            case R.id.rb_bbb:
                // Both buttons hold the same OpenScoreConvertBean; this branch reads only its
                // bbb-prefixed getters.
                OpenScoreConvertBean bbbBean = (OpenScoreConvertBean) rbBBB.getTag();
                if (bbbBean != null) {
                    tvScale.setText(bbbBean.getBbbName() + "比例为 " + bbbBean.getBbb());
                    tvAddress.setText(bbbBean.getBbbWalletAddress());
                    tvTitleAddress.setText(bbbBean.getBbbName() + "钱包地址");
                    ImageLoaderUtils.display(this,imgCode,bbbBean.getBbbQrCode());
                    tvMsg.setText("说明：您要在" + bbbBean.getBbbName() + "钱包向上面打款地址支付相应的数量，积分48小时到账。");
                }
                break;
            case R.id.rb_gm:
                OpenScoreConvertBean gmBean = (OpenScoreConvertBean) rbGM.getTag();
                if (gmBean != null) {
                    tvScale.setText(gmBean.getGmName() + "比例为 " + gmBean.getGm());
                    tvAddress.setText(gmBean.getGmWalletAddress());
                    tvTitleAddress.setText(gmBean.getGmName() + "钱包地址");
                    ImageLoaderUtils.display(this,imgCode,gmBean.getGmQrCode());
                    tvMsg.setText("说明：您要在" + gmBean.getGmName() + "钱包向上面打款地址支付相应的数量，积分48小时到账。");
                }
                break;
        }
    }

    //查看兑换记录
    @OnClick(R.id.tv_exchange_records)
    void onClickExchangeRecords() {
        PagerEnter.gotoExchangeRecordsActivity(mContext);
    }

    //提交兑换记录
    @OnClick(R.id.btn_convert_submit)
    void onClickConvertSubmit() {
        String address = etAddress.getText().toString();
        // The address is not trimmed, so spaces alone pass this check. If neither option is
        // checked, an empty address returns without a toast.
        if (address.isEmpty()) {
            if (rbBBB.isChecked()) {
                ToastUtils.showShort("请输入您的BBB钱包地址");
            } else if (rbGM.isChecked()) {
                ToastUtils.showShort("请输入您的GM钱包地址");
            }
            return;
        }

        if (rbBBB.isChecked()) {
            OpenScoreConvertBean bbbBean = (OpenScoreConvertBean) rbBBB.getTag();
            // A null tag, meaning the settings were never loaded, skips the request silently.
            if (bbbBean != null)
                mPresenter.saveScoreConvertRequest(bbbBean.getBbbid(), bbbBean.getBbbName(), address);
        }

        if (rbGM.isChecked()) {
            OpenScoreConvertBean gmBean = (OpenScoreConvertBean) rbGM.getTag();
            if (gmBean != null)
                mPresenter.saveScoreConvertRequest(gmBean.getGmid(), gmBean.getGmName(), address);
        }
    }

    /**
     * 保存到相册点击事件
     */
    @OnClick(R.id.bt_save_album)
    void onClickSaveAlbum() {
        saveImageToSysAlbum();
    }

    /**
     * 复制钱包地址
     */
    @OnClick(R.id.tv_copy)
    void onClickCopy() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever address is on screen at the moment, which follows the last option shown.
        ClipData mClipData = ClipData.newPlainText("钱包地址", tvAddress.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showLong("已复制");
    }


    private void saveImageToSysAlbum() {
        // Nothing is saved unless FileUtil.isCanUseSDCard() passes. The media-scan broadcast below
        // is sent in every branch.
        if (FileUtil.isCanUseSDCard()) {
            // Takes the QR view as it is currently drawn, so the saved image matches the option
            // being shown.
            Bitmap bitmap = ImageUtils.view2Bitmap(imgCode);//截取View
            if (bitmap != null) {
                String url = null;
                try {
                    // 保存图片到系统相册中
                    url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()), "");
                    // If insertImage gives null, parsing fails and the catch below reports the
                    // failure; if only the path lookup fails, it reports the save without a path.
                    ToastUtils.showLong("保存成功！路径：" + ExchangePointsActivity.getRealPathFromUri(mContext, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A non-null url means the image was stored and only the path lookup failed.
                    ToastUtils.showLong(url != null ? "保存成功！" : "保存失败！");
                }
            } else {
                ToastUtils.showLong("保存失败！");
            }
        } else {
            ToastUtils.showLong("保存失败！");
        }
        //通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));//更新图库
    }

    /**
     * 根据uri来获取图片的真实路径
     *
     * @param context 上下文
     * @param uri     图片的uri
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Looks up the file path of a content Uri through its DATA column. A null cursor, a
        // missing column or an empty result throws. saveImageToSysAlbum catches that, and the
        // finally block still closes any cursor that was opened.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(actual_image_column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @Override
    public void showLoading(String title) {

    }

    //查询积分兑换进度和比例
    @Override
    public void returnOpenScoreConvertData(OpenScoreConvertBean bean) {
        // The same bean is tagged on both options. The BBB fields are shown first, matching the
        // rb_bbb branch of onCheckedChanged.
        rbBBB.setText(bean.getBbbName() + "兑换");
        rbBBB.setTag(bean);
        rbGM.setText(bean.getGmName() + "兑换");
        rbGM.setTag(bean);
        tvScale.setText(bean.getBbbName() + "比例为 " + bean.getBbb());
        tvAddress.setText(bean.getBbbWalletAddress());
        tvTitleAddress.setText(bean.getBbbName() + "钱包地址");
        tvMsg.setText("说明：您要在" + bean.getBbbName() + "钱包向上面打款地址支付相应的数量，积分48小时到账。");
        ImageLoaderUtils.display(this, imgCode, bean.getBbbQrCode());
    }

    //兑换积分回调
    @Override
    public void returnSaveScoreConvertData(List<SaveScoreConvertBean> list) {
        // The returned list is ignored; a successful submit only opens the records screen, and
        // this screen stays open.
        PagerEnter.gotoExchangeRecordsActivity(mContext);
    }

    /**
     * Errors from the presenter are dropped without any message to the user.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
