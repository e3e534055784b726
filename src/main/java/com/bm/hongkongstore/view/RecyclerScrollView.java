/*
 * NestedScrollView for holding a list, which reports each scroll change to one listener and, on
 * vertical moves, whether the top or bottom edge has been reached. Nothing is reported until a
 * listener is set. The edge callbacks fire again on every vertical move that lands on an edge.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 内部放列表（RecyclerView）的滚动布局，报告滚动变化以及滚动到顶部、底部
 */
public class RecyclerScrollView extends NestedScrollView {

    private ScrollViewListener listener;

    public RecyclerScrollView(Context context) {
        super(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(this, l, t, oldl, oldt);
        // A change that is only horizontal gets no edge checks.
        if (t == oldt) {
            return;
        }
        // Any offset at or below 0 counts as the top.
        if (t <= 0) {
            listener.onScrolledToTop();
        } else {
            View child = getChildAt(0);
            // The bottom fires when the offset plus the view height reaches the child's measured
            // height plus padding. For example, with a child of 2000 and a view 800 high, it fires
            // from offset 1200.
            if (child != null && t + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()) {
                listener.onScrolledToBottom();
            }
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(RecyclerScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrolledToTop();

        void onScrolledToBottom();
    }
}
