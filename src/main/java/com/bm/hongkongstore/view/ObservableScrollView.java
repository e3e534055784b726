/*
 * ScrollView that reports each scroll change to one listener and, on vertical moves, whether the
 * top or bottom edge has been reached. Nothing is reported until a listener is set. The top and
 * bottom callbacks fire again on every vertical move that lands on an edge.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 报告滚动变化以及滚动到顶部、底部的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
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
        if (t <= 0) {
            listener.onScrolledToTop();
        } else {
            View child = getChildAt(0);
            // The bottom is reached when the scroll offset plus the view height covers the child's
            // height plus padding. For example, with a child of 1000, no padding and a view 600
            // high, it fires from t = 400.
            if (child != null && t + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()) {
                listener.onScrolledToBottom();
            }
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);

        void onScrolledToTop();

        void onScrolledToBottom();
    }
}
