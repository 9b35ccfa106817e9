/*
 * Shows the ordered goods passed in under "OrderBean" and lets the user choose an after-sales
 * path. Each option opens a PagerEnter screen with the same OrderBean: no-need opens the refund
 * form, the refund row opens the return-and-refund form, and the barter row opens the exchange
 * form. When any result comes back, the screen posts "order_list_update" and closes without an
 * animation.
 */
package com.company.muyanmall.ui.my.order.sale;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;

/**
 * <p>描述：服务方式</p>
 */
public class ServiceTypeActivity extends BaseActivity {

    @BindView(R.id.img_goods)     ImageView imgGoods;
    @BindView(R.id.tv_goods_name) TextView tvGoodsName;
    @BindView(R.id.tv_goods_info) TextView tvGoodsInfo;

    private OrderBean orderBean;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_type;
    }

    @Override
    public void initView() {
        // The intent must carry extras with a serializable OrderBean under "OrderBean"; otherwise
        // this throws.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("OrderBean");
        ImageLoaderUtils.display(mContext, imgGoods, orderBean.getGoodsLogo());
        tvGoodsName.setText(orderBean.getGoodsName());
        tvGoodsInfo.setText(orderBean.getAttributeRelation() + "   x" + orderBean.getAmount());
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_back)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.tv_no_need)
    void onClickNoNeed(){
        PagerEnter.gotoApplyForRefundActivity(mContext, orderBean);
    }

    @OnClick(R.id.ll_refund)
    void onClickRefund(){
        PagerEnter.gotoApplyForRefundGoodsActivity(mContext, orderBean);
    }

    @OnClick(R.id.ll_barter)
    void onClickBarter(){
        PagerEnter.gotoApplyForExchangeGoodsActivity(mContext, orderBean);
    }

    /**
     * Runs for any request and result code, including a cancel. It asks for the order list to
     * refresh, then finishes with no transition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRxManager.post("order_list_update",null);
        finish();
        overridePendingTransition(0,0);
    }
}
