/*
 * Connects MyOrderActivity's annotated fields to views in its layout and routes three header
 * clicks to its onViewClicked. bind runs once per inflated layout: it looks up each id in source,
 * casts the view into the matching target field and installs listeners. unbind clears the same
 * nine fields so the activity keeps no view references after teardown. bind must run before any
 * use of the fields, and unbind after the last use.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error that names the field when the id is missing, so
		// every id listed here must exist in the layout that source holds.
		view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
		target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
		// The debouncing listener collapses quick repeat taps into one call, and the view it
		// passes on lets onViewClicked tell the three buttons apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.onViewClicked(p0);
			}
		});
		// title_tv and the views after it get no listener; only their fields are set.
		view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
		view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
		target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
		target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.edt_order_search, "field 'edtOrderSearch'");
		target.edtOrderSearch = finder.castView(view, R.id.edt_order_search, "field 'edtOrderSearch'");
		view = finder.findRequiredView(source, R.id.myorder_prlv, "field 'myorderPrlv'");
		target.myorderPrlv = finder.castView(view, R.id.myorder_prlv, "field 'myorderPrlv'");
		view = finder.findRequiredView(source, R.id.order_refush, "field 'orderRefush'");
		target.orderRefush = finder.castView(view, R.id.order_refush, "field 'orderRefush'");
		view = finder.findRequiredView(source, R.id.nodata_hint, "field 'nodataHint'");
		target.nodataHint = finder.castView(view, R.id.nodata_hint, "field 'nodataHint'");
		view = finder.findRequiredView(source, R.id.noData_tv, "field 'noDataTv'");
		target.noDataTv = finder.castView(view, R.id.noData_tv, "field 'noDataTv'");
	}

	@Override
	public void unbind(T target) {
		target.backIv = null;
		target.titleTv = null;
		target.rightTv = null;
		target.rightIv = null;
		target.edtOrderSearch = null;
		target.myorderPrlv = null;
		target.orderRefush = null;
		target.nodataHint = null;
		target.noDataTv = null;
	}
}
