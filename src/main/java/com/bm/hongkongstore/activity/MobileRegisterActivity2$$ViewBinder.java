/*
 * Connects MobileRegisterActivity2 to its layout. bind finds each view by id, stores it in the
 * matching target field, and attaches click handlers that call back, next and resend on the
 * target. unbind clears the fields again, so they are valid only between the two calls.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class MobileRegisterActivity2$$ViewBinder<T extends com.bm.hongkongstore.activity.MobileRegisterActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the description given, so the layout must
        // contain every view bound here.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.back();
            }
        });
        target.message_tv = finder.castView((View) finder.findRequiredView(source, R.id.message_tv, "field 'message_tv'"), R.id.message_tv, "field 'message_tv'");
        target.mobileCode_et = finder.castView((View) finder.findRequiredView(source, R.id.mobileCode_et, "field 'mobileCode_et'"), R.id.mobileCode_et, "field 'mobileCode_et'");
        view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
        target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.next();
            }
        });
        // As with the other buttons, the debouncing listener swallows a repeat tap that arrives
        // before the main loop runs again, so a fast double tap on resend_btn calls resend once.
        view = finder.findRequiredView(source, R.id.resend_btn, "field 'resend_btn' and method 'resend'");
        target.resend_btn = finder.castView(view, R.id.resend_btn, "field 'resend_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.resend();
            }
        });
        target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    }

    /**
     * Only the fields are cleared; the listeners set in bind remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.back_iv = null;
        target.message_tv = null;
        target.mobileCode_et = null;
        target.next_btn = null;
        target.resend_btn = null;
        target.title_tv = null;
    }
}
