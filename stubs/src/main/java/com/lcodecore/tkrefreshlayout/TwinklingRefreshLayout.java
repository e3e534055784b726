/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore:tkrefreshlayout), which is not
 * served here. A FrameLayout around one content view (from XML or added in code): pulling the
 * content down past the header height, or startRefresh(), calls the listener's onRefresh; pulling
 * it up at its end past the bottom height, or startLoadMore(), calls onLoadMore.
 * finishRefreshing()/finishLoadmore() end them and put the content back.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;

    private final FrameLayout headerBox;
    private final FrameLayout bottomBox;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private float headerHeight;
    private float bottomHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private RefreshListenerAdapter listener;

    private final int touchSlop;
    private float downY;
    private float offset;
    private boolean dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs reach only FrameLayout here, so the library's own XML attributes for header
        // height, bottom height and turning refresh or load-more on or off are ignored, unlike
        // TwinklingRefreshLayout, which reads them.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = 60 * density;
        bottomHeight = 60 * density;
        headerBox = new FrameLayout(context);
        headerBox.setVisibility(GONE);
        addView(headerBox, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headerHeight, Gravity.TOP));
        bottomBox = new FrameLayout(context);
        bottomBox.setVisibility(GONE);
        addView(bottomBox, new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.BOTTOM));
        TextView loading = new TextView(context);
        loading.setGravity(Gravity.CENTER);
        loading.setText("正在加载...");
        bottomBox.addView(loading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(IHeaderView header) {
        headerView = header;
        headerBox.removeAllViews();
        if (header != null && header.getView() != null) {
            headerBox.addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBottomView(IBottomView bottom) {
        bottomView = bottom;
        bottomBox.removeAllViews();
        if (bottom != null && bottom.getView() != null) {
            bottomBox.addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Height in pixels that a pull must reach to start a refresh, and the header's height. */
    public void setHeaderHeight(float height) {
        headerHeight = height;
        headerBox.getLayoutParams().height = (int) height;
        headerBox.requestLayout();
    }

    /** Height in pixels that a pull up must reach to start a load-more, and the footer's height. */
    public void setBottomHeight(float height) {
        bottomHeight = height;
        bottomBox.getLayoutParams().height = (int) height;
        bottomBox.requestLayout();
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** Starts a refresh as a completed pull would (also for tests). */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        // The content jumps straight to the header height here, while the library animates it
        // there.
        applyOffset(headerHeight);
        if (headerView != null) {
            headerView.startAnim(headerHeight * 2, headerHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Starts a load-more as a completed pull up would (also for tests). */
    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        applyOffset(-bottomHeight);
        if (bottomView != null) {
            bottomView.startAnim(bottomHeight * 2, bottomHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    if (!refreshing && headerView != null) {
                        headerView.reset();
                    }
                }
            });
        }
        applyOffset(0);
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
        }
        applyOffset(0);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerBox && child != bottomBox) {
                return child;
            }
        }
        return null;
    }

    private void applyOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        headerBox.setVisibility(value > 0 ? VISIBLE : GONE);
        headerBox.setTranslationY(value - headerHeight);
        bottomBox.setVisibility(value < 0 ? VISIBLE : GONE);
        bottomBox.setTranslationY(bottomHeight + value);
    }

    private boolean canStartPull(float dy) {
        if (refreshing || loadingMore) {
            return false;
        }
        View content = getContent();
        if (dy > touchSlop) {
            return enableRefresh && (content == null || !content.canScrollVertically(-1));
        }
        if (dy < -touchSlop) {
            return enableLoadmore && (content == null || !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartPull(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = canStartPull(dy);
                }
                if (dragging) {
                    onPull(dy * DRAG_RATE);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onPull(float distance) {
        if (distance > 0 && enableRefresh) {
            float pulled = Math.min(distance, headerHeight * 2);
            applyOffset(pulled);
            if (headerView != null) {
                headerView.onPullingDown(pulled / headerHeight, headerHeight * 2, headerHeight);
            }
        } else if (distance < 0 && enableLoadmore) {
            float pulled = Math.min(-distance, bottomHeight * 2);
            applyOffset(-pulled);
            if (bottomView != null) {
                bottomView.onPullingUp(pulled / bottomHeight, bottomHeight * 2, bottomHeight);
            }
        } else {
            applyOffset(0);
        }
    }

    private void onRelease(boolean up) {
        float pulled = offset;
        if (up && pulled >= headerHeight) {
            startRefresh();
        } else if (up && -pulled >= bottomHeight) {
            startLoadMore();
        } else {
            if (pulled > 0 && headerView != null) {
                headerView.onPullReleasing(pulled / headerHeight, headerHeight * 2, headerHeight);
                headerView.reset();
            } else if (pulled < 0 && bottomView != null) {
                bottomView.onPullReleasing(-pulled / bottomHeight, bottomHeight * 2, bottomHeight);
                bottomView.reset();
            }
            applyOffset(0);
        }
    }
}
