/*
 * Connects MobileRegisterActivity1 to its layout. bind looks up each view by id and stores it in
 * the matching target field, and it wires back_iv and next_btn to the target's back and next
 * methods. unbind clears those fields again, so the target's view fields hold views only between a
 * bind and the following unbind.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class MobileRegisterActivity1$$ViewBinder<T extends com.bm.hongkongstore.activity.MobileRegisterActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every view
        // listed here must exist in the layout. The one lookup serves both the field and the click
        // handler.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        // The debouncing listener drops a second click that arrives before the main loop has run
        // again, so a fast double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.back();
            }
        });
        target.mobile_et = finder.castView((View) finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'"), R.id.mobile_et, "field 'mobile_et'");
        target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        target.vcode_et = finder.castView((View) finder.findRequiredView(source, R.id.vcode_et, "field 'vcode_et'"), R.id.vcode_et, "field 'vcode_et'");
        target.vcodeImage = finder.castView((View) finder.findRequiredView(source, R.id.vcodeImage, "field 'vcodeImage'"), R.id.vcodeImage, "field 'vcodeImage'");
        target.phone_hint = finder.castView((View) finder.findRequiredView(source, R.id.phone_hint, "field 'phone_hint'"), R.id.phone_hint, "field 'phone_hint'");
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
        target.vCode_rl = finder.castView((View) finder.findRequiredView(source, R.id.vCode_rl, "field 'vCode_rl'"), R.id.vCode_rl, "field 'vCode_rl'");
    }

    /**
     * Nulling the fields lets the target drop its view references; the click listeners set in bind
     * stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.back_iv = null;
        target.mobile_et = null;
        target.title_tv = null;
        target.vcode_et = null;
        target.vcodeImage = null;
        target.phone_hint = null;
        target.next_btn = null;
        target.vCode_rl = null;
    }
}
