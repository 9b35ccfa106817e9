/*
 * Uses the same MallPush presenter and model as the push list, so the list callback is left empty
 * here. The detail request runs from initData, and its reply fills the title and the WebView.
 * Errors show as a short toast, while the loading callbacks do nothing.
 */
package com.company.muyanmall.ui.my.message;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.MallPushBean;
import com.company.muyanmall.bean.PushDetailBean;

/**
 * 消息详情：loads one official notice by the "MsgId" extra and shows its title and HTML body.
 */
public class MallPushDetailActivity extends BaseActivity<MallPushPresenter, MallPushModel> implements MallPushContract.View {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_push_detail;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 0 when the extra is absent; the request still goes out with that id.
        int msgId = getIntent().getIntExtra("MsgId", 0);
        mPresenter.getMallPushDetail(msgId);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @Override
    public void returnMallPushList(MallPushBean contractListBean) {

    }

    @Override
    public void returnMallPushDetail(PushDetailBean pushDetailBean) {
        // A null detail leaves the title and page as they were.
        if (pushDetailBean == null) {
            return;
        }
        tvTitle.setText(pushDetailBean.getMsgTitle());
        // With a null base URL the HTML loads against about:blank, so relative links in the body
        // have no base to resolve.
        mWebView.loadDataWithBaseURL(null, pushDetailBean.getMsgContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showShort(msg);
    }
}
