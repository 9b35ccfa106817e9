/*
 * Connects EvaluationSuccessActivity to its layout. It looks up the list and the refresh layout
 * into the activity's fields, and wires the back, home page and view-reviews views to the
 * activity's click methods. unbind reverses this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.company.muyanmall.ui.my.order.evaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class EvaluationSuccessActivity_ViewBinding implements Unbinder {
    private EvaluationSuccessActivity target;

    private View view7f090098;
    private View view7f090577;
    private View view7f090590;

    public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity  target) {
        // With no explicit root, views are looked up under the window's decor view. The content
        // view must therefore be set first, since the required lookups fail on a missing view.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity  target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if rv_list is missing or is not a RecyclerView; the quoted
        // text names the field in that failure.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);


        view7f090098 = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClickBack once.
        view7f090098.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });

        view7f090577 = Utils.findRequiredView(source, R.id.tv_home_page, "method 'onClickHomePage'");
        view7f090577.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHomePage();
            }
        });

        view7f090590 = Utils.findRequiredView(source, R.id.tv_look_evaluation, "method 'onClickLookEvaluation'");
        view7f090590.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLookEvaluation();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationSuccessActivity  target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw rather than touch the activity again.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        // Each listener is removed and its view reference dropped, so these views no longer call
        // into the activity.
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f090577.setOnClickListener(null);
        view7f090577 = null;
        view7f090590.setOnClickListener(null);
        view7f090590 = null;
    }
}
