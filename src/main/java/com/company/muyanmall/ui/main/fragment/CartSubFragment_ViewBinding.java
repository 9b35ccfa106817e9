/*
 * Binds CartSubFragment's refresh layout, list, footer texts and select-all box from the inflated
 * view by id, and names the field in the error when a required view is missing or has another
 * type. unbind nulls the same fields and sets no listeners back, because none are attached here;
 * the buttons get their listeners in the fragment itself.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CartSubFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private CartSubFragment target;

    public CartSubFragment_ViewBinding(CartSubFragment target, View source) {
        this.target = target;

        // The fragment reads these fields without null checks, so each lookup either sets its
        // field with the expected type or throws with the field's name.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.cart_recycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'cart_recycleView'", RecyclerView.class);
        target.tv_price_key = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tv_price_key'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.tv_delete_all = Utils.findRequiredViewAsType(source, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
        target.cb_cart_all = Utils.findRequiredViewAsType(source, R.id.cb_cart_all, "field 'cb_cart_all'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CartSubFragment target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields ends the fragment's references to the views of this layout.
        target.refreshLayout = null;
        target.cart_recycleView = null;
        target.tv_price_key = null;
        target.tv_price = null;
        target.tv_submit = null;
        target.tv_delete = null;
        target.tv_delete_all = null;
        target.cb_cart_all = null;
    }
}
