/*
 * Connects the address-editing screen's layout to its activity. bind looks up each required view
 * by id in the source and casts it into the matching target field. It also attaches debounced
 * click listeners that call back() and summit(). unbind clears the same seven fields so the
 * activity no longer holds the views. bind must run before any activity code touches these fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout missing one of these ids fails here, and the quoted
        // text names the field in that failure.
        target.address_et = finder.castView((View) finder.findRequiredView(source, R.id.address_et, "field 'address_et'"), R.id.address_et, "field 'address_et'");
        View view;
        // One lookup serves both the back_iv field and its click handler, hence the shared view
        // variable.
        view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.default_sw = finder.castView((View) finder.findRequiredView(source, R.id.default_sw, "field 'default_sw'"), R.id.default_sw, "field 'default_sw'");
        target.mobile_et = finder.castView((View) finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et'"), R.id.mobile_et, "field 'mobile_et'");
        target.name_et = finder.castView((View) finder.findRequiredView(source, R.id.name_et, "field 'name_et'"), R.id.name_et, "field 'name_et'");
        target.region_tv = finder.castView((View) finder.findRequiredView(source, R.id.region_tv, "field 'region_tv'"), R.id.region_tv, "field 'region_tv'");
        target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        // The save button is found only to attach the summit click; it has no field, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.save_btn, "method 'summit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.summit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.address_et = null;
        target.back_iv = null;
        target.default_sw = null;
        target.mobile_et = null;
        target.name_et = null;
        target.region_tv = null;
        target.title_tv = null;
    }
}
