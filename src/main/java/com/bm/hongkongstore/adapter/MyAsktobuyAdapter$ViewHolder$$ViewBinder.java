/*
 * Connects each widget field of a MyAsktobuyAdapter row holder to its view in an inflated row
 * layout, and clears those fields again. The holder's constructor runs ButterKnife.bind, which
 * uses this binder with the row view as source, and unbind reverses it. Both methods touch the
 * same eight fields, so a field added to the holder must be added to both.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class MyAsktobuyAdapter$ViewHolder$$ViewBinder<T extends MyAsktobuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which fails with the quoted field description when the id
     * is absent from the row layout. castView then converts the view to the field's declared type,
     * so a mismatch between layout and field breaks at bind time rather than later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_googs, "field 'imgGoogs'");
        target.imgGoogs = finder.castView(view, R.id.img_googs, "field 'imgGoogs'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
        target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'");
        target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view = finder.findRequiredView(source, R.id.img_status, "field 'imgStatus'");
        target.imgStatus = finder.castView(view, R.id.img_status, "field 'imgStatus'");
    }

    /**
     * Nulling every field drops the holder's references to the row's views; a field used before
     * the next bind would be null.
     */
    @Override
    public void unbind(T target) {
        target.imgGoogs = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.llDelete = null;
        target.tvRefresh = null;
        target.tvEdit = null;
        target.tvComplete = null;
        target.imgStatus = null;
    }
}
