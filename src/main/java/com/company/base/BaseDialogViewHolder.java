/*
 * Caches views found under one inflated root in a SparseArray keyed by view id, so repeated
 * getView calls for an id run findViewById once.
 */
package com.company.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks up the views of a BaseDialog's layout.
 */
public class BaseDialogViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public BaseDialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns it.
        return (T) view;
    }

    public void setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
