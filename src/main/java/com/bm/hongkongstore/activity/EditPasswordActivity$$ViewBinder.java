/*
 * Connects the password screen's layout to its activity. bind finds each required view by id and
 * casts it into the matching field. It routes debounced clicks on the back image to back() and on
 * the change button to changePassword(). unbind clears the five fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup feeds both the back_iv field and its click listener.
        view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Each lookup is required, so a layout without one of these ids fails here, and the quoted
        // text names the field.
        target.newPass_et = finder.castView((View) finder.findRequiredView(source, R.id.newPass_et, "field 'newPass_et'"), R.id.newPass_et, "field 'newPass_et'");
        target.oldPass_et = finder.castView((View) finder.findRequiredView(source, R.id.oldPass_et, "field 'oldPass_et'"), R.id.oldPass_et, "field 'oldPass_et'");
        target.rePass_et = finder.castView((View) finder.findRequiredView(source, R.id.rePass_et, "field 'rePass_et'"), R.id.rePass_et, "field 'rePass_et'");
        target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        // The change button is used only for its click, so it has no field and unbind skips it.
        view = (View) finder.findRequiredView(source, R.id.change_btn, "method 'changePassword'");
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
        target.newPass_et = null;
        target.oldPass_et = null;
        target.rePass_et = null;
        target.title_tv = null;
    }
}
