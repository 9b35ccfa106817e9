/*
 * Shares goods to WeChat through the WeChat OpenSDK, either as a web page link with a thumbnail
 * (showShare) or as an image snapshot of a share card. shareDialog builds the card around a QR
 * code of the goods share URL. Its three buttons pass the card view to shareToWexinCircle with
 * scene 0 or 1, or to shotScreen to save it in the download folder. shotScreen turns the view into
 * a bitmap used for both sharing and saving, and bmpToByteArray and buildTransaction prepare the
 * thumbnail bytes and the request id.
 */
package com.company.muyanmall.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class WXShareUtils {
    /**
     * The host screen, cast to FragmentActivity in shareDialog and also used for the SDK, for
     * resources and for the media-scan broadcast.
     */
    private Context mContext;

    public WXShareUtils(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Static, so it needs no instance; bitmap must be non-null, because it is scaled for the
     * thumbnail.
     */
    public static void showShare(Context mContext, String title, String desc, String url, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        //初始化一个WXWebpageObject，填写URL
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // 缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 80, output);
        thumbBmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.thumbData  = result ;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the fixed transaction "webpage" and scene 0, unlike shareToWexinCircle, which takes
        // the scene as a parameter and builds a timestamped transaction.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    public void shareDialog(GoodsDetailsBean bean, SellGoodsCodeBean sellCodeBean){
        // The card shows the name and avatar of the stored user.
        UserBean.UserInfoCommonVoBean userInfoCommonVoBean = MainApplication.getApplication().getUser_2().getUserInfoCommonVo();
        // A QR code of the share URL at size 500, shown in img_url.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCode(sellCodeBean.getGoodsShareUrl(), 500);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), qrCodeBitmap);
        BaseDialog dialog = new BaseDialogFragment.Builder<>((FragmentActivity) mContext)
                .setContentView(R.layout.dialog_custom_share_b)
                .setText(R.id.tv_title, sellCodeBean.getGoodsAdvertSlogan())
                .setText(R.id.tv_message, bean.getGoodsName())
                .setText(R.id.tv_username, userInfoCommonVoBean.getUserName())
                .setImageDrawable(R.id.img_url, drawable)
                .setOnClickListener(R.id.ll_wx, (BaseDialog.OnClickListener<LinearLayout>) (dialog1, view) -> {
                    // Each button captures ll_share, the card area rather than the whole dialog,
                    // and then dismisses; ll_wx sends scene 0 and ll_pyq sends scene 1.
                    shareToWexinCircle(0, dialog1.getContentView().findViewById(R.id.ll_share));
                    dialog1.dismiss();
                })
                .setOnClickListener(R.id.ll_pyq, (BaseDialog.OnClickListener<LinearLayout>) (dialog12, view) -> {
                    shareToWexinCircle(1, dialog12.getContentView().findViewById(R.id.ll_share));
                    dialog12.dismiss();
                })
                .setOnClickListener(R.id.ll_native, (BaseDialog.OnClickListener<LinearLayout>) (dialog13, view) -> {
                    // ll_native saves the capture to a file instead of sharing it.
                    shotScreen(dialog13.getContentView().findViewById(R.id.ll_share), true);
                    dialog13.dismiss();
                })
                .create();
        // The images load after create(), so the dialog's views already exist; getImgs() must be
        // non-empty, or get(0) throws.
        ImageLoaderUtils.display(mContext, (ImageView)dialog.findViewById(R.id.img_goods), bean.getImgs().get(0));
        ImageLoaderUtils.displayCircular(mContext, (ImageView)dialog.findViewById(R.id.img_head), userInfoCommonVoBean.getPhotoUrl(), R.mipmap.ic_launcher);
        dialog.show();
    }

    /**
     * Copies the view's drawing cache at the view's measured size into a new bitmap before the
     * cache is destroyed, so the returned bitmap outlives it; when b is true the bitmap is also
     * saved under a yyyyMMddHHmmss name.
     */
    public Bitmap shotScreen(View content, boolean b) {
        //设置是否可以进行绘图缓存
        content.setDrawingCacheEnabled(true);
        //如果绘图缓存无法，强制构建绘图缓存
        content.buildDrawingCache();
        //返回这个缓存视图
        Bitmap bitmap = Bitmap.createBitmap(content.getDrawingCache(),0, 0,content.getMeasuredWidth(),content.getMeasuredHeight());
        //清除绘图缓存
        content.setDrawingCacheEnabled(false);
        content.destroyDrawingCache();
        Calendar cal = new GregorianCalendar();
        // Names have one-second resolution, so two saves in the same second target the same file;
        // createNewFile then leaves that file as it is, and the stream overwrites it.
        String str = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(cal.getTime());
        //如果需要保存图片的话，以当前时间为图片命名，写入到文件中
        if (b){
            saveBitmapToFile(str + ".jpg", bitmap);
        }
        return bitmap;
    }

    public void saveBitmapToFile(String name, Bitmap bitmap) {
        // An empty name or a null bitmap does nothing and shows no toast.
        if (!TextUtils.isEmpty(name) && bitmap != null) {
            try {
                String picPath = FileUtil.getDownloadPath();
                File file = new File(picPath);
                if (!file.exists()) {
                    // Creates the download folder if it is missing; mkdir makes only the last
                    // level of the path.
                    file.mkdir();
                }
                File mediaFile = new File(file, name);
                mediaFile.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(mediaFile);
                // Writes JPEG at quality 80, then flushes and closes the stream before the scan,
                // so the scanner finds the complete file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.flush();
                outputStream.close();
                //通知系统相册有新图片
                Uri uri = Uri.fromFile(mediaFile);
                // The media-scan broadcast lets the gallery list the new file, and the full path
                // is then shown in a toast.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                ToastUtils.showLong(mediaFile.getAbsolutePath());
            } catch (FileNotFoundException e) {
                // Both kinds of failure print the stack trace and show the same toast.
                e.printStackTrace();
                ToastUtils.showLong("保存失败");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showLong("保存失败");
            }
        }
    }

    /**
     * Captures the view without saving it and sends it as an image message to the given scene; the
     * full capture goes as the image and a 50x80 copy as the thumbnail.
     */
    public void shareToWexinCircle(int scene, View view) {
        // 初始化 bitmap
        Bitmap bitmap = shotScreen(view, false);

        // 初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 50, 80, true), true);

        // 初始化 SendMessageToWX.Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current millisecond clock, so each request
        // gets its own id.
        req.transaction = buildTransaction("img");
        req.message = msg;
        // 0 分享给好友，1 分享到朋友圈
        req.scene = scene;

        //初始化到微信
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        //发送请求
        api.sendReq(req);
    }

    /**
     * Compresses to PNG at full quality before recycling, since a recycled bitmap can no longer be
     * compressed; shareToWexinCircle passes true because the scaled thumbnail is used only here.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        // A null type yields the millisecond value alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
