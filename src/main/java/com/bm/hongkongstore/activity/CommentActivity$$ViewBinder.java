/*
 * Connects CommentActivity's annotated fields and click handlers to views in its layout. bind
 * looks up each required view by id, casts it into the matching field and attaches debounced click
 * listeners that call back_iv's back, addImage, score for each of the five stars, and submit.
 * unbind clears the view fields after the screen is torn down; the listeners stay attached to the
 * views themselves.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source, here the activity, and every lookup is required, so a
   * missing id makes bind fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back_iv is both a bound field and a click target, so a single lookup serves both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not open two dialogs or send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The description strings only feed the error message thrown when a view is missing or has the
    // wrong type.
    target.content_et = finder.castView(finder.findRequiredView(source, R.id.content_et, "field 'content_et'"), R.id.content_et, "field 'content_et'");
    target.count_tv = finder.castView(finder.findRequiredView(source, R.id.count_tv, "field 'count_tv'"), R.id.count_tv, "field 'count_tv'");
    target.images_ll = finder.castView(finder.findRequiredView(source, R.id.images_ll, "field 'images_ll'"), R.id.images_ll, "field 'images_ll'");
    target.index = finder.castView(finder.findRequiredView(source, R.id.index, "field 'index'"), R.id.index, "field 'index'");
    target.thumbnail_iv = finder.castView(finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'"), R.id.thumbnail_iv, "field 'thumbnail_iv'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    // addImage_ll is only wired to a handler and has no field, so no cast is needed.
    view = finder.findRequiredView(source, R.id.addImage_ll, "method 'addImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addImage();
      }
    });
    // All five stars share the score handler, and each listener passes the clicked view itself so
    // score can read that star's tag.
    view = finder.findRequiredView(source, R.id.star_1, "method 'score'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked View to ImageView to match score's parameter type, and it
        // fails with a descriptive error if the view is some other type.
        target.score(finder.<ImageView>castParam(p0, "doClick", 0, "score", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.star_2, "method 'score'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.score(finder.<ImageView>castParam(p0, "doClick", 0, "score", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.star_3, "method 'score'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.score(finder.<ImageView>castParam(p0, "doClick", 0, "score", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.star_4, "method 'score'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.score(finder.<ImageView>castParam(p0, "doClick", 0, "score", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.star_5, "method 'score'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.score(finder.<ImageView>castParam(p0, "doClick", 0, "score", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    // The same five star views are collected into a list in star order, so index 0 is star_1 and
    // index 4 is star_5, which is the order score relies on.
    target.starImageViewList = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.star_1, "field 'starImageViewList'"), 
        finder.<ImageView>findRequiredView(source, R.id.star_2, "field 'starImageViewList'"), 
        finder.<ImageView>findRequiredView(source, R.id.star_3, "field 'starImageViewList'"), 
        finder.<ImageView>findRequiredView(source, R.id.star_4, "field 'starImageViewList'"), 
        finder.<ImageView>findRequiredView(source, R.id.star_5, "field 'starImageViewList'"));
  }

  /**
   * Only fields are nulled here; click listeners that were set on the views are not removed.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.content_et = null;
    target.count_tv = null;
    target.images_ll = null;
    target.index = null;
    target.thumbnail_iv = null;
    target.title_tv = null;
    target.starImageViewList = null;
  }
}
