/*
 * Collects an after-sales refund request for one order item. It shows the item passed in the
 * launching Intent, works out the refund amount or points, and lets the user pick the
 * goods-received status and up to four photos before submitting through the presenter. When photos
 * exist, submission runs in two steps: onClickSubmit hands the compressed files to
 * uploadImagesRequest, and returnUploadImagesData later passes the returned URL string to
 * insertAfterSalesRequest. With no photos, that second step runs at once with null. The submitting
 * flag blocks repeat submissions from the first step until a validation failure, a non-1000
 * response code or showErrorTip clears it.
 */
package com.company.muyanmall.ui.my.order.sale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.company.muyanmall.widget.dialog.SargoStatusDialog;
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
 * View side of the apply-for contract; presenter callbacks such as returnData and
 * returnUploadImagesData land here.
 */
public class ApplyForRefundActivity extends BaseActivity<ApplyForPresenter, ApplyForModel> implements ApplyForContract.View {

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; the upload and insert calls made through
        // mPresenter below depend on this wiring.
        mPresenter.setVM(this, mModel);
    }


    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.tv_cargo_status)
    TextView tvCargoStatus;

    @BindView(R.id.ll_cargo_status)
    LinearLayoutCompat ll_cargo_status;

    @BindView(R.id.img_goods)
    ImageView imgGoods;//商品图片

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;//商品名称

    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;//商品信息

    @BindView(R.id.tv_pay_from)
    TextView tvPayFrom;// "退款金额:"

    @BindView(R.id.tvFreight)
    TextView tvFreight;//运费信息

    @BindView(R.id.tv_price)
    TextView tvPrice;//退款金额或积分

    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;//退款原因

    private GridImageAdapter adapter;

    /**
     * Current photo picks; passed to the picker as preselected media and replaced wholesale by the
     * picker result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 4;//图片最多数量

    private OrderBean orderBean;

    /**
     * Stays 0 until the user picks a status or order status 3 forces it to 2;
     * insertAfterSalesRequest refuses to submit while it is 0.
     */
    private int receivedStatus = 0;//0-默认  1-已收到 2-未收到

    /**
     * Sent as the refund amount. In points mode it holds unit price times quantity; for other pay
     * sources it holds total minus freight.
     */
    private double refundMoney = 0;//退款金额

    private boolean submitting = false;//提交中


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    public void initView() {
        // The launching Intent must carry a serializable OrderBean under this key; every value
        // shown on this screen is read from it.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("OrderBean");
        ImageLoaderUtils.display(mContext, imgGoods, orderBean.getGoodsLogo());
        tvGoodsName.setText(orderBean.getGoodsName());
        tvGoodsInfo.setText(orderBean.getAttributeRelation() + "   x" + orderBean.getAmount());

        //按用户身份取单价计算退款金额
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();

        // The unit price depends on member level: "1" uses market price and "2" uses member price,
        // and any other level leaves refundMoney at 0. For example, member price 12.5 and amount 2
        // give 25.0.
        if ("1".equals(memberLevelId)) {
            refundMoney = orderBean.getMarketPrice() * orderBean.getAmount();
        } else if ("2".equals(memberLevelId)) {
            refundMoney = orderBean.getMemberPrice() * orderBean.getAmount();
        }

        //payFrom 为 3 时退还积分
        if (orderBean.getPayFrom() == 3) {
            tvPayFrom.setText("退款积分:");
            // Points are shown as the int truncation of the level-based figure, so 25.9 displays
            // as 25.
            tvPrice.setText(String.valueOf((int) (refundMoney)));
        } else {
            // Other pay sources discard the level-based figure. For example, total 58.00 and
            // freight 8.00 give a refund of 50.00, shown as ￥50.00.
            refundMoney = orderBean.getTotalMoney() - orderBean.getFreight();
            tvPayFrom.setText("退款金额:");
            tvPrice.setText("￥" + String.format("%.2f", (orderBean.getTotalMoney() - orderBean.getFreight())));
        }

        initAdapter();

        // With order status 3 the cargo status is fixed at 2 and no click listener is installed,
        // so the row cannot be changed.
        if (orderBean.getOrderStatus() == 3) {    //未发货，货物状态固定为未收到货
            tvCargoStatus.setText("未收到货");
            receivedStatus = 2;
            tvCargoStatus.setTextColor(getResources().getColor(R.color.mFF333333));

        } else { //可选择货物状态
            ll_cargo_status.setOnClickListener(view -> {
                new SargoStatusDialog.Builder(this).setListener((view1, status) -> {
                    // The dialog reports 1 for received and 2 for not received. Any other value
                    // shows the not-received label but leaves receivedStatus unchanged, so an
                    // earlier choice, or 0, remains in force.
                    String statusText = "未收到货";
                    switch (status) {
                        case 1:
                            statusText = "已收到货";
                            receivedStatus = status;
                            break;
                        case 2:
                            receivedStatus = status;
                            break;
                        default:
                            break;
                    }
                    tvCargoStatus.setText(statusText);
                    tvCargoStatus.setTextColor(getResources().getColor(R.color.mFF333333));
                })
                        .show();
            });
        }

        // This text only describes the cap; refundMoney is not changed here.
        if (orderBean.getOrderStatus() == 3) {    //未发货 运费可退
            tvFreight.setText("最多 ¥" + String.format("%.2f", orderBean.getTotalMoney()) + ", 含发货邮费 ¥" + String.format("%.2f", orderBean.getFreight()));
        } else {    //已发货 运费不退
            tvFreight.setText("最多 ¥" + String.format("%.2f", (orderBean.getTotalMoney() - orderBean.getFreight())) + ", 已发货不退邮费");
        }
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Four columns, matching the picker's imageSpanCount of 4.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The adapter is given the same selectList instance; its add tile runs
        // onAddPicClickListener, and it allows at most maxSelectNum images.
        adapter = new GridImageAdapter(this, onAddPicClickListener, R.mipmap.ic_add_image_sale);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Preview only opens when photos exist, starting at the tapped position within
            // selectList.
            if (selectList.size() > 0) {
                PictureSelector.create(this)
                        .setPictureStyle(getDefaultStyle())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }


    /**
     * Opens the gallery for images only, with current picks preselected. Each image is compressed
     * at quality 80 so that onClickSubmit has a getCompressPath file to upload, and the result
     * returns to onActivityResult under request code 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        //打开图库
        PictureSelector.create(this)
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
    };


    /**
     * 设置相册、相机界面UI（包含头部标题栏、底部导航栏、背景色、图片列表界面几部分）
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        //图库顶部背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        //相册标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        //相册展开和折叠的箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        //相册文件夹勾选样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        //相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        //标题颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //取消按钮颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //图片列表每一项选中的样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        //已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        //相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        //图片列表底部预览字体色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        //图片列表底部不可预览字体色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        //图片列表底部已完成字体色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        //图片列表底部未完成字体色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        //预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey_3e);
        //外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        //外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        return mPictureParameterStyle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the previous picks in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: //图片选择结果回调
                    // This assigns a new list to the field, so the adapter must be given it again
                    // before the refresh, or it would keep showing the old list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        Log.i("", "压缩---->" + localMedia.getCompressPath());
                        Log.i("", "原图---->" + localMedia.getPath());
                        Log.i("", "裁剪---->" + localMedia.getCutPath());
                        Log.i("", "Android Q 特有Path---->" + localMedia.getAndroidQToPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * 点击返回
     */
    @OnClick(R.id.btn_back)
    void onClickBack() {
        // Asks for confirmation before leaving so the typed reason and photos are not lost to a
        // stray tap; cancel simply closes the dialog.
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

    /**
     * 提交申请
     */
    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // The flag is raised here and cleared only on a failure path or a non-success response, so
        // after success it stays set until the activity finishes.
        if (isFastClick() || submitting) return;
        submitting = true;

        List<File> files = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // Uses the compressed path, which the picker fills because compression was enabled
            // when it was opened.
            files.add(new File(media.getCompressPath()));
        }

        // With no photos the upload is skipped and validation runs at once with null URLs;
        // otherwise validation waits for returnUploadImagesData.
        if (files.size() == 0) {
            insertAfterSalesRequest(null);
        } else {
            mPresenter.uploadImagesRequest(files);
        }
    }


    @Override
    public void returnData(BaseResponse<String> response) {
        // The server message is shown for any outcome; only code "1000" is treated as success.
        new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.FINISH)
                .setMessage(response.getMessage())
                .show();
        if ("1000".equals(response.getCode())) {
            //延时两秒执行
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Result code 10000 tells the caller the request went through; the two-second
                    // delay keeps the toast dialog visible before the screen closes.
                    setResult(10000);
                    finish();
                }
            }, 2000);
        } else {
            // Any other code unlocks submission so the user can try again.
            submitting = false;
        }
    }

    @Override
    public void returnUploadImagesData(String imageUrls) {
        // Second step of a photo submission: the uploaded URL string is passed through unchanged.
        insertAfterSalesRequest(imageUrls);
    }

    private void insertAfterSalesRequest(String imageUrls) {

        String orderChildId = orderBean.getChildOrderId();
        String explain = etRefundReason.getText().toString();

        // These checks run here rather than in onClickSubmit, so with photos they happen after the
        // upload has returned. Each failure clears submitting so the user can retry.
        if (receivedStatus == 0) {
            ToastUtils.showShort("请选择货物状态");
            submitting = false;
            return;
        }

        if (explain.isEmpty()) {
            ToastUtils.showShort("请说明原因");
            submitting = false;
            return;
        }

        // Positional arguments, in order: child order id, image URLs (null when there are no
        // photos), empty string, fixed 1, reason, two empty strings, 0.0, refund amount and
        // received status.
        mPresenter.insertAfterSalesRequest(orderChildId, imageUrls, "", 1, explain, "",
                "", 0.0, refundMoney, receivedStatus);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Clears the lock on any reported error so the user can submit again.
        submitting = false;
    }
}
