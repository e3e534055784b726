/*
 * Fills the three package-private fields of a GBUnfinishPersonAdapter row holder from the row view
 * passed as source, and clears them again in unbind. If img_people, img_team_commander or tv_name
 * is missing, the lookup throws. The holder's constructor reaches this code through
 * ButterKnife.bind(this, view).
 */
package com.bm.hongkongstore.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class GroupBookingJoinActivity$GBUnfinishPersonAdapter$ViewHolder$$ViewBinder<T extends GroupBookingJoinActivity.GBUnfinishPersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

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
