/*
 * Header view for the pull-down layout on the detail page: a centered 13sp grey label that shows
 * the pull-down hint until the pull fraction reaches 1, then the release hint. With showText false
 * the label is GONE and every text update is skipped, leaving an empty header area. onFinish runs
 * no animation of its own and calls the listener at once so the layout can carry on.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * 商品详情图文页顶部的下拉头：下拉时提示“下拉返回商品详情”，超过刷新高度后提示“释放返回商品详情”
 */
public class HeadView extends FrameLayout implements IHeaderView {

    private final TextView textView;
    /** 是否显示提示文字 **/
    private final boolean showText;

    public HeadView(Context context) {
        this(context, true);
    }

    /**
     * @param showText false时下拉头不显示文字（用在不允许下拉的布局中）
     */
    public HeadView(Context context, boolean showText) {
        super(context);
        this.showText = showText;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.color_9));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The label is hidden once here. Every later text change checks showText first, so a
        // hidden header never updates its text.
        textView.setVisibility(showText ? View.VISIBLE : View.GONE);
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        setHint(fraction);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        setHint(fraction);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        if (showText) {
            textView.setText(R.string.utils_release_back);
        }
    }

    @Override
    public void onFinish(OnAnimEndListener listener) {
        // A null listener is skipped; otherwise the layout is told at once that the finish
        // animation has ended.
        if (listener != null) {
            listener.onAnimEnd();
        }
    }

    @Override
    public void reset() {
        if (showText) {
            textView.setText(R.string.utils_pull_down_back);
        }
    }

    /**
     * Pulling and releasing both use this. A fraction of 0.5 keeps the pull-down hint, and 1.0 or
     * more shows the release hint.
     */
    private void setHint(float fraction) {
        if (showText) {
            textView.setText(fraction < 1f ? R.string.utils_pull_down_back : R.string.utils_release_back);
        }
    }
}
