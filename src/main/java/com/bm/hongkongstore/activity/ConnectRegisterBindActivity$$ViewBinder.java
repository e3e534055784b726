/*
 * Binds the nine view fields of ConnectRegisterBindActivity to their layout views by id, and later
 * clears them. bind looks up each id in source through the ButterKnife Finder and casts it to the
 * field's declared type. unbind sets every field back to null, so the activity must not touch
 * these views after unbind until bind runs again.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import com.bm.hongkongstore.R;

public class ConnectRegisterBindActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.ConnectRegisterBindActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is missing from source, and its message names the
        // quoted field. Fields are assigned in order, so a failure leaves every later field unset.
        target.connect_type_image=finder.castView((View) finder.findRequiredView(source, R.id.connect_type_image, "field 'connect_type_image'"), R.id.connect_type_image, "field 'connect_type_image'");
        target.connect_userface=finder.castView((View) finder.findRequiredView(source, R.id.connect_userface, "field 'connect_userface'"), R.id.connect_userface, "field 'connect_userface'");
        target.connect_username=finder.castView((View) finder.findRequiredView(source, R.id.connect_username, "field 'connect_username'"), R.id.connect_username, "field 'connect_username'");
        // The fields back, title and register_btn differ from their ids (back_iv, title_tv,
        // connect_register_btn). The lookup uses the id, and the message string carries the field
        // name.
        target.back=finder.castView((View) finder.findRequiredView(source, R.id.back_iv, "field 'back'"), R.id.back_iv, "field 'back'");
        target.title=finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title'"), R.id.title_tv, "field 'title'");
        target.register_btn=finder.castView((View) finder.findRequiredView(source, R.id.connect_register_btn, "field 'register_btn'"), R.id.connect_register_btn, "field 'register_btn'");
        target.connect_username_et=finder.castView((View) finder.findRequiredView(source, R.id.connect_username_et, "field 'connect_username_et'"), R.id.connect_username_et, "field 'connect_username_et'");
        target.connect_password_et=finder.castView((View) finder.findRequiredView(source, R.id.connect_password_et, "field 'connect_password_et'"), R.id.connect_password_et, "field 'connect_password_et'");
        target.connect_rePassword_et=finder.castView((View) finder.findRequiredView(source, R.id.connect_rePassword_et, "field 'connect_rePassword_et'"), R.id.connect_rePassword_et, "field 'connect_rePassword_et'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference here releases the views that bind stored on the target.
        target.connect_type_image = null;
        target.connect_userface = null;
        target.connect_username = null;
        target.back = null;
        target.title = null;
        target.register_btn = null;
        target.connect_username_et = null;
        target.connect_password_et = null;
        target.connect_rePassword_et = null;
    }
}
