/*
 * NestedScrollView that decides gesture by gesture whether to take touches. It sums horizontal and
 * vertical travel since the finger went down and passes moves that are mostly horizontal to its
 * children. It intercepts vertical moves only while setNeedScroll allows it.
 */
package com.company.muyanmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可控制是否拦截滑动的 NestedScrollView：setNeedScroll(false) 后纵向滑动交给子 View
 * （如吸顶后的列表），横向滑动始终交给子 View（如 ViewPager）
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean isNeedScroll = true;
    /**
     * Distances are total absolute travel since ACTION_DOWN; xLast and yLast hold the position of
     * the previous event.
     */
    private float xDistance, yDistance, xLast, yLast;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts its totals from zero, so the choice of direction never
                // carries over from the last touch.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Example: moves of (5,3) and then (2,6) give totals of 7/3 and then 7/9, so the
                // first move goes to the child and the second reaches the vertical check.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance > yDistance) {
                    return false;
                }
                // With isNeedScroll false, super is skipped and vertical moves stay with the
                // children.
                return isNeedScroll && super.onInterceptTouchEvent(ev);
            default:
                break;
        }
        // DOWN and other actions still reach NestedScrollView, so it sees the start of every
        // gesture.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 是否由本 View 处理纵向滑动
     */
    public void setNeedScroll(boolean isNeedScroll) {
        this.isNeedScroll = isNeedScroll;
    }
}
