/*
 * Wires ConnectLoginBindActivity's eight view fields to the layout and clears them again. Each
 * lookup uses findRequiredView, which throws if the id is missing from the inflated layout, and
 * castView then converts the view to the field's declared type. No click handlers are attached
 * here, because the activity sets its own listeners. unbind nulls every field that bind set.
 */
package com.bm.hongkongstore.activity;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class ConnectLoginBindActivity$$ViewBinder<T extends ConnectLoginBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.username_et = finder.castView(finder.findRequiredView(source, R.id.connect_bind_username_et, "field 'username_et'"), R.id.connect_bind_username_et, "field 'username_et'");
    target.password_et = finder.castView(finder.findRequiredView(source, R.id.connect_bind_password_et, "field 'password_et'"), R.id.connect_bind_password_et, "field 'password_et'");
    target.login_btn = finder.castView(finder.findRequiredView(source, R.id.connect_bind_login_btn, "field 'login_btn'"), R.id.connect_bind_login_btn, "field 'login_btn'");
    target.connect_type_image = finder.castView(finder.findRequiredView(source, R.id.connect_type_image, "field 'connect_type_image'"), R.id.connect_type_image, "field 'connect_type_image'");
    target.connect_userface = finder.castView(finder.findRequiredView(source, R.id.connect_userface, "field 'connect_userface'"), R.id.connect_userface, "field 'connect_userface'");
    target.connect_username = finder.castView(finder.findRequiredView(source, R.id.connect_username, "field 'connect_username'"), R.id.connect_username, "field 'connect_username'");
    // The back_iv and title_tv ids land in fields named back and title in this activity.
    target.back = finder.castView(finder.findRequiredView(source, R.id.back_iv, "field 'back'"), R.id.back_iv, "field 'back'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title'"), R.id.title_tv, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Releasing the references lets the views be collected once the activity is gone.
    target.username_et = null;
    target.password_et = null;
    target.login_btn = null;
    target.connect_type_image = null;
    target.connect_userface = null;
    target.connect_username = null;
    target.back = null;
    target.title = null;
  }
}
