/*
 * Connects the view fields of a GroupBookingJoinActivity to views found by id, and wires the back
 * button and the join button to the activity's onViewClicked. bind looks up each id in source,
 * casts the view to the field's type and assigns it. unbind sets the same seventeen fields back to
 * null. The fields are package-private and this class is in the same package, so it can assign
 * them directly.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GroupBookingJoinActivity$$ViewBinder<T extends GroupBookingJoinActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message when the id is absent or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_top_view, "field 'rlTopView'");
        target.rlTopView = finder.castView(view, R.id.rl_top_view, "field 'rlTopView'");
        view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
        target.imgGoods = finder.castView(view, R.id.img_goods, "field 'imgGoods'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_market_price, "field 'tvGoodsMarketPrice'");
        target.tvGoodsMarketPrice = finder.castView(view, R.id.tv_goods_market_price, "field 'tvGoodsMarketPrice'");
        view = finder.findRequiredView(source, R.id.ll_persons_remaining, "field 'llPersonsRemaining'");
        target.llPersonsRemaining = finder.castView(view, R.id.ll_persons_remaining, "field 'llPersonsRemaining'");
        view = finder.findRequiredView(source, R.id.tv_persons_remaining, "field 'tvPersonsRemaining'");
        target.tvPersonsRemaining = finder.castView(view, R.id.tv_persons_remaining, "field 'tvPersonsRemaining'");
        view = finder.findRequiredView(source, R.id.tv_time_remaining, "field 'tvTimeRemaining'");
        target.tvTimeRemaining = finder.castView(view, R.id.tv_time_remaining, "field 'tvTimeRemaining'");
        view = finder.findRequiredView(source, R.id.gv_gb_person, "field 'gvGBPerson'");
        target.gvGBPerson = finder.castView(view, R.id.gv_gb_person, "field 'gvGBPerson'");
        // The description names both the field and the click method, so a missing tv_join reports
        // both uses.
        view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself
        // on the main thread, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both click listeners call the same onViewClicked, which tells the views apart by
                // view.getId().
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.gv_goods, "field 'gvGoods'");
        target.gvGoods = finder.castView(view, R.id.gv_goods, "field 'gvGoods'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cancel_order gets no listener here. The activity attaches its own listener later, and
        // only for some team states.
        view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        view = finder.findRequiredView(source, R.id.ll_join, "field 'llJoin'");
        target.llJoin = finder.castView(view, R.id.ll_join, "field 'llJoin'");
        view = finder.findRequiredView(source, R.id.gv_success, "field 'gvSuccess'");
        target.gvSuccess = finder.castView(view, R.id.gv_success, "field 'gvSuccess'");
        view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
        target.llSuccess = finder.castView(view, R.id.ll_success, "field 'llSuccess'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.rlTopView = null;
        target.imgGoods = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsMarketPrice = null;
        target.llPersonsRemaining = null;
        target.tvPersonsRemaining = null;
        target.tvTimeRemaining = null;
        target.gvGBPerson = null;
        target.tvJoin = null;
        target.gvGoods = null;
        target.imgBack = null;
        target.tvCancelOrder = null;
        target.llJoin = null;
        target.gvSuccess = null;
        target.llSuccess = null;
    }
}
