/*
 * Connects the section-row holder of HealthGoodsAdapter to the six views of one sort_goods_layout
 * row, through ButterKnife.bind in that holder's constructor. bind looks up the ids one by one in
 * source, so the first missing id stops binding with its quoted field text. castView must match
 * each field's type, including the MyGridView for the goods grid, and unbind clears the same six
 * fields.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.MyGridView;

public class HealthGoodsAdapter$ViewHolder$$ViewBinder<T extends HealthGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id fails partway, the fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_logo_image, "field 'sortLogoImage'");
    target.sortLogoImage = finder.castView(view, R.id.sort_logo_image, "field 'sortLogoImage'");
    view = finder.findRequiredView(source, R.id.sort_name, "field 'sortName'");
    target.sortName = finder.castView(view, R.id.sort_name, "field 'sortName'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.more_goods, "field 'moreGoods'");
    target.moreGoods = finder.castView(view, R.id.more_goods, "field 'moreGoods'");
    view = finder.findRequiredView(source, R.id.sort_img, "field 'sortImg'");
    target.sortImg = finder.castView(view, R.id.sort_img, "field 'sortImg'");
    view = finder.findRequiredView(source, R.id.goods_gridview, "field 'goodsGridview'");
    target.goodsGridview = finder.castView(view, R.id.goods_gridview, "field 'goodsGridview'");
  }

  /**
   * After this the holder must not be used until bind runs again, since every view field is null.
   */
  @Override public void unbind(T target) {
    target.sortLogoImage = null;
    target.sortName = null;
    target.title = null;
    target.moreGoods = null;
    target.sortImg = null;
    target.goodsGridview = null;
  }
}
