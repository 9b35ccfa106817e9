/*
 * Shows the user's earnings total and a list of earning records, both from one request made in
 * initData, with no presenter. The request is built inline from the stored user id and token,
 * subscribed on an IO thread and observed on the main thread. Its Subscription is kept so
 * onDestroy can cancel it. The list adapter is created only when a reply arrives.
 */
package com.company.muyanmall.ui.my.extend;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.company.base.BaseActivity;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EarningBean;
import com.company.muyanmall.utils.DividerItemDecoration;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfitActivity extends BaseActivity {
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private ProfitAdapter adapter;
    private Subscription earningSubscription;

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit;
    }

    @Override
    public void initData() {
        earningSubscription = Api.getDefault(1)
                .getMyEarning(ApiConstant.getUserId(), ApiConstant.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<EarningBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<EarningBean> response) {
                        // Only a response whose code is the string "1000" updates the screen.
                        // Within it, a non-null body always sets the total, and a null list just
                        // leaves the recycler without an adapter.
                        if ("1000".equals(response.getCode())) {
                            EarningBean bean = response.getResultObject();
                            if (bean != null) {
                                tvIntegral.setText(bean.getMyEarning());
                                List<EarningBean.EarningVolistBean> list = bean.getEarningVolist();
                                if (list != null)
                                    initAdapter(list);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.e(message);
                    }
                });
    }

    /**
     * Cancels a request still in flight so its callbacks cannot touch views after the activity is
     * gone. The isUnsubscribed check skips a subscription that has already finished.
     */
    @Override
    protected void onDestroy() {
        if (earningSubscription != null && !earningSubscription.isUnsubscribed()) {
            earningSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    /**
     * Builds the adapter around the received list and installs it with the same vertical layout
     * and divider settings as the team list.
     */
    private void initAdapter(List<EarningBean.EarningVolistBean> list) {
        adapter = new ProfitAdapter(R.layout.item_profit);
        adapter.setNewData(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2, R.color.mF6F6F6));
    }
}
