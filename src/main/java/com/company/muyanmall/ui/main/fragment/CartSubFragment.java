/*
 * Shows one cart area, cash or points, chosen by the "areaId" argument, as a list of shops that
 * each hold goods rows with their own check state. Each start, each pull-to-refresh and each
 * deletion asks the presenter for the list; returnCartList swaps in the reply, rebuilds the
 * adapter and checks every row. The select-all box, row checks and the "cart_update" event all
 * lead to refreshMoneyNumber, which totals the checked rows by the user's member level. The
 * parent's "goto_sub_cart" event swaps the footer between checkout and delete buttons, and both
 * actions send inventory ids joined with "#".
 */
package com.company.muyanmall.ui.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseFragment;
import com.company.baseutils.Arith;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.CartGoodsItemBean;
import com.company.muyanmall.bean.CartShopItemBean;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.ui.main.adapter.cart.CartAdapter;
import com.company.muyanmall.ui.main.mvp.contract.CartContract;
import com.company.muyanmall.ui.main.mvp.model.CartModel;
import com.company.muyanmall.ui.main.mvp.presenter.CartPresenter;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 购物车子页面，按areaId区分：
 * 现金购物车
 * 积分购物车
 */
public class CartSubFragment extends BaseFragment<CartPresenter, CartModel> implements CartContract.View {

    /**
     * Shops of this area, replaced whole by returnCartList; the adapter, the totals and the id
     * lists all walk it as shop, then goods rows.
     */
    List<CartShopItemBean> mData = new ArrayList<>();
    CartAdapter cartAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView cart_recycleView;
    @BindView(R.id.tv_price_key)
    TextView tv_price_key;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_delete_all)
    TextView tv_delete_all;
    @BindView(R.id.cb_cart_all)
    CheckBox cb_cart_all;
    /**
     * Copy of the parent's edit flag, set only by the "goto_sub_cart" event.
     */
    private boolean isEditing;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cart_sub;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initSmartRefresh();
        initListener();

        // In edit mode the price, its label and the checkout button are hidden and the two delete
        // buttons shown; leaving edit mode does the reverse.
        mRxManager.on("goto_sub_cart", o -> {
            isEditing = (boolean) o;
            tv_price_key.setVisibility(isEditing ? View.GONE : View.VISIBLE);
            tv_price.setVisibility(isEditing ? View.GONE : View.VISIBLE);
            tv_submit.setVisibility(isEditing ? View.GONE : View.VISIBLE);
            tv_delete.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            tv_delete_all.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        });

    }

    private void initListener() {
        // Pushes the box's state down to every shop and goods row, redraws the list and
        // recalculates the total, so checking it selects the whole area and unchecking clears it.
        cb_cart_all.setOnClickListener(view -> {
            cb_cart_all.setChecked(cb_cart_all.isChecked());
            //子条目同步
            for (CartShopItemBean itemBean : mData) {
                itemBean.setChecked(cb_cart_all.isChecked());
                List<CartGoodsItemBean> mAppCartGoodsList = itemBean.getAppCartGoodsList();
                for (CartGoodsItemBean goodsItemBean : mAppCartGoodsList) {
                    goodsItemBean.setChecked(cb_cart_all.isChecked());
                }
            }
            if (cartAdapter != null) {
                cartAdapter.notifyDataSetChanged();
            }
            refreshMoneyNumber();
        });
        tv_submit.setOnClickListener(view -> {
            if (isFastClick()) return;
            // An empty buffer means no row is checked, so nothing is submitted and a toast asks
            // for a selection.
            StringBuffer ids = getCartList();
            if (!TextUtils.isEmpty(ids)) {
                String areaId = getArguments().getString("areaId");
                //结算
                PagerEnter.gotoGoodsConfirmOrderActivity(getContext(), ids.toString(), "0", Integer.parseInt(areaId));
            } else {
                ToastUtils.showLong("请选择要结算商品");
            }
        });

        tv_delete.setOnClickListener(view -> {
            if (isFastClick()) return;
            // Deletes only checked rows, and only after the user confirms; the server's reply
            // arrives in returnDelCartInfo.
            StringBuffer ids = getCartList();
            if (!TextUtils.isEmpty(ids)) {
                //删除
                new MessageDialog.Builder(getActivity())
                        .setMessage("确定要删除吗?")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                mPresenter.delCartInfo(ids.toString());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

            } else {
                ToastUtils.showLong("请选择要删除的商品");
            }
        });
        tv_delete_all.setOnClickListener(view -> {
            if (isFastClick()) return;
            // Collects every row whatever its check state, so confirming empties this area's cart;
            // an empty cart gives an empty buffer and the toast instead.
            StringBuffer ids = getAllCartList();
            if (!TextUtils.isEmpty(ids)) {

                new MessageDialog.Builder(getActivity())
                        .setMessage("确认将所选商品删除吗？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel("我再想想")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                mPresenter.delCartInfo(ids.toString());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            } else {
                ToastUtils.showLong("请选择要删除的商品");
            }
        });
    }

    /**
     * Appends each checked row's inventory id followed by "#", shop by shop; checked ids 7 and 9
     * give "7#9#", and with nothing checked the result is empty.
     */
    private StringBuffer getCartList() {
        //遍历取到所有选中的子条目
        StringBuffer stringBuffer = new StringBuffer();
        for (CartShopItemBean itemBean : mData) {
            List<CartGoodsItemBean> mAppCartGoodsList = itemBean.getAppCartGoodsList();
            for (CartGoodsItemBean goodsItemBean : mAppCartGoodsList) {
                if (goodsItemBean.isChecked()) {
                    stringBuffer.append(goodsItemBean.getInventoryId());
                    stringBuffer.append("#");
                }
            }
        }
        return stringBuffer;
    }

    /**
     * Same format as getCartList but ignores check state, so every row's id is included.
     */
    private StringBuffer getAllCartList() {
        //遍历取到所有子条目
        StringBuffer stringBuffer = new StringBuffer();
        for (CartShopItemBean itemBean : mData) {
            List<CartGoodsItemBean> mAppCartGoodsList = itemBean.getAppCartGoodsList();
            for (CartGoodsItemBean goodsItemBean : mAppCartGoodsList) {
                stringBuffer.append(goodsItemBean.getInventoryId());
                stringBuffer.append("#");
            }
        }
        return stringBuffer;
    }


    @Override
    protected void initData() {
        // The event carries a map of "amount" and "inventoryId" strings; the new amount goes to
        // the presenter and the footer total is recomputed from mData at once, without waiting for
        // the reply.
        mRxManager.on("cart_update", o -> {
            Map<String, String> map = (Map<String, String>) o;
            String amount = map.get("amount");
            String inventoryId = map.get("inventoryId");
            //只更新了数量
            mPresenter.updateCartInsertAmount(inventoryId, amount);
            refreshMoneyNumber();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the page reloads the cart; selectAll here resets
        // the footer and returns early while cartAdapter is still null.
        String areaId = getArguments().getString("areaId");
        mPresenter.getCartList(areaId);
        selectAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
    }

    private void initAdapter() {
        // A new adapter is built over the current mData each time a list arrives; a change to a
        // row's check state calls back into refreshCB.
        cartAdapter = new CartAdapter(R.layout.item_cart);
        cartAdapter.setNewData(mData);
        cart_recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        cart_recycleView.setNestedScrollingEnabled(false);
        cart_recycleView.setAdapter(cartAdapter);
        cartAdapter.setRefreshCheckInterface(() -> refreshCB());
    }

    //根据子条目的选中状态刷新全选框
    private void refreshCB() {
        // Starts true and stops at the first unchecked row, so the box ends up checked only when
        // every row is checked; an empty list leaves it checked.
        boolean checked = true;
        for (CartShopItemBean itemBean : mData) {
            List<CartGoodsItemBean> mAppCartGoodsList = itemBean.getAppCartGoodsList();
            for (CartGoodsItemBean goodsItemBean : mAppCartGoodsList) {
                if (!goodsItemBean.isChecked()) {
                    checked = false;
                    break;
                }
            }
            if (!checked) {
                break;
            }
        }
        cb_cart_all.setChecked(checked);
        //刷新数据
        refreshMoneyNumber();
    }

    /**
     * 计算总价钱
     */
    private void refreshMoneyNumber() {
        //每次计算价钱的时候判一次自己是什么等级的用户
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        // Level "1" prices checked rows at market price and level "2" at member price; any other
        // level skips both loops, leaving a total of 0 and a count of 0. Example: checked rows at
        // 12.5 × 2 and 3 × 1 give price 28.0 and count 3, shown as ￥28.00 in area 1; area 2 casts
        // the total to int, so 28.7 would show as 积分28.
        double price = 0.0;
        // Sums the amounts of the checked rows, not the number of rows, so two units of one item
        // count as 2.
        int count = 0;
        int areaId = Integer.parseInt(getArguments().getString("areaId"));
        if ("1".equals(memberLevelId)) {
            //遍历取到所有子条目
            for (CartShopItemBean itemBean : mData) {
                List<CartGoodsItemBean> mAppCartGoodsList = itemBean.getAppCartGoodsList();
                for (CartGoodsItemBean goodsItemBean : mAppCartGoodsList) {
                    if (goodsItemBean.isChecked()) {
                        count += goodsItemBean.getAmount();
                        //普通用户按照市场价计算价钱
                        price = Arith.add(price, Arith.mul(goodsItemBean.getMarketPrice(), goodsItemBean.getAmount()));
                        // areaId is taken from the last checked row. With nothing checked it is
                        // this cart's own area, which shows its empty total.
                        areaId = goodsItemBean.getAreaId();
                    }
                }
            }
        } else if ("2".equals(memberLevelId)) {
            //遍历取到所有子条目
            for (CartShopItemBean itemBean : mData) {
                List<CartGoodsItemBean> mAppCartGoodsList = itemBean.getAppCartGoodsList();
                for (CartGoodsItemBean goodsItemBean : mAppCartGoodsList) {
                    if (goodsItemBean.isChecked()) {
                        count += goodsItemBean.getAmount();
                        //会员用户按照会员价计算价钱
                        price = Arith.add(price, Arith.mul(goodsItemBean.getMemberPrice(), goodsItemBean.getAmount()));
                        areaId = goodsItemBean.getAreaId();
                    }
                }
            }
        }
        //根据areaId显示商品的价钱类型
        if (areaId == 1) {
            //现金购物车
            tv_price.setText("￥" + String.format("%.2f", price));
        } else if (areaId == 2) {
            //积分购物车
            tv_price.setText("积分" + (int) price);
        }
        tv_submit.setText("结算(" + count + ")");
    }

    private void selectAll() {
        // Puts the footer back into checkout mode with zero totals before anything is checked, so
        // it is consistent even before any data has arrived.
        tv_price.setText("￥0.0");
        tv_submit.setText("结算(" + 0 + ")");
        cb_cart_all.setChecked(true);
        tv_price_key.setVisibility(View.VISIBLE);
        tv_price.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
        tv_delete.setVisibility(View.GONE);
        tv_delete_all.setVisibility(View.GONE);
        if (cartAdapter == null || mData == null) return;
        //遍历取到所有子条目
        for (CartShopItemBean itemBean : mData) {
            // Checks every shop and goods row, then redraws and totals them, so each freshly
            // loaded list starts fully selected.
            itemBean.setChecked(cb_cart_all.isChecked());
            List<CartGoodsItemBean> mAppCartGoodsList = itemBean.getAppCartGoodsList();
            for (CartGoodsItemBean goodsItemBean : mAppCartGoodsList) {
                goodsItemBean.setChecked(cb_cart_all.isChecked());
            }
        }
        cartAdapter.notifyDataSetChanged();
        refreshMoneyNumber();
    }

    private void initSmartRefresh() {
        // Keeps the list usable while a refresh runs; each pull asks the presenter for this area's
        // list again.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            String areaId = getArguments().getString("areaId");
            mPresenter.getCartList(areaId);
        });
    }

    @Override
    public void returnAddCartInfo(String data) {

    }

    @Override
    public void returnCartList(List<CartShopItemBean> data) {
        // Replaces the data whole, then rebuilds the adapter and reselects all rows before closing
        // the refresh indicator.
        mData = data;
        initAdapter();
        selectAll();
        refreshLayout.finishRefresh();
    }

    @Override
    public void returnGenerationOrder(ConfimOrderBean data) {

    }

    @Override
    public void returnDelCartInfo(String data) {
        // Shows the server's reply text, then reloads this area so the deleted rows disappear and
        // the remaining ones come back all checked.
        ToastUtils.showLong(data);
        String areaId = getArguments().getString("areaId");
        mPresenter.getCartList(areaId);
    }

    @Override
    public void returnUpdateCartInsertAmount(String data) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors also close the refresh indicator, so a failed pull does not keep spinning.
        refreshLayout.finishRefresh();
    }
}
