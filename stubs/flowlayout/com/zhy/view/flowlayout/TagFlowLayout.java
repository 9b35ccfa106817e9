// Stand-in for zhy flowlayout TagFlowLayout (library not served): shows its adapter's tags in rows, marks the selected one, reports tag taps.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.layout = this;
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            // In the library a tap toggles the tag, and max_select (unlimited by default) bounds
            // how many can be selected. Here a second tap never clears the selection.
            tagView.setOnClickListener(v -> {
                // a tap selects that tag alone
                tagAdapter.setSelectedList(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
        showSelection();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    void showSelection() {
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(tagAdapter.isSelected(i));
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
