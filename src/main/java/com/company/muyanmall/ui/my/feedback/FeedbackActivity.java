/*
 * Collects a feedback text, an optional phone number and up to four images, then submits them
 * through the presenter. A text watcher keeps a character counter current and holds the text to
 * 300 characters. Picked images live in selectList, which is shared by the grid adapter, the
 * preview, the picker's preselection and submit. When images are present, submit uploads them
 * first. The presenter then calls returnUploadImagesData with the joined URLs, and that call sends
 * the feedback. response shows the server message and closes the screen when the code is "1000".
 */
package com.company.muyanmall.ui.my.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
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

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, FeedbackModel> implements FeedbackContract.View {

    @BindView(R.id.et_feedback_info)
    EditText etFeedbackInfo;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Nothing shown ever changes num, so the counter shows just the text length: typing "hello"
     * gives "5/300".
     */
    private int num = 0;
    /**
     * Limit checked by the watcher; the counter label hard-codes "/300" on its own, so both must
     * change together.
     */
    public int mMaxNum = 300;

    private GridImageAdapter adapter;
    /**
     * Current picked images; onActivityResult replaces this list with a new object instead of
     * filling it, and preview and submit read whatever it holds then.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the adapter's slot count and how many images the picker lets the user choose.
     */
    private int maxSelectNum = 4;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model; the presenter calls back into this activity
        // through mView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Order is free here: the adapter setup and the text watcher touch separate views.
        initAdapter();
        initTextChangedListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }


    private void initTextChangedListener() {
        etFeedbackInfo.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can compare its length against
                // mMaxNum.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                int number = num + length;
                tvCount.setText(number + "/300");
                // Both ends come from getSelectionEnd, so the range deleted below is the single
                // character just before the cursor.
                selectionStart = etFeedbackInfo.getSelectionEnd();
                selectionEnd = etFeedbackInfo.getSelectionEnd();

                // Drop the character just typed once the limit is exceeded
                if (wordNum.length() > mMaxNum) {
                    // Example: typing a 301st character with the cursor at 301 deletes range
                    // 300..301, puts the cursor at 300 and shows the limit toast.
                    int tempSelection = selectionStart - 1;
                    s.delete(selectionStart - 1, selectionEnd);
                    etFeedbackInfo.setSelection(tempSelection);
                    ToastUtils.showLong("最多输入300字");
                }
            }
        });
    }

    private void initAdapter() {
        // Four columns, matching imageSpanCount in the picker and the four-image cap.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.icon_add_image_default);
        // The adapter gets the list object current now; since onActivityResult swaps selectList
        // for a new list, it must call setList again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // position indexes into selectList, so preview opens only when at least one image is
            // there.
            if (selectList.size() > 0) {
                //预览图片、视频、音频
                PictureSelector.create(this).setPictureStyle(getDefaultStyle())
                        .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
            }
        });

    }

    /**
     * Builds a new style on each call; the picker and the external preview both use it.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey_3e);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        return mPictureParameterStyle;
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens an image-only gallery limited to maxSelectNum. selectList is passed as the
            // preselection, so the picker starts from the current choice. Compression is turned
            // on, which is what submit relies on when it reads compress paths. The chosen list
            // comes back to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .setPictureStyle(getDefaultStyle())// 动态自定义相册主题
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .cameraFileName("")
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and leaves selectList and the grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        // Logs each of the four paths per image with an empty tag, for inspection
                        // only.
                        Log.i("", "压缩---->" + media.getCompressPath());
                        Log.i("", "原图---->" + media.getPath());
                        Log.i("", "裁剪---->" + media.getCutPath());
                        Log.i("", "Android Q 特有Path---->" + media.getAndroidQToPath());
                    }
                    // Repoints the adapter at the new list; without this the grid would still show
                    // the old list object.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_back})
    void onClickBack() {
        // Leaves the screen only when the user confirms; cancel just closes the dialog.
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
        // A tap is ignored whenever isFastClick() returns true.
        if (isFastClick()) {
            return;
        }
        // Builds one File per picked image from its compress path, in selection order.
        List<File> listFile = new ArrayList<>();
        for (LocalMedia media : selectList) {
            listFile.add(new File(media.getCompressPath()));
        }
        // With images, the upload runs first and the empty-text check waits until
        // returnUploadImagesData. Without images, the check happens right here.
        if (listFile.size() > 0) {
            mPresenter.uploadImagesRequest(listFile);
        } else {
            String feedbackInfo = etFeedbackInfo.getText().toString();
            String phone = etPhone.getText().toString();
            if (StringUtils.isEmpty(feedbackInfo)) {
                // The field's hint doubles as the prompt when the feedback text is empty.
                ToastUtils.showLong(etFeedbackInfo.getHint().toString());
            } else {
                // Null images tells saveFeedBack there are no attachments.
                mPresenter.saveFeedBack(feedbackInfo, phone, null);
            }
        }
    }

    @Override
    public void response(BaseResponse<String> data) {
        // The server message is shown whatever the code is.
        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.FINISH)
                .setMessage(data.getMessage())
                .show();
        // Only code "1000" closes the screen, two seconds after the dialog appears.
        if ("1000".equals(data.getCode())) {
            new Handler().postDelayed(() -> {
                finish();
            }, 2000);
        }
    }

    @Override
    public void returnUploadImagesData(String images) {
        // Continues submit after a successful upload: images is the '#'-joined URL string, for
        // example "a#b".
        String feedbackInfo = etFeedbackInfo.getText().toString();
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(feedbackInfo)) {
            ToastUtils.showLong(etFeedbackInfo.getHint().toString());
        } else {
            mPresenter.saveFeedBack(feedbackInfo, phone, images);
        }
    }

    @Override
    public void showLoading(String title) {
        // No loading UI. The loading callbacks only print an empty line.
        System.out.println();
    }

    @Override
    public void stopLoading() {
        // Does the same as showLoading.
        System.out.println();
    }

    @Override
    public void showErrorTip(String msg) {
        // Shows presenter errors: failed requests and upload responses whose code isn't "1000".
        ToastUtils.showLong(msg);
    }

}
