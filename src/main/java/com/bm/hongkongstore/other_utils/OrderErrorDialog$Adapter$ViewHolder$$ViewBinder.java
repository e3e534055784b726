/*
 * ButterKnife view binder for the order-error row holder: bind finds the goods name text, the
 * goods image and the image's parent layout by id in the row view and stores each one in the
 * matching holder field. findRequiredView fails with the quoted field name in its message when an
 * id is absent, and castView casts the view to the field's type. unbind nulls all three fields so
 * the holder no longer references the views.
 */
package com.bm.hongkongstore.other_utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class OrderErrorDialog$Adapter$ViewHolder$$ViewBinder<T extends OrderErrorDialog.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_error_goodsname_tv, "field 'goodsNameTv'");
    target.goodsNameTv = finder.castView(view, R.id.order_error_goodsname_tv, "field 'goodsNameTv'");
    view = finder.findRequiredView(source, R.id.order_error_goods_image_iv, "field 'goodsImageIv'");
    target.goodsImageIv = finder.castView(view, R.id.order_error_goods_image_iv, "field 'goodsImageIv'");
    view = finder.findRequiredView(source, R.id.order_error_image_parent, "field 'imageParent'");
    target.imageParent = finder.castView(view, R.id.order_error_image_parent, "field 'imageParent'");
  }

  @Override
  public void unbind(T target) {
    target.goodsNameTv = null;
    target.goodsImageIv = null;
    target.imageParent = null;
  }
}
