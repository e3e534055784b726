/*
 * Binds the views of one review row to the fields of a GoodsCommentAdapter.ViewHolder, and clears
 * those fields again on unbind. Each lookup uses ButterKnife's findRequiredView. The quoted field
 * name is the text shown if the id is missing from the layout.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentAdapter$ViewHolder$$ViewBinder<T extends GoodsCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.content_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'"), R.id.content_tv, "field 'content_tv'");
        target.face_iv = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.face_iv, "field 'face_iv'"), R.id.face_iv, "field 'face_iv'");
        target.images_hsv = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.images_hsv, "field 'images_hsv'"), R.id.images_hsv, "field 'images_hsv'");
        target.images_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.images_ll, "field 'images_ll'"), R.id.images_ll, "field 'images_ll'");
        target.time_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'"), R.id.time_tv, "field 'time_tv'");
        // The layout id here is name_tv, while the field is username_tv. Renaming either the id or
        // the field means changing this line and the @Bind annotation together.
        target.username_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'username_tv'"), R.id.name_tv, "field 'username_tv'");
        target.resphone_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.resphone_tv, "field 'resphone_tv'"), R.id.resphone_tv, "field 'resphone_tv'");
        // The five star views are collected in order sta_1 to sta_5. initRatingbar relies on that
        // order: index 0 is the first star and index 4 is the last.
        target.images = ButterKnife.Finder.listOf(
                (ImageView) finder.findRequiredView(source, R.id.sta_1, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.sta_2, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.sta_3, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.sta_4, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.sta_5, "field 'images'")
        );
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is reset to null here, so the holder no longer refers to the
        // row's views.
        target.content_tv = null;
        target.face_iv = null;
        target.images_hsv = null;
        target.images_ll = null;
        target.time_tv = null;
        target.username_tv = null;
        target.resphone_tv = null;
        target.images = null;
    }
}
