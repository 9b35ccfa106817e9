/*
 * Lets the user write a post, attach up to nine images, and publish it. Images are picked through
 * PictureSelector, which returns to onActivityResult with request code 188; the result replaces
 * selectList and refreshes the grid adapter. On submit, chosen images go to the presenter for
 * upload as compressed files, and returnUploadImagesData then saves the text with the returned
 * URLs; without images the text is saved directly. response shows the message and, on code "1000",
 * posts a "find" event and closes the screen two seconds later.
 */
package com.company.muyanmall.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.ui.main.mvp.contract.FindIssueContract;
import com.company.muyanmall.ui.main.mvp.model.FindIssueModel;
import com.company.muyanmall.ui.main.mvp.presenter.FindIssuePresenter;
import com.company.muyanmall.ui.my.adapter.FullyGridLayoutManager;
import com.company.muyanmall.ui.my.adapter.GlideEngine;
import com.company.muyanmall.ui.my.adapter.GridImageAdapter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FindIssueContract.View, receiving the upload result and the save response from
 * FindIssuePresenter.
 */
public class FindIssueActivity extends BaseActivity<FindIssuePresenter, FindIssueModel> implements FindIssueContract.View {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private GridImageAdapter adapter;

    /**
     * Current picks; replaced wholesale by each picker result and also handed back to the picker
     * as its starting selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limits both the picker and the grid adapter, which read this same value.
     */
    private int maxSelectNum = 9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_issue;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        // Leaving asks for confirmation first; only onConfirm finishes, and onCancel does nothing
        // here.
        new MessageDialog.Builder(this)
                .setMessage("确定返回？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Returns without doing anything when isFastClick() is true.
        if (isFastClick()) {
            return;
        }

        List<File> files = new ArrayList<>();

        // Takes each pick's compressed path; the picker is configured with compress(true).
        for (LocalMedia media : selectList) {
            files.add(new File(media.getCompressPath()));
        }

        // Both routes end in saveDiscoverInfo: with images the text is sent later from
        // returnUploadImagesData along with the URLs, without images it is sent now with null
        // URLs. Example: three picks give three File objects and one upload request; zero picks
        // skip the upload.
        if (files.size() > 0) {
            mPresenter.uploadImagesRequest(files);
        } else {
            String content = etContent.getText().toString();
            mPresenter.saveDiscoverInfo(content, null);
        }
    }

    private void initAdapter() {
        // Four columns, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The add tile triggers onAddPicClickListener to open the picker, and setSelectMax caps
        // the grid at maxSelectNum.
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.icon_add_image_default);
        // The adapter holds this list instance; onActivityResult swaps in a new list, so it must
        // call setList again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);

        recyclerView.setAdapter(adapter);
        // Tapping a thumbnail opens a full-screen preview of all picks at that position; the size
        // check skips the call when nothing is picked.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                PictureSelector.create(FindIssueActivity.this)
                        .setPictureStyle(getDefaultStyle())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Opens the gallery for images only, multi-select from one to maxSelectNum, camera allowed,
     * compressed at quality 80, with the current picks preselected. As a lambda it reads
     * selectList when the tile is tapped, so it sees the latest list. forResult(188) must stay in
     * step with case 188 in onActivityResult, or the picks are never read back.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () ->
            PictureSelector.create(FindIssueActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .setPictureStyle(getDefaultStyle())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .cameraFileName("")
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(false)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(true)
                    .isGif(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(188);

    /**
     * Builds a fresh style object on each call; the picker and the preview both use it.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        pictureParameterStyle.isChangeStatusBarFontColor = false;
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        pictureParameterStyle.isOpenCheckNumStyle = false;
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        pictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey_3e);
        pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        return pictureParameterStyle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the previous picks in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the old list rather than appending to it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Logs each pick's compressed, original, cropped and Android Q paths; nothing
                    // else reads these log lines.
                    for (LocalMedia media : selectList) {
                        Log.i("", "压缩---->" + media.getCompressPath());
                        Log.i("", "原图---->" + media.getPath());
                        Log.i("", "裁剪---->" + media.getCutPath());
                        Log.i("", "Android Q 特有Path---->" + media.getAndroidQToPath());
                    }
                    // The adapter is pointed at the new list before notifying it, since selectList
                    // now refers to a different object.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void response(BaseResponse<String> data) {
        // The message is shown for every response code, success or not.
        new ToastDialog.Builder(this)//常规Toast
                .setType(ToastDialog.Type.FINISH)
                .setMessage(data.getMessage())
                .show();

        // Only code "1000" leads further: after a 2000 ms delay a "find" event with no payload is
        // posted through mRxManager and the screen finishes, so the toast is shown before the
        // screen closes.
        if ("1000".equals(data.getCode())) {
            new Handler().postDelayed(() -> {
                mRxManager.post("find", null);
                finish();
            }, 2000);
        }
    }

    /**
     * Second step of the image route: it receives the uploaded URLs as one string and reads the
     * text at this moment, so edits made during the upload are included.
     */
    @Override
    public void returnUploadImagesData(String urls) {
        String content = etContent.getText().toString();
        mPresenter.saveDiscoverInfo(content, urls);
    }

    /**
     * Presenter errors and loading states are not shown on this screen.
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
