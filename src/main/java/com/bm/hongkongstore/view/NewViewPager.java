/*
 * ViewPager whose touch handlers wrap the base handling in a try block. When the base handling
 * throws IllegalArgumentException, the event is reported as not handled.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的ViewPager：页面中的可缩放图片在多指操作时可能让ViewPager的触摸处理抛出
 * IllegalArgumentException（pointerIndex out of range），这里忽略这个异常
 */
public class NewViewPager extends ViewPager {

    public NewViewPager(Context context) {
        super(context);
    }

    public NewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false here leaves the event with the children, so the zoom gesture inside
            // the page can carry on.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The failing event is dropped as unhandled, and later events still go to the base
            // handling.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
