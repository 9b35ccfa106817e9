/*
 * Shows one shop's profile. initData reads the shopId extra and asks StorePresenter for shop info,
 * and returnShopInfoData fills the logo, name, count, level badge, management-type label, rating
 * bars and text fields from the returned bean. The fields are injected through @BindView, so they
 * hold views only between binding and unbind. The favorites checkbox gets its listener only after
 * its checked state is restored from the bean, and from then on a toggle calls the presenter's
 * save or delete. The other view callbacks are left empty.
 */
package com.company.muyanmall.ui.store;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ShopGoodsBean;
import com.company.muyanmall.bean.ShopGoodsDetailsBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

public class StoreDetailsActivity extends BaseActivity<StorePresenter, StoreModel> implements StoreContract.View {

    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_management_type)
    TextView tvManagementType;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.cb_favorites)
    CheckBox cbFavorites;
    @BindView(R.id.cb_un_favorites)
    CheckBox cbUnFavorites;
    @BindView(R.id.rating_bar_describe)
    AppCompatRatingBar ratingBarDescribe;
    @BindView(R.id.rating_bar_service)
    AppCompatRatingBar ratingBarService;
    @BindView(R.id.rating_bar_logistics)
    AppCompatRatingBar ratingBarLogistics;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_management_type_info)
    TextView tvManagementTypeInfo;
    @BindView(R.id.tv_shop_intro)
    TextView tvShopIntro;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_details;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which needs both for the request sent
        // from initData.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra must be a decimal integer string such as "12", because Integer.parseInt throws
        // NumberFormatException for null or any other text.
        String shopId = intent.getStringExtra("shopId");
        mPresenter.getShopInfoRequest(Integer.parseInt(shopId));
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.cb_un_favorites)
    void onClickFavorites() {
        // The guest placeholder sends the user to password login instead of changing a favorite,
        // because the real checkbox stays hidden while getUser_2() returns null.
        PagerEnter.gotoPasswordLoginActivity(mContext);
    }

    @Override
    public void returnShopGoodsData(ShopGoodsBean bean) {

    }

    @Override
    public void returnSaveData(BaseResponse<String> bean) {

    }

    @Override
    public void returnDeleteData(BaseResponse<String> bean) {

    }

    @Override
    public void returnMessage(String msg) {

    }

    @Override
    public void returnShopInfoData(ShopGoodsDetailsBean bean) {
        ImageLoaderUtils.display(mContext, imgShopLogo, bean.getShopLogo());
        tvSubtitle.setText(bean.getShopName());
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id instead of showing the number.
        tvCount.setText(String.valueOf(bean.getCount()));
        // Guests see a placeholder checkbox that leads to login instead of the favorites toggle
        if (MainApplication.getApplication().getUser_2() ==null){
            cbFavorites.setEnabled(false);
            cbFavorites.setVisibility(View.GONE);
            cbUnFavorites.setVisibility(View.VISIBLE);

        }else {
            cbFavorites.setEnabled(true);
            cbFavorites.setVisibility(View.VISIBLE);
            cbUnFavorites.setVisibility(View.GONE);
        }
        // Level 0 hides the crown image and shows the plain label, while 1 and 2 pick crown icons
        // a and b. Any other value leaves imgLevel and tvLevel as the layout set them.
        switch (bean.getLevel()) {
            case 0:
                imgLevel.setVisibility(View.GONE);
                tvLevel.setText("普通");
                break;
            case 1:
                imgLevel.setImageResource(R.mipmap.icon_crown_a);
                tvLevel.setText("蓝冠");
                break;
            case 2:
                imgLevel.setImageResource(R.mipmap.icon_crown_b);
                tvLevel.setText("金冠");
                break;
            default:
                break;
        }
        // Calling equals on the constant keeps a null management type from throwing; in that case
        // no branch matches, and tvManagementType and imgType keep their layout values. The last
        // two branches set the same label and icon.
        if ("个人".equals(bean.getManagementType())) {
            tvManagementType.setText("手艺人店铺");
            imgType.setImageResource(R.mipmap.icon_qi_a);
        } else if ("个体工商户".equals(bean.getManagementType())) {
            tvManagementType.setText("企业店铺");
            imgType.setImageResource(R.mipmap.icon_qi_b);
        } else if ("企业".equals(bean.getManagementType())) {
            tvManagementType.setText("企业店铺");
            imgType.setImageResource(R.mipmap.icon_qi_b);
        }
        // An isFavorites value other than 0 or 1 leaves the checkbox in whatever state it already
        // has.
        if (bean.getIsFavorites() ==0){
            cbFavorites.setChecked(false);
        }else if (bean.getIsFavorites() ==1){
            cbFavorites.setChecked(true);
        }
        // The listener is registered after the state above because setChecked fires a registered
        // OnCheckedChangeListener, and the restored state must not send a save or delete. Save
        // takes the int shop id, while delete takes it as a string for its ids parameter.
        cbFavorites.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                mPresenter.shopFavoritesSaveRequest(bean.getShopId());
            }else {
                mPresenter.shopFavoritesDeleteRequest(String.valueOf(bean.getShopId()));
            }
        });
        // Each score string must parse as a float, so "4.5" shows four and a half stars, and
        // Float.parseFloat throws on null or non-numeric text.
        ratingBarDescribe.setRating(Float.parseFloat(bean.getDescribeScore()));
        ratingBarService.setRating(Float.parseFloat(bean.getServiceScore()));
        ratingBarLogistics.setRating(Float.parseFloat(bean.getLogisticsScore()));
        // This shows the raw management type, while tvManagementType above shows the label mapped
        // from it.
        tvManagementTypeInfo.setText(bean.getManagementType());
        tvShopIntro.setText(bean.getShopIntro());
        tvShopAddress.setText(bean.getShopAddress());
        tvCreateTime.setText(bean.getCreateTime());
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
}
