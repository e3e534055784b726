/*
 * Does the same work for a GroupBookingPeopleAdapter row holder. It binds img_people,
 * img_team_commander and tv_name from the row view and throws if any is absent. unbind nulls the
 * three fields. The holder's constructor reaches this code through ButterKnife.bind(this, view).
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GroupBookingJoinActivity$GroupBookingPeopleAdapter$ViewHolder$$ViewBinder<T extends GroupBookingJoinActivity.GroupBookingPeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_people, "field 'imgPeople'");
        target.imgPeople = finder.castView(view, R.id.img_people, "field 'imgPeople'");
        view = finder.findRequiredView(source, R.id.img_team_commander, "field 'imgTeamCommander'");
        target.imgTeamCommander = finder.castView(view, R.id.img_team_commander, "field 'imgTeamCommander'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.imgPeople = null;
        target.imgTeamCommander = null;
        target.tvName = null;
    }
}
