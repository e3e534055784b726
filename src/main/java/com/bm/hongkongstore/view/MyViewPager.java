/*
 * ViewPager that ignores all touch while scrollable is false, so pages change only through calls
 * such as setCurrentItem.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager：页面只通过setCurrentItem切换（首页底部标签）
 */
public class MyViewPager extends ViewPager {

    /** 是否允许滑动切换页面 **/
    private boolean scrollable = false;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super means the pager neither takes touches away from
        // its pages nor starts a drag of its own.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
