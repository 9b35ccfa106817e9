/*
 * Spaces the cells of a grid list evenly. Each item's left and right offsets come from its column,
 * and every row after the first gets space pixels above it.
 */
package com.company.muyanmall.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：同一行的格子之间、行与行之间留 space 像素，外圈不留
 */
public class RecycleItemSpance extends RecyclerView.ItemDecoration {

    private final int space;
    private final int column;

    /**
     * @param space  间距（px）
     * @param column 列数
     */
    public RecycleItemSpance(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes items fill the columns in order and each takes one span. With space 30 and
        // column 3, the columns get left/right offsets of 0/20, 10/10 and 20/0, so each gives up
        // 20 px.
        int col = position % column;
        // 每格分到的左右间距之和相同，格子宽度才一致
        outRect.left = col * space / column;
        outRect.right = space - (col + 1) * space / column;
        outRect.top = position >= column ? space : 0;
    }
}
