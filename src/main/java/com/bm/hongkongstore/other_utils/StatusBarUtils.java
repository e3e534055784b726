/*
 * Static helpers that each change one aspect of the activity window's status bar: its colour,
 * light or dark icons, drawing content underneath it, and a spacer view of the same height. The
 * flag-setting helpers read the current system UI flags and change only their own bits, so they
 * can be combined. Once content is laid out under the bar, createStatusBarView or
 * getStatusBarHeight supply the space the bar covers.
 */
package com.bm.hongkongstore.other_utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、文字颜色、沉浸式（内容画到状态栏下面）以及状态栏高度
 */
public class StatusBarUtils {

    /**
     * 状态栏高度（px），取不到时按25dp计算
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name. resId is 0 when it is not defined.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        // The fallback is 25dp rounded to pixels: 75 px at density 3.
        return (int) (25 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏设置为颜色资源colorResId（5.0及以上）
     */
    public static void setColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Clearing translucent status and enabling bar backgrounds are needed for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }

    /**
     * 状态栏文字颜色：dark为true时深色文字（用于浅色状态栏），false时白色文字（6.0及以上）
     */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23. On older versions the icons stay as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * 透明状态栏，页面内容（如顶部图片）画到状态栏下面
     */
    public static void setImage(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content start at the top of the screen. LAYOUT_STABLE keeps
            // the insets fixed when bar visibility changes.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 内容画到状态栏下面，同时设置状态栏文字颜色（dark为true时深色文字）
     */
    public static void setStatusBarFullScreenAndText(Activity activity, boolean dark) {
        // Unlike setImage, this does not change the bar's colour or window flags. It only adjusts
        // the layout and icon flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Icon colour is applied only from API 23. On API 21 and 22 only the layout flags
            // change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (dark) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * 与状态栏等高、背景为color的View，由调用者加到页面顶部
     */
    public static View createStatusBarView(Activity activity, int color) {
        View statusBarView = new View(activity);
        // The height comes from getStatusBarHeight, so the view matches the area the bar covers.
        // color here is a colour value, not a resource id as in setColor.
        statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)));
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }
}
