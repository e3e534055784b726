/*
 * Binds the VIP card screen's title, list and header views, and routes clicks on the back button
 * to onViewClicked through a debouncing listener. unbind clears only the three fields, because the
 * back button is reached through its listener and has no field.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class VipCartActivity$$ViewBinder<T extends VipCartActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.lv_vip_card, "field 'lvVipCard'");
        target.lvVipCard = finder.castView(view, R.id.lv_vip_card, "field 'lvVipCard'");
        view = finder.findRequiredView(source, R.id.header_fl1, "field 'headerFl1'");
        target.headerFl1 = finder.castView(view, R.id.header_fl1, "field 'headerFl1'");
        // The listener is attached inside bind, so onViewClicked receives only clicks that happen
        // after binding.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                // DebouncingOnClickListener ignores a second click that follows too closely on the
                // first, so one rapid double tap cannot pop the screen twice.
                @Override public void doClick(
                    View clicked
                ) {
                    target.onViewClicked(clicked);
                }
            });
    }

    @Override public void unbind(T target) {
        target.titleTv = null;
        target.lvVipCard = null;
        target.headerFl1 = null;
    }
}
