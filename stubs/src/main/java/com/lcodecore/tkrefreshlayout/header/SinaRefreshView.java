/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore:tkrefreshlayout), which is not
 * served here: a plain text header for TwinklingRefreshLayout that tells the user to pull, to let
 * go, that a refresh runs and that it finished.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

public class SinaRefreshView extends FrameLayout implements IHeaderView {

    private final TextView textView;

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is only a text label here, while the library's SinaRefreshView also shows an
        // arrow image and a progress spinner beside the text.
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        textView.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        textView.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        textView.setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener listener) {
        textView.setText("刷新完成");
        if (listener != null) {
            listener.onAnimEnd();
        }
    }

    @Override
    public void reset() {
        textView.setText("下拉刷新");
    }
}
