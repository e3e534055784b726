/*
 * Wires the views of one checkout goods row into the fields of a CheckoutGoodsAdapter.ViewHolder,
 * and releases them again. ButterKnife.bind in the holder's constructor reaches bind here, which
 * fills every field before getView uses them; unbind clears the same fields.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class CheckoutGoodsAdapter$ViewHolder$$ViewBinder<T extends CheckoutGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * For each field, findRequiredView looks the id up under source and fails with the quoted
	 * field description if it is absent. castView then converts the view to the field's declared
	 * type, so a layout lacking any one of these ids stops binding at that field.
	 */
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.bouns_pro, "field 'bouns_pro'");
		target.bouns_pro = finder.castView(view, R.id.bouns_pro, "field 'bouns_pro'");
		view = finder.findRequiredView(source, R.id.free_ship, "field 'free_ship'");
		target.free_ship = finder.castView(view, R.id.free_ship, "field 'free_ship'");
		view = finder.findRequiredView(source, R.id.full_money, "field 'full_money'");
		target.full_money = finder.castView(view, R.id.full_money, "field 'full_money'");
		view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
		target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
		view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
		target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
		view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
		target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
		view = finder.findRequiredView(source, R.id.pro_point, "field 'pro_point'");
		target.pro_point = finder.castView(view, R.id.pro_point, "field 'pro_point'");
		view = finder.findRequiredView(source, R.id.proma_goods, "field 'proma_goods'");
		target.proma_goods = finder.castView(view, R.id.proma_goods, "field 'proma_goods'");
		// The layout id sale is stored in the field sale_ll, so the id and field names differ
		// here.
		view = finder.findRequiredView(source, R.id.sale, "field 'sale_ll'");
		target.sale_ll = finder.castView(view, R.id.sale, "field 'sale_ll'");
		view = finder.findRequiredView(source, R.id.spec_tv, "field 'spec_tv'");
		target.spec_tv = finder.castView(view, R.id.spec_tv, "field 'spec_tv'");
		view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
		target.thumbnail_iv = finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
	}

	/**
	 * Sets each of the eleven fields that bind assigned back to null, so the holder no longer
	 * keeps the row's views reachable.
	 */
	public void unbind(T target) {
		target.bouns_pro = null;
		target.free_ship = null;
		target.full_money = null;
		target.name_tv = null;
		target.number_tv = null;
		target.price_tv = null;
		target.pro_point = null;
		target.proma_goods = null;
		target.sale_ll = null;
		target.spec_tv = null;
		target.thumbnail_iv = null;
	}
}
