/*
 * Connects the store tag screen's five view fields to its layout and then releases them. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. unbind sets the same five fields back to null, so a field added to one method must
 * also be added to the other.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class StoreTagActivity$$ViewBinder<T extends StoreTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout, and the quoted field
        // description is what its error message names.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
        target.back = finder.castView(view, R.id.back_iv, "field 'back'");
        view = finder.findRequiredView(source, R.id.taglist, "field 'listView'");
        target.listView = finder.castView(view, R.id.taglist, "field 'listView'");
        view = finder.findRequiredView(source, R.id.noData, "field 'nodata'");
        target.nodata = finder.castView(view, R.id.noData, "field 'nodata'");
        view = finder.findRequiredView(source, R.id.store_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.store_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
        target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    }

    /**
     * Only the references are cleared here; the views themselves and their listeners are left
     * untouched.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.listView = null;
        target.nodata = null;
        target.refreshLayout = null;
        target.title = null;
    }
}
