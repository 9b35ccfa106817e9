/*
 * Shows one order line taken from the launching intent and lets the user file a return-and-refund
 * after-sales request with a reason and up to four photos. initView reads the OrderBean, works out
 * refundMoney from the member level, and fills in the goods header and the freight hint. Picked
 * photos come back through onActivityResult into selectList, which the grid adapter shows. On
 * submit, the request is sent at once when there are no photos; otherwise the compressed files are
 * uploaded first and returnUploadImagesData sends the request with the returned URLs. returnData
 * shows the server message and, on code "1000", closes with result 10000 after two seconds.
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
import com.company.muyanmall.MainApplication;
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
 * <p>描述：申请退货退款</p>
 */
public class ApplyForRefundGoodsActivity extends BaseActivity<ApplyForPresenter, ApplyForModel> implements ApplyForContract.View {

    /**
     * Grid of the picked photos, set up by initAdapter with the add-picture listener and icon.
     */
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cargo_status) TextView tvCargoStatus;
    @BindView(R.id.img_goods)       ImageView imgGoods;
    @BindView(R.id.tv_goods_name)   TextView tvGoodsName;
    @BindView(R.id.tv_goods_info)   TextView tvGoodsInfo;
    @BindView(R.id.tv_pay_from)     TextView tvPayFrom;
    @BindView(R.id.tv_price)        TextView tvPrice;
    @BindView(R.id.et_refund_reason) EditText etRefundReason;
    @BindView(R.id.tvFreight)        TextView tvFreight;

    /**
     * Order line read from the "OrderBean" extra in initView and used again when the request is
     * built.
     */
    private OrderBean orderBean;
    /**
     * Current photo selection. onActivityResult replaces the whole list, and it is handed to the
     * picker so that earlier picks stay selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap shared by the grid adapter and the picker.
     */
    private int maxSelectNum = 4;
    private GridImageAdapter adapter;
    /**
     * Amount sent with the request. It stays 0.00 when the member level is neither "1" nor "2".
     */
    private double refundMoney = 0.00;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_return_goods;
    }

    @Override
    public void initView() {
        // The intent must carry extras with a serializable OrderBean under "OrderBean"; otherwise
        // the calls below throw.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("OrderBean");
        ImageLoaderUtils.display(mContext, imgGoods, orderBean.getGoodsLogo());
        tvGoodsName.setText(orderBean.getGoodsName());
        tvGoodsInfo.setText(orderBean.getAttributeRelation() + "   x" + orderBean.getAmount());


        // Level "1" refunds at market price and level "2" at member price, each times the
        // quantity. For example, member price 12.50 × 3 gives 37.50.
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        if ("1".equals(memberLevelId)){
            refundMoney = orderBean.getMarketPrice() * orderBean.getAmount();
        }else if ("2".equals(memberLevelId)){
            refundMoney = orderBean.getMemberPrice() * orderBean.getAmount();
        }

        // Pay source 3 shows the amount as points, cut to an int (37.50 shows as 37). Every other
        // source shows yuan with two decimals (￥37.50).
        if (orderBean.getPayFrom() == 3){
            tvPayFrom.setText("退款积分:");
            tvPrice.setText(String.valueOf((int) refundMoney));
        }else {
            tvPayFrom.setText("退款金额:");
            tvPrice.setText("￥" + String.format("%.2f", refundMoney));
        }

        initAdapter();

        // Status 3 offers the full total including freight. Any other status subtracts freight, so
        // a total of 40.00 with freight 5.00 shows "最多 ¥35.00". This is display text only; the
        // request sends refundMoney.
        if (orderBean.getOrderStatus() == 3){
            tvFreight.setText("最多 ¥" + String.format("%.2f", orderBean.getTotalMoney()) + ", 含发货邮费 ¥" + String.format("%.2f", orderBean.getFreight()));
        }else {
            tvFreight.setText("最多 ¥" + String.format("%.2f", orderBean.getTotalMoney() - orderBean.getFreight()) + ", 已发货不退邮费");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Four-column grid over selectList with a cap of maxSelectNum. Tapping a photo opens a
     * full-screen preview of selectList starting at that position.
     */
    private void initAdapter(){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.ic_add_image_sale);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Preview only opens when at least one photo is picked.
            if (selectList.size() > 0) {
                PictureSelector.create(ApplyForRefundGoodsActivity.this)
                        .setPictureStyle(getDefaultStyle())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Dark status-bar and title-bar style for the picker and preview screens, built anew on every
     * call.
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
     * Opens the gallery and camera for 1 to maxSelectNum images, compressed at quality 80, with
     * the current selectList preselected. The result comes back to onActivityResult under request
     * code 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(ApplyForRefundGoodsActivity.this)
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

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList and the grid as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The result replaces the selection rather than adding to it. Earlier photos
                    // survive only because the picker was given them as its preselection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("", "压缩---->" + media.getCompressPath());
                        Log.i("", "原图---->" + media.getPath());
                        Log.i("", "裁剪---->" + media.getCutPath());
                        Log.i("", "Android Q 特有Path---->" + media.getAndroidQToPath());
                    }
                    // The adapter must get the new list object, because selectList no longer
                    // refers to the one set in initAdapter.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Leaving drops the typed reason and the photos, so it goes through a confirm dialog. Cancel
     * only closes the dialog.
     */
    @OnClick(R.id.btn_back)
    void onClickBack(){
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
                }).show();
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit(){
        // isFastClick filters rapid repeat taps so that one tap starts at most one upload or
        // request.
        if (isFastClick()){
            return;
        }

        // Uploads each photo's compressed path, which the picker produces because compress(true)
        // is set.
        List<File> list = new ArrayList<>();
        for (LocalMedia media : selectList){
            list.add(new File(media.getCompressPath()));
        }
        // With no photos the request goes out at once with null image URLs. Otherwise it continues
        // in returnUploadImagesData after the upload.
        if (list.size() == 0){
            insertAfterSalesRequest(null);
        }else {
            mPresenter.uploadImagesRequest(list);
        }


    }

    /**
     * The server message is shown whatever the outcome; only code "1000" closes the screen.
     */
    @Override
    public void returnData(BaseResponse<String> response) {

        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.FINISH)
                .setMessage(response.getMessage())
                .show();

        if ("1000".equals(response.getCode())){
            // After a 2000 ms delay the screen sets result code 10000 for its caller and then
            // finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(10000);
                    ApplyForRefundGoodsActivity.this.finish();
                }
            }, 2000);
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Continues the submit started in onClickSubmit, passing the uploaded image URLs as one
     * string.
     */
    @Override
    public void returnUploadImagesData(String imageUrls) {
        insertAfterSalesRequest(imageUrls);
    }

    /**
     * The reason check runs here, so with photos an empty reason is caught only after the upload
     * has finished.
     */
    private void insertAfterSalesRequest(String imageUrls){

        String childOrderId = orderBean.getChildOrderId();
        String cause = etRefundReason.getText().toString();

        if (cause.isEmpty()){
            ToastUtils.showShort("请说明原因");
            return;
        }

        // Sends the child order id, the image URLs, the reason and refundMoney, along with the
        // literal 2 and fixed empty and zero values.
        mPresenter.insertAfterSalesRequest(childOrderId, imageUrls, "", 2, cause, "", "", 0.00, refundMoney, 0);

    }
}
