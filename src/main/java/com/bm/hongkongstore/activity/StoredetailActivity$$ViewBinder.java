/*
 * Connects the store detail screen's seventeen view fields to its layout and releases them again.
 * bind finds each required view by id in the source, casts it to the type the field declares and
 * assigns it to the target, so a mismatch between a field's type and the layout's view type fails
 * here at bind time. unbind nulls every one of the same seventeen fields and touches nothing else.
 * Several field names differ from their ids, so a change to the layout or to a field name must be
 * matched on both sides.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class StoredetailActivity$$ViewBinder<T extends StoredetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error raised when a required view is missing
        // or has the wrong type.
        view = finder.findRequiredView(source, R.id.all, "field 'all'");
        target.all = finder.castView(view, R.id.all, "field 'all'");
        view = finder.findRequiredView(source, R.id.all_tv, "field 'all_tv'");
        target.all_tv = finder.castView(view, R.id.all_tv, "field 'all_tv'");
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back'");
        target.back = finder.castView(view, R.id.back_iv, "field 'back'");
        view = finder.findRequiredView(source, R.id.Store_conment, "field 'conent'");
        target.conent = finder.castView(view, R.id.Store_conment, "field 'conent'");
        view = finder.findRequiredView(source, R.id.hot_tv, "field 'hot_tv'");
        target.hot_tv = finder.castView(view, R.id.hot_tv, "field 'hot_tv'");
        // The field hotll is bound to id hot; likewise newll uses new_, conent uses Store_conment
        // and tujian_tv uses tuijian_tv.
        view = finder.findRequiredView(source, R.id.hot, "field 'hotll'");
        target.hotll = finder.castView(view, R.id.hot, "field 'hotll'");
        view = finder.findRequiredView(source, R.id.love, "field 'love'");
        target.love = finder.castView(view, R.id.love, "field 'love'");
        // Both follow-state containers are bound, and the activity switches between them by
        // visibility.
        view = finder.findRequiredView(source, R.id.love_flag_flase, "field 'loveFlagFlase'");
        target.loveFlagFlase = finder.castView(view, R.id.love_flag_flase, "field 'loveFlagFlase'");
        view = finder.findRequiredView(source, R.id.love_flag_true, "field 'loveFlagTrue'");
        target.loveFlagTrue = finder.castView(view, R.id.love_flag_true, "field 'loveFlagTrue'");
        view = finder.findRequiredView(source, R.id.lovesum, "field 'lovesum'");
        target.lovesum = finder.castView(view, R.id.lovesum, "field 'lovesum'");
        view = finder.findRequiredView(source, R.id.new_tv, "field 'new_tv'");
        target.new_tv = finder.castView(view, R.id.new_tv, "field 'new_tv'");
        view = finder.findRequiredView(source, R.id.new_, "field 'newll'");
        target.newll = finder.castView(view, R.id.new_, "field 'newll'");
        view = finder.findRequiredView(source, R.id.store_icon, "field 'storeIcon'");
        target.storeIcon = finder.castView(view, R.id.store_icon, "field 'storeIcon'");
        view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
        target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
        target.title = finder.castView(view, R.id.title_tv, "field 'title'");
        view = finder.findRequiredView(source, R.id.tuijian, "field 'tuijian'");
        target.tuijian = finder.castView(view, R.id.tuijian, "field 'tuijian'");
        view = finder.findRequiredView(source, R.id.tuijian_tv, "field 'tujian_tv'");
        target.tujian_tv = finder.castView(view, R.id.tuijian_tv, "field 'tujian_tv'");
    }

    /**
     * The order here follows the fields, not bind; any field missing from this list would keep its
     * view after unbind.
     */
    @Override public void unbind(T target) {
        target.all = null;
        target.all_tv = null;
        target.back = null;
        target.conent = null;
        target.hot_tv = null;
        target.hotll = null;
        target.love = null;
        target.loveFlagFlase = null;
        target.loveFlagTrue = null;
        target.lovesum = null;
        target.new_tv = null;
        target.newll = null;
        target.storeIcon = null;
        target.storeName = null;
        target.title = null;
        target.tuijian = null;
        target.tujian_tv = null;
    }
}
