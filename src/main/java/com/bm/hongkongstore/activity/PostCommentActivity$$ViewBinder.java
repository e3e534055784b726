/*
 * Wires PostCommentActivity to its layout. bind finds each required view by id, casts it and
 * stores it in the matching field, then attaches click handlers that route the back and confirm
 * views to the activity's back and confirm methods. The fields cover the goods container plus
 * three rows of five star images, each row followed by its hint text. unbind nulls every field
 * that bind assigned; the two click views have no field and keep their listeners.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class PostCommentActivity$$ViewBinder<T extends PostCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with the description string when the id is
   * missing from the source, so a layout lacking any of these ids stops binding at that view
   * instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Container that the activity hands to the goods comment adapter.
    view = finder.findRequiredView(source, R.id.post_comment_goods_lay, "field 'post_comment_goods_lay'");
    target.post_comment_goods_lay = finder.castView(view, R.id.post_comment_goods_lay, "field 'post_comment_goods_lay'");
    // First of the five description-score stars; star1 to star5 are bound in order so the activity
    // can index them 0 to 4.
    view = finder.findRequiredView(source, R.id.post_comment_describe_star1, "field 'post_comment_describe_star1'");
    target.post_comment_describe_star1 = finder.castView(view, R.id.post_comment_describe_star1, "field 'post_comment_describe_star1'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star2, "field 'post_comment_describe_star2'");
    target.post_comment_describe_star2 = finder.castView(view, R.id.post_comment_describe_star2, "field 'post_comment_describe_star2'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star3, "field 'post_comment_describe_star3'");
    target.post_comment_describe_star3 = finder.castView(view, R.id.post_comment_describe_star3, "field 'post_comment_describe_star3'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star4, "field 'post_comment_describe_star4'");
    target.post_comment_describe_star4 = finder.castView(view, R.id.post_comment_describe_star4, "field 'post_comment_describe_star4'");
    view = finder.findRequiredView(source, R.id.post_comment_describe_star5, "field 'post_comment_describe_star5'");
    target.post_comment_describe_star5 = finder.castView(view, R.id.post_comment_describe_star5, "field 'post_comment_describe_star5'");
    // Text that shows the word for the description score currently chosen.
    view = finder.findRequiredView(source, R.id.post_comment_describe_hint_tv, "field 'post_comment_describe_hint_tv'");
    target.post_comment_describe_hint_tv = finder.castView(view, R.id.post_comment_describe_hint_tv, "field 'post_comment_describe_hint_tv'");
    // Logistics-score row, laid out the same way as the description row: five stars, then its hint
    // text.
    view = finder.findRequiredView(source, R.id.post_comment_logistics_star1, "field 'post_comment_logistics_star1'");
    target.post_comment_logistics_star1 = finder.castView(view, R.id.post_comment_logistics_star1, "field 'post_comment_logistics_star1'");
    view = finder.findRequiredView(source, R.id.post_comment_logistics_star2, "field 'post_comment_logistics_star2'");
    target.post_comment_logistics_star2 = finder.castView(view, R.id.post_comment_logistics_star2, "field 'post_comment_logistics_star2'");
    view = finder.findRequiredView(source, R.id.post_comment_logistics_star3, "field 'post_comment_logistics_star3'");
    target.post_comment_logistics_star3 = finder.castView(view, R.id.post_comment_logistics_star3, "field 'post_comment_logistics_star3'");
    view = finder.findRequiredView(source, R.id.post_comment_logistics_star4, "field 'post_comment_logistics_star4'");
    target.post_comment_logistics_star4 = finder.castView(view, R.id.post_comment_logistics_star4, "field 'post_comment_logistics_star4'");
    view = finder.findRequiredView(source, R.id.post_comment_logistics_star5, "field 'post_comment_logistics_star5'");
    target.post_comment_logistics_star5 = finder.castView(view, R.id.post_comment_logistics_star5, "field 'post_comment_logistics_star5'");
    view = finder.findRequiredView(source, R.id.post_comment_logistics_hint_tv, "field 'post_comment_logistics_hint_tv'");
    target.post_comment_logistics_hint_tv = finder.castView(view, R.id.post_comment_logistics_hint_tv, "field 'post_comment_logistics_hint_tv'");
    // Service-score row, the third set of five stars and a hint text, bound in the same order.
    view = finder.findRequiredView(source, R.id.post_comment_service_star1, "field 'post_comment_service_star1'");
    target.post_comment_service_star1 = finder.castView(view, R.id.post_comment_service_star1, "field 'post_comment_service_star1'");
    view = finder.findRequiredView(source, R.id.post_comment_service_star2, "field 'post_comment_service_star2'");
    target.post_comment_service_star2 = finder.castView(view, R.id.post_comment_service_star2, "field 'post_comment_service_star2'");
    view = finder.findRequiredView(source, R.id.post_comment_service_star3, "field 'post_comment_service_star3'");
    target.post_comment_service_star3 = finder.castView(view, R.id.post_comment_service_star3, "field 'post_comment_service_star3'");
    view = finder.findRequiredView(source, R.id.post_comment_service_star4, "field 'post_comment_service_star4'");
    target.post_comment_service_star4 = finder.castView(view, R.id.post_comment_service_star4, "field 'post_comment_service_star4'");
    view = finder.findRequiredView(source, R.id.post_comment_service_star5, "field 'post_comment_service_star5'");
    target.post_comment_service_star5 = finder.castView(view, R.id.post_comment_service_star5, "field 'post_comment_service_star5'");
    view = finder.findRequiredView(source, R.id.post_comment_service_hint_tv, "field 'post_comment_service_hint_tv'");
    target.post_comment_service_hint_tv = finder.castView(view, R.id.post_comment_service_hint_tv, "field 'post_comment_service_hint_tv'");
    // The back and confirm views are looked up only to attach listeners; the activity keeps no
    // reference to them, which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.post_comment_back, "method 'back'");
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before the
    // first one has been handled, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.post_comment_confirm, "method 'confirm'");
    // Same debounced routing for confirm, which matters here because confirm starts a network
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  /**
   * Clears the nineteen view fields set in bind so the activity stops referencing the view tree;
   * the listeners on the back and confirm views stay attached to those views.
   */
  @Override public void unbind(T target) {
    target.post_comment_goods_lay = null;
    target.post_comment_describe_star1 = null;
    target.post_comment_describe_star2 = null;
    target.post_comment_describe_star3 = null;
    target.post_comment_describe_star4 = null;
    target.post_comment_describe_star5 = null;
    target.post_comment_describe_hint_tv = null;
    target.post_comment_logistics_star1 = null;
    target.post_comment_logistics_star2 = null;
    target.post_comment_logistics_star3 = null;
    target.post_comment_logistics_star4 = null;
    target.post_comment_logistics_star5 = null;
    target.post_comment_logistics_hint_tv = null;
    target.post_comment_service_star1 = null;
    target.post_comment_service_star2 = null;
    target.post_comment_service_star3 = null;
    target.post_comment_service_star4 = null;
    target.post_comment_service_star5 = null;
    target.post_comment_service_hint_tv = null;
  }
}
