/*
 * Gives the cells of a RecyclerView grid equal spacing. Each item's offsets are set from its
 * column, which is its adapter position modulo spanCount.
 */
package com.bm.hongkongstore.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等间距：每个格子四周都留space，列与列、行与行之间的间距也都是space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    /**
     * @param space     间距（px）
     * @param spanCount 列数
     */
    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        // A span count below 1 becomes 1, which keeps the modulo and the divisions below from
        // dividing by zero.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // An item with no adapter position, for example one being removed, is left with the
            // offsets already in outRect.
            return;
        }
        int column = position % spanCount;
        // 每个格子分到的左右间距之和相同，格子宽度因此一样
        outRect.left = space - column * space / spanCount;
        // Example with space 12 and spanCount 3: column 0 gets left 12 and right 4, column 1 gets
        // 8 and 8, column 2 gets 4 and 12. Neighbouring gaps come to 4+8 = 12, and every cell
        // loses 16.
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets top space. Every row's bottom space then forms the gap below it,
        // so rows are separated by a single space.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
