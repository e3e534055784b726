/*
 * Shows a small red rounded count label over the top-right corner of another view by inserting
 * itself into that view's parent during construction. In a RelativeLayout, when the target has an
 * id, it is added as a sibling aligned to the target's top and right. Anywhere else, the target is
 * moved into a new FrameLayout at its old position and the badge is stacked on top. It starts
 * hidden; text is set through the TextView API, and show and hide only toggle visibility.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 角标：显示在目标控件右上角的数字（购物车数量、各状态订单数量等）。
 * 创建时放到目标控件所在的布局中（RelativeLayout中与目标右上对齐，其它布局中把目标包进一个FrameLayout），
 * 初始隐藏，show()后显示。
 */
public class BadgeView extends TextView {

    private final View target;
    private final GradientDrawable background = new GradientDrawable();
    private int badgeMarginH;
    private int badgeMarginV;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        background.setColor(Color.RED);
        background.setCornerRadius(dp(9));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        setPadding(dp(4), 0, dp(4), 0);
        // Hidden until show() is called.
        setVisibility(View.GONE);
        // With a null target, or a target whose parent is not a ViewGroup, nothing is attached and
        // the caller must add the badge itself.
        if (target != null) {
            attachTo(target);
        }
    }

    private void attachTo(View target) {
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        // RelativeLayout rules need the target's id, so a target with NO_ID falls through to the
        // FrameLayout wrap.
        if (group instanceof RelativeLayout && target.getId() != View.NO_ID) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_TOP, target.getId());
            lp.addRule(RelativeLayout.ALIGN_RIGHT, target.getId());
            group.addView(this, lp);
        } else {
            // The container takes the target's index and layout params, so it keeps the target's
            // place and size rules. The target then fills the container.
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetLp = target.getLayoutParams();
            // The target is removed first because a view can have only one parent before it is
            // added to the container.
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, targetLp);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.RIGHT));
        }
        // Both branches use margin-capable params, so the stored margins are applied here; they
        // are 0 until setBadgeMargin is called.
        applyMargins();
    }

    /**
     * 角标背景颜色
     */
    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    /**
     * 角标与目标右边、上边的距离（dp）
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        // Converts dp to px and applies the result to the current params: setBadgeMargin(4, 2) at
        // density 2 gives a right margin of 8 px and a top margin of 4 px.
        badgeMarginH = dp(horizontal);
        badgeMarginV = dp(vertical);
        applyMargins();
    }

    private void applyMargins() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without margin-capable params, as when the badge has no parent, the values are only
        // stored.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin = badgeMarginV;
            mlp.rightMargin = badgeMarginH;
            setLayoutParams(mlp);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private int dp(float value) {
        // Truncates rather than rounds: 9dp at density 2.75 is 24.75, which becomes 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
