/*
 * LinearLayout implementing IBaseWidget whose only widget behaviour is a name taken from XML and a
 * permission switch that shows or hides it. The value methods are empty or return null, and isBx
 * reports false.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bm.hongkongstore.R;

public class BaseLinearLayout extends LinearLayout implements IBaseWidget {

    private boolean permission;
    private String vMName;

    public BaseLinearLayout(Context context) {
        super(context);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Indices 0 and 1 follow the attribute order declared in the BaseLinearLayout styleable;
        // changing that order changes which values land here.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseLinearLayout, 0, 0);
        try {
            permission = a.getBoolean(0, false);
            vMName = a.getString(1);
        } finally {
            // TypedArray must be recycled after use; the finally block does this even if reading
            // throws.
            a.recycle();
        }
    }

    /**
     * This constructor and the next one do not read the styleable, so vMName stays null and
     * permission stays false when they are used.
     */
    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setValueToView(String value) {

    }

    @Override
    public String getViewToValue() {
        return null;
    }

    @Override
    public String getViewNamge() {
        return vMName;
    }

    @Override
    public void setViewPermissionVisibility(boolean isP) {
        // GONE also removes the view from layout measurement, unlike INVISIBLE, which would keep
        // its space.
        setVisibility(isP ? VISIBLE : GONE);
    }

    @Override
    public String getShowHit() {
        return null;
    }

    @Override
    public boolean isBx() {
        return false;
    }
}
