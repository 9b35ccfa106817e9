/*
 * Shows an invitation QR code and lets the user share a capture of the screen. initData asks the
 * presenter for the code text, and returnInvitationCodeData encodes it as a 500-pixel QR bitmap
 * shown in imgUrl. The share button opens a dialog whose two items call shareToWexinCircle with
 * scene 0 or 1. That method captures rlScreenshot, saves a copy to the cache directory, and sends
 * the image with a small thumbnail through the WeChat SDK.
 */
package com.company.muyanmall.ui.my.invitation;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.QRCodeUtil;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.internal.CustomAdapt;

public class InvitationCodeActivity extends BaseActivity<InvitationCodePresenter, InvitationCodeModel> implements InvitationCodeContract.View, CustomAdapt {

    @BindView(R.id.img_url)
    ImageView imgUrl;
    @BindView(R.id.rl_screenshot)
    RelativeLayout rlScreenshot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model;
        // getInvitationCodeRequest uses both.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mPresenter.getInvitationCodeRequest();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        // Stores index 4 on the application before opening the main activity, then finishes this
        // one so it does not stay on the back stack.
        MainApplication.getApplication().setIndex(4);
        PagerEnter.gotoMainActivity(mContext);
        finish();
    }

    @OnClick(R.id.btn_share)
    void onClickShare() {
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom_share)
                .setOnClickListener(R.id.ll_wx, new BaseDialog.OnClickListener<LinearLayout>() {
                    @Override
                    public void onClick(BaseDialog dialog, LinearLayout view) {
                        // Scene 0 is the SDK's WXSceneSession, a chat.
                        shareToWexinCircle(0);
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.ll_pyq, new BaseDialog.OnClickListener<LinearLayout>() {
                    @Override
                    public void onClick(BaseDialog dialog, LinearLayout view) {
                        // Scene 1 is the SDK's WXSceneTimeline.
                        shareToWexinCircle(1);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void returnInvitationCodeData(String result) {
        L.loge("二维码：" + result);

        // The QR bitmap is turned into PNG bytes so that Glide can load it from a byte array; PNG
        // is lossless, so the quality value 100 has no effect.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCode(result, 500);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        qrCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imgByte = baos.toByteArray();
        Glide.with(this)
                .load(imgByte)
                .into(imgUrl);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 截屏
     */
    public Bitmap shotScreen() {
        //允许获取图层缓存
        rlScreenshot.setDrawingCacheEnabled(true);
        //通过图层缓存构建位图
        rlScreenshot.buildDrawingCache();
        //获取位图信息
        Bitmap bitmap = Bitmap.createBitmap(rlScreenshot.getDrawingCache(), 0, 0, rlScreenshot.getMeasuredWidth(), rlScreenshot.getMeasuredHeight());
        //关闭图层缓存
        rlScreenshot.setDrawingCacheEnabled(false);
        rlScreenshot.destroyDrawingCache();
        //把截图保存到文件
        String fileName = new File(getCacheDir(), "screenshot.png").getPath();
        // The capture is written to screenshot.png in the cache directory, replacing the previous
        // file each time; sharing uses the returned in-memory Bitmap, not the file.
        saveBitmapToFile(fileName, bitmap);

        return bitmap;
    }

    public void saveBitmapToFile(String fileName, Bitmap bitmap) {
        // An empty name or a null bitmap returns without touching the file system.
        if (TextUtils.isEmpty(fileName) || bitmap == null) {
            return;
        }
        // Errors while creating or writing the file are only printed, and the method returns
        // normally either way.
        try {
            File f = new File(fileName);
            f.createNewFile();
            FileOutputStream fOut = new FileOutputStream(f);
            // Encoded as JPEG at quality 80 whatever the file name's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shareToWexinCircle(int type) {
        // The full capture goes into the WXImageObject, and a separate scaled copy becomes the
        // thumbnail.
        Bitmap bitmap = shotScreen();

        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // Scaled to 50 by 80 pixels regardless of the capture's aspect ratio; bmpToByteArray then
        // recycles this scaled copy after encoding it.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 50, 80, true);
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the millisecond clock, so requests made at
        // different moments get different tags.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;

        // A new IWXAPI is created and registered with the same app id on every share before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * Encodes bmp as PNG bytes; with needRecycle true the bitmap is recycled right after encoding,
     * so the caller must not draw it again.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are taken before closing, so a failure in close is only printed and does not
        // change the result.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A null type gives just the millisecond clock as a string; otherwise type is used as a prefix
     * to it.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Returning false makes AutoSize scale this screen by height rather than width, against the
     * 667 dp design size given by getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
