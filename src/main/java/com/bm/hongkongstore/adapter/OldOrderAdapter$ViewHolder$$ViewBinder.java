/*
 * Binds the eight views of a past order row to OldOrderAdapter.ViewHolder. These are text fields,
 * a container for company and logistics details, and a nested MyListView for the goods. bind finds
 * each id in the source and casts the view to the field's type, and unbind nulls the same eight
 * fields.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.MyListView;

public class OldOrderAdapter$ViewHolder$$ViewBinder<T extends OldOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, with the quoted field name in the message.
    // The row layout therefore needs all eight ids.
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'orderNumberTv'");
    target.orderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'orderNumberTv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
    // castView casts to the field's declared type, so the view at goods_lv has to be a MyListView.
    target.goodsLv = finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
    view = finder.findRequiredView(source, R.id.order_ctime_tv, "field 'orderCtimeTv'");
    target.orderCtimeTv = finder.castView(view, R.id.order_ctime_tv, "field 'orderCtimeTv'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv'");
    target.companyNameTv = finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view = finder.findRequiredView(source, R.id.logistics_number_tv, "field 'logisticsNumberTv'");
    target.logisticsNumberTv = finder.castView(view, R.id.logistics_number_tv, "field 'logisticsNumberTv'");
    view = finder.findRequiredView(source, R.id.company_logistics_ll, "field 'companyLogisticsLl'");
    target.companyLogisticsLl = finder.castView(view, R.id.company_logistics_ll, "field 'companyLogisticsLl'");
    view = finder.findRequiredView(source, R.id.all_goods_tv, "field 'allGoodsTv'");
    target.allGoodsTv = finder.castView(view, R.id.all_goods_tv, "field 'allGoodsTv'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.orderNumberTv = null;
    target.statusTv = null;
    target.goodsLv = null;
    target.orderCtimeTv = null;
    target.companyNameTv = null;
    target.logisticsNumberTv = null;
    target.companyLogisticsLl = null;
    target.allGoodsTv = null;
  }
}
