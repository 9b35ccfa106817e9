package com.company.muyanmall.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;

/**
 * 网页：loads the "url" extra inside the page and shows the page's own title.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the bindings are cleared.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
