/*
 * Fills one team row's holder with its three avatar images and two text views, found by id in
 * source, which is the row's view. Each lookup fails if the id is absent or the view has the wrong
 * type, and unbind nulls the same five fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GroupBookingListActivity$GroupBookingTeamListAdapter$ViewHolder$$ViewBinder<T extends com.bm.hongkongstore.activity.GroupBookingListActivity.GroupBookingTeamListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three avatars are bound in display order: the team's first member, then the next two
    // slots.
    view = finder.findRequiredView(source, R.id.img_person1, "field 'imgPerson1'");
    target.imgPerson1 = finder.castView(view, R.id.img_person1, "field 'imgPerson1'");
    view = finder.findRequiredView(source, R.id.img_person2, "field 'imgPerson2'");
    target.imgPerson2 = finder.castView(view, R.id.img_person2, "field 'imgPerson2'");
    view = finder.findRequiredView(source, R.id.img_person3, "field 'imgPerson3'");
    target.imgPerson3 = finder.castView(view, R.id.img_person3, "field 'imgPerson3'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // Releases the five views so the holder no longer refers to the row.
    target.imgPerson1 = null;
    target.imgPerson2 = null;
    target.imgPerson3 = null;
    target.tvCount = null;
    target.tvTime = null;
  }
}
