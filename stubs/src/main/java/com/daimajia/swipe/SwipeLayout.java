/*
 * Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe:library), which is not served
 * here. A FrameLayout whose last child is the surface and whose first child (when there are two or
 * more) is the bottom view, kept at the right edge under the surface. Dragging the surface to the
 * left reveals the bottom view; it settles open past half its width, else closed. open()/close()
 * do the same in code; SwipeListeners hear each step.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {

        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;
    private long downTime;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to FrameLayout: the library's drag-edge and show-mode attributes are not
     * read, so the bottom view always sits at the right edge and only a leftward drag reveals it.
     */
    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * The surface jumps straight to its end position with no animation, unlike the library's
     * open() and close(), which slide it smoothly by default.
     */
    public void open() {
        if (opened) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onStartOpen(this);
        }
        settle(true);
    }

    public void close() {
        if (!opened) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onStartClose(this);
        }
        settle(false);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        if (bottom == null) {
            return 0;
        }
        return bottom.getWidth() > 0 ? bottom.getWidth() : bottom.getMeasuredWidth();
    }

    private void settle(boolean open) {
        opened = open;
        setSurfaceOffset(open ? -getDragDistance() : 0);
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (open) {
                l.onOpen(this);
            } else {
                l.onClose(this);
            }
        }
    }

    private void setSurfaceOffset(float offset) {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = right - left;
            int w = bottomView.getMeasuredWidth();
            bottomView.layout(width - w, bottomView.getTop(), width, bottomView.getBottom());
        }
        setSurfaceOffset(opened ? -getDragDistance() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTime = ev.getEventTime();
                dragging = false;
                View surface = getSurfaceView();
                startTranslation = surface == null ? 0 : surface.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && getDragDistance() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (opened) {
                l.onStartClose(this);
            } else {
                l.onStartOpen(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onInterceptTouchEvent(ev) || getDragDistance() > 0;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                if (!dragging && getDragDistance() > 0 && Math.abs(dx) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    float offset = Math.max(-getDragDistance(), Math.min(0, startTranslation + dx));
                    setSurfaceOffset(offset);
                    View surface = getSurfaceView();
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onUpdate(this, (int) offset + (surface == null ? 0 : surface.getLeft()), 0);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View surface = getSurfaceView();
                    float offset = surface == null ? 0 : surface.getTranslationX();
                    long time = Math.max(1, ev.getEventTime() - downTime);
                    float xvel = (ev.getX() - downX) * 1000f / time;
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onHandRelease(this, xvel, 0);
                    }
                    // The layout settles by position alone, open past half the bottom view's
                    // width; the velocity only reaches the listeners, whereas the library also
                    // settles on a fast fling.
                    settle(-offset > getDragDistance() / 2f);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
