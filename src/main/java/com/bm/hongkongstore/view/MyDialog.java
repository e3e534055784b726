/*
 * Dialog whose show is skipped while the Activity behind its context is finishing. Its dismiss is
 * skipped when the dialog is not showing, and any IllegalArgumentException from dismissing is
 * ignored.
 */
package com.bm.hongkongstore.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载中对话框（由AndroidUtils.createLoadingDialog创建）；页面已关闭时show/dismiss不做任何事
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        if (isHostGone()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Returns early if the dialog is not showing, so calling dismiss twice is harmless.
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException ignored) {
            // 窗口已随页面销毁
        }
    }

    private boolean isHostGone() {
        Context context = getContext();
        // Unwraps ContextWrapper layers to find the Activity. A context with no Activity anywhere
        // in its chain counts as still alive.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return ((android.app.Activity) context).isFinishing();
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
