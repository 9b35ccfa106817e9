/*
 * Shows one image in a zoomable PhotoView: initData takes the "url" string from the intent's
 * extras and hands it to ImageLoaderUtils, and the back button closes the screen.
 */
package com.company.muyanmall.ui;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * 图片预览：shows the image of the "url" bundle value in a zoomable view.
 */
public class ImageActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Precondition: the starting intent carries extras, since getExtras returns null on an
        // intent without any.
        String url = getIntent().getExtras().getString("url");
        // Loading goes through ImageLoaderUtils with the screen's context.
        ImageLoaderUtils.display(mContext, photoView, url);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }
}
