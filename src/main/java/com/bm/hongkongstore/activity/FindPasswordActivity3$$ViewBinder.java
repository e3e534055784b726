/*
 * Connects the password reset screen's views and clicks for ButterKnife. bind looks up each
 * required view by id in the source, casts it into the activity's fields, and attaches debouncing
 * click listeners that call back() and changePassword(). unbind only clears the three field
 * references.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class FindPasswordActivity3$$ViewBinder<T extends FindPasswordActivity3> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // One lookup serves both the back_iv field and its listener, so the view variable is
        // reused for the next click-only view.
        view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.password_et = finder.castView((View) finder.findRequiredView(source, R.id.password_et, "field 'password_et'"), R.id.password_et, "field 'password_et'");
        target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        // ok_btn is looked up only to attach its listener; no field holds it, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.ok_btn, "method 'changePassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
    }


    @Override
    public void unbind(T target) {
        target.back_iv = null;
        target.password_et = null;
        target.title_tv = null;
    }
}
