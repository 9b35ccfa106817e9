/*
 * A grid layout manager that answers false to vertical scrolling. A grid inside a scrolling page
 * then leaves vertical drags to its parent. All other grid settings pass unchanged to
 * GridLayoutManager.
 */
package com.company.muyanmall.ui.my.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在可滚动页面里的网格：按内容全部展开（高度随行数），自身不再纵向滚动，滑动交给外层
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from taking vertical scrolls, even in vertical
        // orientation.
        return false;
    }
}
