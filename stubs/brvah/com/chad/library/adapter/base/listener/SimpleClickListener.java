// Stand-in for BRVAH 2.x SimpleClickListener (library not served): detects taps on RecyclerView rows and reports item / child clicks.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * This stub never calls onItemChildLongClick, because onLongPress always reports a long-press
     * on the row. BRVAH calls it for long-presses on child views registered for child long clicks.
     */
    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            BaseViewHolder holder = holderOf(itemView);
            if (holder == null) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // The raw layout position is reported for both row and child taps, while BRVAH's
            // SimpleClickListener subtracts the adapter's header count first.
            int position = holder.getLayoutPosition();
            View child = childClickViewUnder(holder, e);
            if (child != null) {
                onItemChildClick(adapter, child, position);
            } else {
                onItemClick(adapter, itemView, position);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            BaseViewHolder holder = holderOf(itemView);
            if (holder != null) {
                onItemLongClick((BaseQuickAdapter) recyclerView.getAdapter(), itemView, holder.getLayoutPosition());
            }
        }
    }

    /** Only rows of a BaseQuickAdapter that hold data count. */
    private BaseViewHolder holderOf(View itemView) {
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        int position = holder.getLayoutPosition();
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        if (position == RecyclerView.NO_POSITION || position >= adapter.getData().size()) {
            return null;
        }
        return (BaseViewHolder) holder;
    }

    /** The visible, enabled view registered with addOnClickListener that lies under the tap, if any. */
    private View childClickViewUnder(BaseViewHolder holder, MotionEvent e) {
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null || !child.isShown() || !child.isEnabled()) {
                continue;
            }
            Rect rect = new Rect();
            child.getDrawingRect(rect);
            recyclerView.offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains((int) e.getX(), (int) e.getY())) {
                return child;
            }
        }
        return null;
    }
}
