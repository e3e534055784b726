/*
 * RadioGroup adapter for IBaseWidget that uses the text of a child RadioButton as the widget's
 * value. setValueToView checks the first button whose label matches, and getViewToValue returns
 * the checked button's label, or an empty string. The name comes from XML or setvMName, and isBx
 * reports true.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.hongkongstore.R;

public class BaseRadioGroup extends RadioGroup implements IBaseWidget {
    public String TAG = getClass().getSimpleName();
    private String vMName;

    public BaseRadioGroup(Context context) {
        super(context);
    }

    public BaseRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the first attribute of the BaseRadioGroup styleable; only the two-argument
        // constructor reads it.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseRadioGroup, 0, 0);
        try {
            vMName = a.getString(0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setValueToView(String value) {
        // Every child is cast to RadioButton, so any other child type throws ClassCastException; a
        // null value throws NullPointerException at the equals call.
        for (int i = 0; i < this.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) this.getChildAt(i);
            // Only the first exact, case-sensitive text match is checked; with no match the
            // current selection is left as it is.
            if(value.equals(childAt.getText().toString())){
                childAt.setChecked(true);
                break;
            }
        }
    }

    @Override
    public String getViewToValue() {
        // With nothing checked the id is -1, which finds no view, so the result becomes an empty
        // string instead of null.
        RadioButton id = (RadioButton) findViewById(getCheckedRadioButtonId());
        String value = id!=null?id.getText().toString():"";
        return value;
    }

    @Override
    public String getViewNamge() {
        return vMName;
    }

    public void setvMName(String vMName) {
        this.vMName = vMName;
    }

    @Override
    public void setViewPermissionVisibility(boolean isP) {

    }

    @Override
    public String getShowHit() {
        return null;
    }

    @Override
    public boolean isBx() {
        return true;
    }
}
