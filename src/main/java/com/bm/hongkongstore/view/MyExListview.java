/*
 * RecyclerView with nested scrolling turned off and a measure pass that asks for the full height
 * of its content, so an outer scroll view does the scrolling.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 显示全部条目、自身不滚动的RecyclerView，用在ScrollView等可滚动的布局中
 */
public class MyExListview extends RecyclerView {

    public MyExListview(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public MyExListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a very large size lets the list grow to its content height. The shift keeps
        // the size clear of the top two bits, which a MeasureSpec uses for the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
