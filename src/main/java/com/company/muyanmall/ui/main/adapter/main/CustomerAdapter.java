/*
 * Binds customer service entries into list rows. Each row shows the entry's description and an
 * image fetched from a remote product path joined with the entry's picture name. A long press on
 * that image renders the view to a bitmap and hands it, under a timestamp name, to
 * saveBitmapToFile. That method writes a JPEG into the download directory, asks the media scanner
 * to index it and shows a toast.
 */
package com.company.muyanmall.ui.main.adapter.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.CustomerServiceBean;
import com.company.muyanmall.utils.FileUtil;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CustomerAdapter extends BaseQuickAdapter<CustomerServiceBean, BaseViewHolder> {

    public CustomerAdapter(int layoutResId, @Nullable List<CustomerServiceBean> data) {
        super(layoutResId, data);
    }

    public CustomerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceBean item) {

        helper.setText(R.id.tv_customer, item.getPictureDescription());
        ImageLoaderUtils.display(mContext, helper.getView(R.id.iv_customer), "https://shop-bucket.example/product/" + item.getPictureName());
        helper.setOnLongClickListener(R.id.iv_customer, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The pattern yyyyMMddHHmmss gives a 14-digit name with one-second resolution, and
                // .jpg is appended to it.
                Calendar ca = new GregorianCalendar();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                String fileName = formatter.format(ca.getTime());
                // The drawing cache is switched on only around the capture so getDrawingCache
                // returns the image as currently drawn, then switched off again.
                v.setDrawingCacheEnabled(true);
                saveBitmapToFile(fileName + ".jpg", v.getDrawingCache());
                v.setDrawingCacheEnabled(false);
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    /**
     * 保存图片至本地相册
     */
    private void saveBitmapToFile(String fileName, Bitmap bitmap) {
        // An empty name or missing bitmap returns without writing anything or showing a toast.
        if (TextUtils.isEmpty(fileName) || bitmap == null) {
            return;
        }
        try {
            String dir = FileUtil.getDownloadPath();
            File baseFile = new File(dir);
            if (!baseFile.exists()) {
                // mkdir creates only the final directory level, so the parent of the download path
                // must already exist.
                baseFile.mkdir();
            }
            File file = new File(baseFile, fileName);
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 80 is on the 0 to 100 JPEG scale, and the finally block closes the
                // stream even if compressing or flushing throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            Uri uri = Uri.fromFile(file);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.showLong("二维码已保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            ToastUtils.showLong("请打开存储权限");
            e.printStackTrace();
        }
    }


}
