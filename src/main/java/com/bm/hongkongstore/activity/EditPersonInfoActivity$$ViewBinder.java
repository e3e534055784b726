/*
 * Wires the profile-edit activity to its layout: each view is looked up by id in the source and
 * cast into the matching activity field. The back icon, save button, birthday row and province row
 * get click listeners that call back, saveinfo, selectBirthday and selectRegion. bind must run
 * before the activity touches any of these fields, and unbind undoes the field assignments.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * T is bounded to the activity, so the package-private fields can be assigned directly from this
 * class in the same package.
 */
public class EditPersonInfoActivity$$ViewBinder<T extends EditPersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView/castView pair looks the view up by id in source and casts it to the
    // field's type; the quoted text names the field in the error ButterKnife raises when the id is
    // absent.
    target.address_et = finder.castView((View) finder.findRequiredView(source, R.id.address_et, "field 'address_et'"), R.id.address_et, "field 'address_et'");
    View view;
    // back_iv is both stored and given a click handler, so its description names both the field
    // and back().
    view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in the same burst, so a
    // double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.birthday_tv = finder.castView((View) finder.findRequiredView(source, R.id.birthday_tv, "field 'birthday_tv'"), R.id.birthday_tv, "field 'birthday_tv'");
    target.mobile_et = finder.castView((View) finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'"), R.id.mobile_et, "field 'mobile_et'");
    target.name_et = finder.castView((View) finder.findRequiredView(source, R.id.name_et, "field 'name_et'"), R.id.name_et, "field 'name_et'");
    target.qrCodeImg = finder.castView((View) finder.findRequiredView(source, R.id.qrCode_img, "field 'qrCodeImg'"), R.id.qrCode_img, "field 'qrCodeImg'");
    target.province_tv = finder.castView((View) finder.findRequiredView(source, R.id.province_tv, "field 'province_tv'"), R.id.province_tv, "field 'province_tv'");
    target.sex_sp = finder.castView((View) finder.findRequiredView(source, R.id.sex_sp, "field 'sex_sp'"), R.id.sex_sp, "field 'sex_sp'");
    target.tel_et = finder.castView((View) finder.findRequiredView(source, R.id.tel_et, "field 'tel_et'"), R.id.tel_et, "field 'tel_et'");
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.zipcode_et = finder.castView((View) finder.findRequiredView(source, R.id.zipcode_et, "field 'zipcode_et'"), R.id.zipcode_et, "field 'zipcode_et'");
    // save_btn, birthday_rl and province_rl get only handlers and no fields, so nothing is stored
    // for them and unbind has nothing to clear.
    view = (View) finder.findRequiredView(source, R.id.save_btn, "method 'saveinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveinfo();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.birthday_rl, "method 'selectBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectBirthday();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.province_rl, "method 'selectRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectRegion();
      }
    });
  }

  /**
   * Clears the eleven bound fields so the activity no longer holds the views; the click listeners
   * set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.address_et = null;
    target.back_iv = null;
    target.birthday_tv = null;
    target.mobile_et = null;
    target.name_et = null;
    target.qrCodeImg = null;
    target.province_tv = null;
    target.sex_sp = null;
    target.tel_et = null;
    target.title_tv = null;
    target.zipcode_et = null;
  }
}
