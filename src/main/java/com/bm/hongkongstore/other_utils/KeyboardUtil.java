/*
 * Reports the soft keyboard showing and hiding by checking the decor view's visible display frame
 * on every global layout pass. Each setListener call creates one SoftKeyBoardListener, whose
 * constructor registers the layout callback; the target listener can be set or replaced
 * afterwards. The first measured height becomes the baseline. Only changes larger than the
 * threshold fire a callback and move that baseline.
 */
package com.bm.hongkongstore.other_utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起的监听
 */
public class KeyboardUtil {

    /**
     * 监听activity的软键盘；每次调用都会增加一个监听，随activity的窗口一起释放
     */
    public static void setListener(Activity activity, SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * 根据窗口可见区域高度的变化判断软键盘的状态：可见高度减少超过200px视为键盘弹出，恢复视为收起
     */
    public static class SoftKeyBoardListener {

        /**
         * The threshold is in raw pixels, not dp, so it is the same pixel count at every screen
         * density.
         */
        private static final int MIN_KEYBOARD_HEIGHT = 200;

        private final View rootView;
        /** 上一次的可见高度，0表示还没有测量过 **/
        private int visibleHeight;
        private OnSoftKeyBoardChangeListener listener;

        public SoftKeyBoardListener(Activity activity) {
            rootView = activity.getWindow().getDecorView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    int height = r.height();
                    // On the first layout pass the current height is stored as the baseline and
                    // nothing is reported.
                    if (visibleHeight == 0) {
                        visibleHeight = height;
                        return;
                    }
                    if (visibleHeight == height) {
                        return;
                    }
                    // With a baseline of 1800 and a new height of 1000, the difference is 800,
                    // which is over 200, so keyBoardShow(800) is called and the baseline becomes
                    // 1000. A change of 200 or less leaves the baseline as it is.
                    if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                        if (listener != null) {
                            listener.keyBoardShow(visibleHeight - height);
                        }
                        visibleHeight = height;
                    } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                        if (listener != null) {
                            listener.keyBoardHide(height - visibleHeight);
                        }
                        visibleHeight = height;
                    }
                }
            });
        }

        /**
         * Can be called after construction. Layout passes before a listener is set still move the
         * baseline but report nothing.
         */
        public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
            this.listener = listener;
        }

        public interface OnSoftKeyBoardChangeListener {
            /** @param height 键盘高度（px） **/
            void keyBoardShow(int height);

            /** @param height 键盘高度（px） **/
            void keyBoardHide(int height);
        }
    }
}
