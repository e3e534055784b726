/*
 * Focusable popup shown at the bottom of an Activity's window, which is dimmed to half alpha while
 * the popup is open. show sets the dim before showing, and the dismiss listener sets alpha back to
 * 1, so every way of closing the popup restores the window.
 */
package com.bm.hongkongstore.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 从页面底部弹出的窗口：显示时页面变暗，点击窗口外部或返回键关闭
 */
public class PopWindowView extends PopupWindow {

    private final Activity activity;

    /**
     * @param contentView 窗口内容
     * @param width       宽度（px或ViewGroup.LayoutParams.MATCH_PARENT）
     * @param height      高度（px）
     */
    public PopWindowView(Activity activity, View contentView, int width, int height) {
        // Being focusable lets the popup receive key events, which is how the back key closes it.
        super(contentView, width, height, true);
        this.activity = activity;
        // A background is set so that outside touches and the back key can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        // Nothing is dimmed or shown when the Activity is finishing.
        setBackgroundAlpha(0.5f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
