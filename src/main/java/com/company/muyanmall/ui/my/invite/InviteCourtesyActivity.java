/*
 * Shows an invite screen built from share info the presenter loads: a pager of poster cards (one
 * per image, each with the nickname and a QR code), a drop-down popup under the rl_yqzn row, and a
 * background image. The register and pay buttons rewrite every card's message, refresh the pager
 * in place and open a share dialog for the selected card. myPosition links the two: the page
 * listener updates it and the buttons read it. Until returnShareInfoData runs, mBean, mCardAdapter
 * and dropDownDialog are null and the click handlers return early.
 */
package com.company.muyanmall.ui.my.invite;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.ShareInfoBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.QRCodeUtil;
import com.company.muyanmall.widget.dialog.CardItem;
import com.company.muyanmall.widget.dialog.CardPagerAdapterNew;
import com.company.muyanmall.widget.dialog.CardShareDialog;
import com.company.muyanmall.widget.dialog.DropDownDialog;
import com.company.muyanmall.widget.dialog.ShadowTransformerNew;

import java.util.ArrayList;

public class InviteCourtesyActivity extends BaseActivity<InviteCourtesyPresenter, InviteCourtesyModel> implements InviteCourtesyContract.View {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv_toolbar)
    RelativeLayout rvToolbar;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.img_log)
    ImageView imgLog;
    @BindView(R.id.rl_yqzn)
    RelativeLayout rlYqzn;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_xiala)
    ImageView ivXiala;
    /**
     * Share info from the last successful load; null until returnShareInfoData runs.
     */
    private ShareInfoBean mBean;
    private DropDownDialog dropDownDialog;
    private CardPagerAdapterNew mCardAdapter;
    private ShadowTransformerNew mCardShadowTransformer;
    /**
     * Index of the card the share dialog uses; starts at 1, is set to the pager's current item
     * after loading, then follows onPageSelected.
     */
    private int myPosition=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_courtesy;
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

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so getShareInfo can call back into
        // returnShareInfoData.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPresenter.getShareInfo();
    }

    @OnClick(R.id.btn_back)
    void onClickBack(){
        // Sets the application's index to 4 before opening the main activity, then closes this
        // screen.
        MainApplication.getApplication().setIndex(4);
        PagerEnter.gotoMainActivity(mContext);
        finish();
    }

    @OnClick(R.id.ll_invitation_record)
    void onClickLog(){
        PagerEnter.gotoMyFansActivity(mContext);
    }

    @OnClick(R.id.rl_yqzn)
    void onClickYqzn(){
        // The popup exists only after share info has loaded, so earlier taps do nothing.
        if(dropDownDialog==null){
            return;
        }
        if(dropDownDialog.isShowing()){
            dropDownDialog.dismiss();
        }else {
            // Switches the arrow to the collapse icon; the dismiss listener set in
            // returnShareInfoData switches it back.
            ivXiala.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shouqi));
            dropDownDialog.show(rlYqzn);
        }
    }
    @OnClick(R.id.btn_register)
    void onClickRegister(){
        if(mBean==null||mCardAdapter==null){
            return;
        }
        // setAdapter resets the pager's page, so the current item is saved here and restored after
        // the cards are rebound.
        int curPosition = viewPager.getCurrentItem();
        for (int i = 0; i < mCardAdapter.getCardItem().size(); i++) {
            mCardAdapter.getCardItem().get(i).setMessage("送你一天VIP特权");
        }
        // Rebinding the same adapter makes the pager redraw the cards with their new message.
        viewPager.setAdapter(mCardAdapter);
        viewPager.setCurrentItem(curPosition);
        shareDialog("我是"+mBean.getNickName(),"送你一天VIP特权",mBean.getShareRegisterUrl(),myPosition);
    }

    @OnClick(R.id.btn_pay)
    void onClickPay(){
        if(mBean==null||mCardAdapter==null){
            return;
        }
        // Same steps as onClickRegister, but with the pay message and the pay URL.
        int curPosition = viewPager.getCurrentItem();
        for (int i = 0; i < mCardAdapter.getCardItem().size(); i++) {
            mCardAdapter.getCardItem().get(i).setMessage("邀请你一起赚钱");
        }
        viewPager.setAdapter(mCardAdapter);
        viewPager.setCurrentItem(curPosition);
        shareDialog("我是"+mBean.getNickName(),"邀请你一起赚钱",mBean.getSharePayUrl(),myPosition);
    }

    private void shareDialog(String title,String text,String url,int position){
        // The QR code is drawn at size 500 for the given url; the dialog gets a single card built
        // from the image at position, not the whole pager.
        Bitmap mQRCode = QRCodeUtil.createQRCode(url, 500);
        ArrayList<CardItem> mData = new ArrayList<>();
        // A position outside the image list ends here without a dialog, e.g. myPosition still 1
        // when the image list is empty.
        if(position<0||position>=mBean.getImages().size()){
            return;
        }
        String bitmap = mBean.getImages().get(position);
        mData.add(new CardItem(bitmap, title,
                text,mQRCode));
        CardShareDialog.Builder builder =new CardShareDialog.Builder(InviteCourtesyActivity.this,mData);
        builder.show();
    }

    @Override
    public void returnShareInfoData(ShareInfoBean bean) {
        mBean=bean;

        // A new popup is created on each load, replacing any earlier one.
        dropDownDialog =new DropDownDialog(mContext,mBean);
        // 设置点击窗口外边窗口消失
        dropDownDialog.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        dropDownDialog.setFocusable(true);
        // 关闭时恢复下拉箭头
        dropDownDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivXiala.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
            }
        });
        // All cards start with the register message and share one QR code for the register URL;
        // the buttons change the message later.
        Bitmap mQRCode = QRCodeUtil.createQRCode(mBean.getShareRegisterUrl(), 500);

        ArrayList<CardItem> mData = new ArrayList<>();
        for (String item : mBean.getImages()) {
            mData.add(new CardItem(item, "我是"+mBean.getNickName(),
                    "送你一天VIP特权",mQRCode));
        }
        mCardAdapter = new CardPagerAdapterNew();
        for (CardItem item : mData) {
            mCardAdapter.addCardItem(item);
        }

         mCardShadowTransformer = new ShadowTransformerNew();
        viewPager.setAdapter(mCardAdapter);
        viewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps every card page alive, not only the neighbours of the current one.
        viewPager.setOffscreenPageLimit(mData.size());
        // With no images the method stops here, so no page listener is added and the background
        // image is not loaded.
        if(mData.size()==0){
            return;
        }
        // One image selects page 0; two or more select page 1, the second card.
        if(mData.size()==1){
            viewPager.setCurrentItem(0);
        }else {
            viewPager.setCurrentItem(1);
        }
        // The listener is attached after setCurrentItem, so the initial page has to be copied into
        // myPosition by hand.
        myPosition=viewPager.getCurrentItem();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                myPosition=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //背景图片
        ImageLoaderUtils.displayBigPhoto(this,imgBig,bean.getBgImgUrl());

    }

}
