/*
 * Screen where a user asks to exchange a goods item from an order, optionally attaching up to four
 * photos. The item comes from the launching intent, and PictureSelector fills selectList, which
 * the image grid shows. On submit, the photos are compressed and uploaded through the presenter
 * first. The returned URL string then comes back through returnUploadImagesData and goes into the
 * after-sales request. With no photos, the request goes out straight away. A server code of "1000"
 * closes the screen with result 10000 after two seconds.
 */
package com.company.muyanmall.ui.my.order.sale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.company.muyanmall.ui.my.adapter.FullyGridLayoutManager;
import com.company.muyanmall.ui.my.adapter.GlideEngine;
import com.company.muyanmall.ui.my.adapter.GridImageAdapter;
import com.company.muyanmall.utils.ImageLoaderUtils;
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
 * description ：申请售后
 */
public class ApplyForExchangeGoodsActivity extends BaseActivity<ApplyForPresenter, ApplyForModel>
        implements ApplyForContract.View {


    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cargo_status)
    TextView tvCargoStatus;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    /**
     * Holds the free-text reason, which is the only required field the activity checks before
     * sending.
     */
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;

    private GridImageAdapter adapter;
    /**
     * Shared by the grid adapter, the picker (as preselected media) and submit. onActivityResult
     * replaces the list object instead of changing it in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Caps the picker and the grid adapter alike, so the add tile and the picker limit agree.
     */
    private int maxSelectNum = 4;
    private OrderBean orderBean;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_exchange_goods;
    }

    @Override
    public void initPresenter() {
        // Binds this activity as the View and the injected model into the presenter, which must
        // happen before any request method runs.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Needs the launching intent to carry a Serializable OrderBean under the key "OrderBean";
        // every later field read and the submit path depend on it.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("OrderBean");
        ImageLoaderUtils.display(mContext, imgGoods, orderBean.getGoodsLogo());
        tvGoodsName.setText(orderBean.getGoodsName());
        // For an attribute text "Red" and an amount of 2, this shows "Red   x2" (three spaces
        // before the x).
        tvGoodsInfo.setText(orderBean.getAttributeRelation() + "   x" + orderBean.getAmount());
        initAdapter();
    }

    private void initAdapter() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter draws an add tile with this icon and calls onAddPicClickListener when it is
        // tapped.
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.ic_add_image_sale);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Preview opens only when there are selected images, since openExternalPreview indexes
            // into selectList by position.
            if (selectList.size() > 0) {
                PictureSelector.create(ApplyForExchangeGoodsActivity.this)
                        .setPictureStyle(getDefaultStyle())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * 动态设置相册主题
     */
    private PictureParameterStyle getDefaultStyle() {
        // Built fresh on each call and used for both the gallery picker and the full-screen
        // preview, so both share the same colours and icons.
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
            // Passing selectList into selectionMedia makes the picker open with current picks
            // already checked, so its result is the full new selection. compress(true) matters
            // because submit reads each item's compressed path.
            PictureSelector.create(ApplyForExchangeGoodsActivity.this)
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
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks fall through, and the previous selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The result replaces the list object, so the adapter must be handed the new
                    // list before refreshing, or it keeps drawing the old one.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Logs each variant path of the picked media for debugging and has no
                        // effect on the selection.
                        Log.i("", "压缩---->" + media.getCompressPath());
                        Log.i("", "原图---->" + media.getPath());
                        Log.i("", "裁剪---->" + media.getCutPath());
                        Log.i("", "Android Q 特有Path---->" + media.getAndroidQToPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @OnClick({R.id.btn_back})
    void onClickBack() {
        // Asks for confirmation before leaving, so a half-filled form is not dropped by one tap.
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

    @OnClick({R.id.tv_submit})
    void onClickSubmit() {
        // Drops rapid repeat taps so one press does not send two uploads or requests.
        if (isFastClick()) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // Uses the compressed path, which the picker fills because compression is enabled when
            // opening the gallery.
            files.add(new File(media.getCompressPath()));
        }
        // With no photos, the request goes out directly with null certificates. Otherwise the
        // upload runs first, and insertAfterSalesRequest is reached later through
        // returnUploadImagesData. In that case the reason check happens only after the upload
        // returns.
        if(files.size()==0){
            insertAfterSalesRequest(null);
        }else {
            mPresenter.uploadImagesRequest(files);
        }

    }

    @Override
    public void returnData(BaseResponse<String> data) {
        // Shows the server message whatever the result code, so failures are reported through this
        // dialog too.
        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.FINISH)
                // 设置提示文本
                .setMessage(data.getMessage())
                .show();
        // Only the code "1000" counts as success. The 2000 ms delay leaves the dialog visible
        // before result 10000 is set and the screen closes.
        if ("1000".equals(data.getCode())) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    setResult(10000);
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public void returnUploadImagesData(String imageUrls) {
        // Continues the submit chain after a successful upload, passing the "#"-joined URLs as
        // certificates.
        insertAfterSalesRequest(imageUrls);
    }

    private void insertAfterSalesRequest(String imageUrls) {
        String childOrderId=orderBean.getChildOrderId();
        String reason = etRefundReason.getText().toString();
        // An empty reason stops the request with a toast. Spaces alone count as non-empty, since
        // the text is not trimmed.
        if (reason.isEmpty()) {
            ToastUtils.showShort("请说明原因");
            return;
        }
        // Exchange requests send type code 3, empty remark, contact and phone, and zero for price,
        // shipping money and return mode.
        mPresenter.insertAfterSalesRequest(childOrderId, imageUrls, "", 3, reason, "", "", 0, 0, 0);
    }
}
