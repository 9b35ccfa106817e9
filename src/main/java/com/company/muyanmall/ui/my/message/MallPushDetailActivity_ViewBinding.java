/*
 * Finds the web view and title text under a root view and attaches a debounced click listener to
 * the back button that calls onClickBack. The button is kept in a field so that unbind can detach
 * that listener along with clearing the two fields.
 */
package com.company.muyanmall.ui.my.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class MallPushDetailActivity_ViewBinding implements Unbinder {
    private MallPushDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back button.
     */
    private View view7f090098;

    public MallPushDetailActivity_ViewBinding(MallPushDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MallPushDetailActivity_ViewBinding(final MallPushDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view7f090098 = view;
        // The debouncing listener ignores clicks that follow too quickly on one another, so rapid
        // taps do not call onClickBack repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        MallPushDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.tvTitle = null;

        // The anonymous listener captures target, so detaching it drops the button's hold on the
        // activity.
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
    }
}
