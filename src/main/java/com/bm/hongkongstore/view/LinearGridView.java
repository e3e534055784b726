/*
 * Non-scrolling grid built from vertical rows of horizontal LinearLayouts, each row holding up to
 * COLUMNS cells. addChild keeps the row it is filling in currentRow. It starts a new row when that
 * one is full or is no longer attached to this view.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 不滚动的网格：每行COLUMNS列，addChild依次添加格子，一行满了自动换行（用在可滚动的页面中）
 */
public class LinearGridView extends LinearLayout {

    private static final int COLUMNS = 2;

    private LinearLayout currentRow;

    public LinearGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 添加一个格子
     */
    public void addChild(View view) {
        // A row that has been detached, for example after removeAllViews, is not reused, so new
        // cells never go into a row that is off screen.
        if (currentRow == null || currentRow.getChildCount() >= COLUMNS || currentRow.getParent() != this) {
            currentRow = new LinearLayout(getContext());
            currentRow.setOrientation(HORIZONTAL);
            currentRow.setWeightSum(COLUMNS);
            addView(currentRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have only one parent, so it is first removed from any old parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Width 0 with weight 1, against a weight sum of COLUMNS, gives each cell half the row. A
        // lone last cell keeps its half instead of stretching to fill the row.
        currentRow.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
}
