/*
 * Shows the shipping trace of one sub-order. initData reads the "childOrderId" extra and fires one
 * request with the stored user id and token; the work runs on the io scheduler and results arrive
 * on the main thread. A "1000" response fills the logistics company and express number views and,
 * when trace entries exist, builds a list adapter for them. The copy button puts the express
 * number currently shown onto the clipboard, and the back button closes the screen. No presenter
 * is used; the Rx chain is built directly here.
 */
package com.company.muyanmall.ui.my.order.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.baseutils.L;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.LogisticsInfoBean;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物流信息
 */
public class LogisticsInfoActivity extends BaseActivity {

    /**
     * These fields are filled by LogisticsInfoActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;        //物流公司
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;           //快递编号
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Stays null until a trace list arrives, and is replaced on each load.
     */
    private LogisticsInfoAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_info;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // A missing extra gives null, which is passed to the request as is.
        String orderId = getIntent().getStringExtra("childOrderId");

        initLoadData(orderId);
    }

    @Override
    public void initView() {

    }

    //加载信息
    private void initLoadData(String orderId) {
        // Callbacks update views, so results are observed on the main thread while the request
        // itself runs on the io scheduler.
        Api.getDefault(1).getLogisticsData(ApiConstant.getUserId(), ApiConstant.getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<LogisticsInfoBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<LogisticsInfoBean> response) {
                        // Any other code, or a null result, leaves the text views and list
                        // untouched and shows no message.
                        if ("1000".equals(response.getCode())) {
                            LogisticsInfoBean result = response.getResultObject();

                            if (result != null) {
                                tvLogisticsCompany.setText(result.getLogisticsCompany());
                                tvExpressNumber.setText(result.getExpressNumber());

                                List<LogisticsInfoBean.TraceVoBean> traceVoList = result.getTraceVo();
                                // With no trace list the RecyclerView is left without an adapter
                                // rather than given null data.
                                if (traceVoList != null) {
                                    initAdapter(traceVoList);
                                }
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors are only logged; the user sees no tip.
                        L.loge(message);
                    }
                })
        ;

    }

    @OnClick({R.id.btn_back})
    void onClickBack() {
        finish();
    }

    //复制
    @OnClick({R.id.tv_copy})
    void onClickCopy() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the view shows at tap time, so before the data loads it copies the
        // layout's initial text.
        ClipData mClipData = ClipData.newPlainText("Label", tvExpressNumber.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showLong("已复制");
    }


    //调用物流信息
    private void initAdapter(List<LogisticsInfoBean.TraceVoBean> traceVoList) {
        // Each call builds a fresh adapter, so earlier data is dropped rather than merged.
        adapter = new LogisticsInfoAdapter(R.layout.item_logistics);

        adapter.setNewData(traceVoList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling off makes the list move with its parent. Fixed size tells the
        // RecyclerView that item changes won't resize it. Turning focus off keeps the list from
        // taking focus and making an enclosing scroll view jump.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

}
