/*
 * Wires LogisticsInfoActivity to its layout. The constructor looks up three required views and
 * stores them in the activity's fields. It then attaches debouncing click listeners that call
 * onClickBack and onClickCopy. The two clickable views are kept only so unbind can detach their
 * listeners. unbind clears all of these and may run once.
 */
package com.company.muyanmall.ui.my.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private LogisticsInfoActivity target;

    private View view2131296408;
    private View view2131297564;

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the field, if the id is absent or the view is of
        // another class, so layout and fields must match.
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view2131296408 = view;
        // The debouncing listener drops taps that come too soon after an earlier one, so a quick
        // double tap calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
        view2131297564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCopy();
            }
        });
    }

    @Override
    public void unbind() {
        LogisticsInfoActivity target = this.target;
        // A second unbind throws instead of working on fields already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLogisticsCompany = null;
        target.tvExpressNumber = null;
        target.recyclerView = null;

        // Listeners are removed so the views no longer hold anonymous classes that capture the
        // activity.
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131297564.setOnClickListener(null);
        view2131297564 = null;
    }
}
