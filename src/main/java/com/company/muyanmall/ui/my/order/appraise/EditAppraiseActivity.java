/*
 * Lets the user rate and review one item of an order, optionally with up to four photos, and posts
 * the review through the presenter. The order item comes from the "OrderBean" intent extra and is
 * read again at each step that needs it. The describe rating bar sets evaluateState, and the text
 * box and anonymity box supply the rest. Photos picked in PictureSelector reach selectList through
 * onActivityResult. Submitting with no photos saves at once; with photos it uploads first and
 * saves in returnUploadImagesData. A response code of "1000" opens the success page after 500 ms
 * and closes this screen.
 */
package com.company.muyanmall.ui.my.order.appraise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.OrderDetailsBean;
import com.company.muyanmall.ui.my.adapter.FullyGridLayoutManager;
import com.company.muyanmall.ui.my.adapter.GlideEngine;
import com.company.muyanmall.ui.my.adapter.GridImageAdapter;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description:评价界面
 */

public class EditAppraiseActivity extends BaseActivity<EditAppraisePresenter, EditAppraiseModel> implements EditAppraiseContract.View, RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.tv_describe_msg)
    TextView tvDescribeMsg;

    @BindView(R.id.rating_bar_describe)
    AppCompatRatingBar ratingBarDescribe;

    @BindView(R.id.cb_anonymity)
    CheckBox cb_anonymity;

    @BindView(R.id.et_appraise_info)
    EditText et_appraise_info;

    @BindView(R.id.img_goods)
    ImageView img_goods;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;

    /**
     * Shows selectList as a four-column grid with an add tile that opens the picker through
     * onAddPicClickListener.
     */
    private GridImageAdapter adapter;
    /**
     * Holds the images picked so far. Each picker result replaces the whole list, and submit,
     * preview and the picker's preselection all read this field.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the grid's add tile and the picker at four images.
     */
    private int maxSelectNum = 4;

    /**
     * Stays null until the rating bar lands on 1, 2 or 3 stars, which map to "3", "2" and "1".
     * Both save paths refuse to send while it is null.
     */
    private String evaluateState = null;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_appraise;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initAdapter();
        ratingBarDescribe.setOnRatingBarChangeListener(this);

        Intent intent = getIntent();
        // The "OrderBean" extra is required (PagerEnter.gotoEditAppraiseActivity puts it).
        OrderBean bean = (OrderBean) intent.getSerializableExtra("OrderBean");
        ImageLoaderUtils.display(mContext, img_goods, bean.getGoodsLogo());
        tv_goods_name.setText(bean.getGoodsName());
        // For attribute text "Red" and amount 2 the line reads "Red   x2".
        tv_goods_info.setText(bean.getAttributeRelation() + "   x" + bean.getAmount());
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // A tap for which isFastClick() returns true is ignored.
        if (isFastClick()) {
            return;
        }
        // Each chosen image is uploaded from its compressed path rather than its original path.
        List<File> list = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            list.add(new File(localMedia.getCompressPath()));
        }
        // Without images the review is checked and saved now. With images, the same checks run
        // only after the upload answers, in returnUploadImagesData.
        if (list.size() == 0) {
            String saveText = et_appraise_info.getText().toString();
            String saveAnonymity = cb_anonymity.isChecked() ? "1" : "0";
            Intent intent = getIntent();
            OrderBean mOrderBean = (OrderBean) intent.getSerializableExtra("OrderBean");
            // Rating is checked before text, so an empty form shows the rating prompt first; the
            // text prompt reuses the box's hint.
            if (evaluateState == null) {
                ToastUtils.showShort("请选择描述相符");
            } else if (saveText.isEmpty()) {
                ToastUtils.showShort(et_appraise_info.getHint().toString());
            } else {
                // The last argument carries uploaded image data and is null here because nothing
                // was uploaded. Anonymity is sent as "1" when the box is checked, otherwise "0".
                mPresenter.saveGoodsCommentRequest(String.valueOf(mOrderBean.getInventoryId()),
                        mOrderBean.getChildOrderId(), saveText, evaluateState, saveAnonymity, null);
            }
        } else {
            mPresenter.uploadImagesRequest(list);
        }
    }

    private void initAdapter() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.icon_add_image_default);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        // Tapping a thumbnail opens a full-screen preview of all chosen images starting at that
        // position; the size check skips this when nothing is chosen.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                PictureSelector.create(EditAppraiseActivity.this)
                        .setPictureStyle(getDefaultStyle())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Builds one style object used by both the gallery and the external preview, with a single
     * fixed color for the status and title bars.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle style = new PictureParameterStyle();
        style.isChangeStatusBarFontColor = false;
        style.isOpenCompletedNumStyle = false;
        style.isOpenCheckNumStyle = false;
        style.pictureStatusBarColor = Color.parseColor("#393a3e");
        style.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        style.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        style.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        style.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        style.pictureLeftBackIcon = R.drawable.picture_icon_back;
        style.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        style.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        style.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        style.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        style.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        style.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        style.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        style.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        style.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        style.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey_3e);
        style.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        style.pictureExternalPreviewGonePreviewDelete = true;
        return style;
    }

    /**
     * Opens the gallery for one to maxSelectNum images with the camera allowed, compression at
     * quality 80, and the current selectList preselected. The result comes back to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(EditAppraiseActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .setPictureStyle(EditAppraiseActivity.this.getDefaultStyle())
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .cameraFileName("")
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .isSingleDirectReturn(false)
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .compress(true)// 是否压缩 true or false
                    .compressQuality(80)// 图片压缩后输出质量
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量 默认100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this picker request changes the selection; a cancelled
        // pick leaves selectList as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            // The picker result replaces selectList rather than being appended to it.
            selectList = PictureSelector.obtainMultipleResult(data);
            // Logs each image's compressed, original, cropped and Android Q paths under an empty
            // tag.
            for (LocalMedia file : selectList) {
                Log.i("", "压缩---->" + file.getCompressPath());
                Log.i("", "原图---->" + file.getPath());
                Log.i("", "裁剪---->" + file.getCutPath());
                Log.i("", "Android Q 特有Path---->" + file.getAndroidQToPath());
            }
            // The grid is given the new list and redrawn in full.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        String message = "";
        // The cast drops any fraction, so 2.5 stars counts as 2 and picks "2".
        switch ((int) rating) {
            case 1:
                evaluateState = "3";
                message = "差评";
                break;
            case 2:
                evaluateState = "2";
                message = "中评";
                break;
            case 3:
                evaluateState = "1";
                message = "好评";
                break;
            // Any other value, such as 0, 4 or 5 stars, leaves evaluateState unchanged and sets
            // the label to an empty string.
            default:
                break;
        }
        // Only the describe bar updates the label, though evaluateState is set for any bar this
        // listener is attached to.
        if (ratingBar.getId() == R.id.rating_bar_describe) {
            tvDescribeMsg.setText(message);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnResponse(BaseResponse<Object> response) {
        // Only code "1000" goes on to the success page; any other code leaves the screen open with
        // nothing done here.
        if ("1000".equals(response.getCode())) {
            // After 500 ms it opens the success page with the item's goods id and closes this
            // screen.
            new Handler().postDelayed(() -> {

                Intent intent = getIntent();
                OrderBean mOrderBean = (OrderBean) intent.getSerializableExtra("OrderBean");
                PagerEnter.gotoEvaluationSuccessActivity(mContext, mOrderBean.getGoodsId());

                finish();
            }, 500);
        }
    }

    @Override
    public void returnUploadImagesData(String data) {
        // Runs once the upload answers. data is passed to the save call as its last argument,
        // after the same rating and text checks as the no-image path in onClickSubmit.
        String saveText = et_appraise_info.getText().toString();
        String saveAnonymity = cb_anonymity.isChecked() ? "1" : "0";
        Intent intent = getIntent();
        OrderBean mOrderBean = (OrderBean) intent.getSerializableExtra("OrderBean");
        if (evaluateState == null) {
            ToastUtils.showShort("请选择描述相符");
        } else if (saveText.isEmpty()) {
            ToastUtils.showShort(et_appraise_info.getHint().toString());
        } else {
            mPresenter.saveGoodsCommentRequest(String.valueOf(mOrderBean.getInventoryId()),
                    mOrderBean.getChildOrderId(), saveText, evaluateState, saveAnonymity, data);
        }
    }
}
