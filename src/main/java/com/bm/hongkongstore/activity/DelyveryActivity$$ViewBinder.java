/*
 * Binds DelyveryActivity's back button, express list, no-data text, refresh layout and title to
 * their layout views through the ButterKnife Finder, casting each to its field type. unbind nulls
 * them all. refreshLayout is found under the id refresh, and a missing id makes findRequiredView
 * throw with the quoted field name.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import com.bm.hongkongstore.R;

public class DelyveryActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.DelyveryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.back_iv=finder.castView((View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'"), R.id.back_iv, "field 'back_iv'");
        target.express_lv=finder.castView((View) finder.findRequiredView(source, R.id.express_lv, "field 'express_lv'"), R.id.express_lv, "field 'express_lv'");
        target.noData_tv=finder.castView((View) finder.findRequiredView(source, R.id.noData_tv, "field 'noData_tv'"), R.id.noData_tv, "field 'noData_tv'");
        target.refreshLayout=finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
        target.title_tv=finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    }

    @Override
    public void unbind(T target) {
        // Any code that touches these fields after unbind finds null.
        target.back_iv = null;
        target.express_lv = null;
        target.noData_tv = null;
        target.refreshLayout = null;
        target.title_tv = null;
    }
}
