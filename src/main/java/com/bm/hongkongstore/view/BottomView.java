/*
 * Footer view for the pull-up layout: a centered 13sp grey label that switches between the pull-up
 * hint and the release hint. The layout reports pull progress as a fraction, and 1 is the switch
 * point. reset() puts back the pull-up hint, and the constructor calls it so the label has text
 * before the first pull.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 商品详情页底部的上拉提示：上拉时提示“上拉查看图文详情”，超过加载高度后提示“释放查看图文详情”
 */
public class BottomView extends FrameLayout implements IBottomView {

    private final TextView textView;

    public BottomView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.color_9));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // Below 1 the pull has not yet reached the load height. For example, 0.6 shows the pull-up
        // hint and 1.2 shows the release hint. Releasing uses the same rule while the view springs
        // back.
        textView.setText(fraction < 1f ? R.string.utils_pull_up_detail : R.string.utils_release_detail);
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        textView.setText(fraction < 1f ? R.string.utils_pull_up_detail : R.string.utils_release_detail);
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        // Once loading starts, the label stays on the release hint until reset() is called.
        textView.setText(R.string.utils_release_detail);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
        textView.setText(R.string.utils_pull_up_detail);
    }
}
