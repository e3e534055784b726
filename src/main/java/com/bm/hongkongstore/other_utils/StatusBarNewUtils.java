/*
 * Colours the status bar with the app's base colour through a small builder: with(activity) binds
 * the activity and init() applies the settings. Below Lollipop nothing changes. From Marshmallow
 * the status bar icon colour is chosen from the brightness of that same colour.
 */
package com.bm.hongkongstore.other_utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bm.hongkongstore.R;

/**
 * 状态栏设置：StatusBarNewUtils.with(activity).init()
 * 状态栏为商城主色，文字颜色随背景深浅自动选择（6.0及以上）
 */
public class StatusBarNewUtils {

    private final Activity activity;

    private StatusBarNewUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarNewUtils with(Activity activity) {
        return new StatusBarNewUtils(activity);
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = ContextCompat.getColor(activity, R.color.base_color);
        Window window = activity.getWindow();
        // Translucent status has to be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isLight(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** 亮度超过一半视为浅色背景 **/
    private static boolean isLight(int color) {
        // Weighted brightness in the range 0 to 1. Pure red gives 0.299, so the icons are white;
        // pure white gives 1.0, so the icons are dark.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
