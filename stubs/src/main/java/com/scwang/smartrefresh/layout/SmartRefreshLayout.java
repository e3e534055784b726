/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh:SmartRefreshLayout), which
 * is not served here. A FrameLayout around one content view (from XML or added in code) with a
 * text header and footer: pulling the content down past the header height, or autoRefresh(),
 * calls the listener's onRefresh; pulling it up at its end, or autoLoadMore(), calls onLoadMore.
 * finishRefresh()/finishLoadMore() (at once or after a delay) end them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final TextView header;
    private final TextView footer;
    private final float headerHeight;
    private final float footerHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private OnRefreshLoadMoreListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downY;
    private float offset;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs reach only FrameLayout, so the library's srl XML attributes, such as
        // srlEnableRefresh and srlEnableLoadMore, are ignored here, unlike SmartRefreshLayout,
        // which reads them.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = 60 * density;
        footerHeight = 50 * density;
        header = makeLabel(context, (int) headerHeight, Gravity.TOP);
        footer = makeLabel(context, (int) footerHeight, Gravity.BOTTOM);
        footer.setText("正在加载...");
    }

    private TextView makeLabel(Context context, int height, int gravity) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.GRAY);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
        return label;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener refreshLoadMoreListener) {
        listener = refreshLoadMoreListener;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Starts a refresh as a completed pull would (also for tests). */
    public boolean autoRefresh() {
        if (refreshing || loadingMore) {
            return false;
        }
        refreshing = true;
        header.setText("正在刷新...");
        // The content jumps to the header height at once and onRefresh runs within this same call,
        // while the library first animates the header open.
        applyOffset(headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as a completed pull up would (also for tests). */
    public boolean autoLoadMore() {
        if (refreshing || loadingMore) {
            return false;
        }
        loadingMore = true;
        applyOffset(-footerHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            applyOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            applyOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, Math.max(0, delayed));
        return this;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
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
        header.setVisibility(value > 0 ? VISIBLE : GONE);
        header.setTranslationY(value - headerHeight);
        footer.setVisibility(value < 0 ? VISIBLE : GONE);
        footer.setTranslationY(footerHeight + value);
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
            return enableLoadMore && (content == null || !content.canScrollVertically(1));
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
                    float distance = dy * DRAG_RATE;
                    if (distance > 0 && enableRefresh) {
                        float pulled = Math.min(distance, headerHeight * 2);
                        header.setText(pulled < headerHeight ? "下拉刷新" : "释放立即刷新");
                        applyOffset(pulled);
                    } else if (distance < 0 && enableLoadMore) {
                        applyOffset(-Math.min(-distance, footerHeight * 2));
                    } else {
                        applyOffset(0);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && offset >= headerHeight) {
                        autoRefresh();
                    } else if (up && -offset >= footerHeight) {
                        autoLoadMore();
                    } else {
                        applyOffset(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
