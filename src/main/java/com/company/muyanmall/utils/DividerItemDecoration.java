/*
 * Draws solid divider lines between the items of a RecyclerView. getItemOffsets reserves
 * mDividerHeight pixels after each item: below it in a vertical list, to its right otherwise.
 * onDraw fills that gap with mPaint for each child currently attached. Both methods test the same
 * orientation value, so the reserved space and the drawn lines match. Any value other than
 * LinearLayoutManager.VERTICAL is handled as horizontal, and the last item gets a divider too.
 */
package com.company.muyanmall.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：纵向列表画在每项下方，横向列表画在每项右侧，粗细以像素计
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerHeight;
    private final int mOrientation;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param dividerHeight 分割线粗细（px）
     * @param dividerColor  分割线颜色资源
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, @ColorRes int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom offset is set, so each item grows by exactly the divider thickness,
            // for example 2 px per item.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so any item content that overlaps the gap is
        // painted over the line.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Lines span the list's width minus its horizontal padding, not the width of each child.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts right after the child's bottom margin, inside the space reserved by
            // getItemOffsets. A child whose bottom is 300, with margin 8 and height 2, gets a line
            // covering y 308 to 310.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // Mirrors the vertical case: each line spans the list's height minus its padding, and it
        // starts just past the child's right margin.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
