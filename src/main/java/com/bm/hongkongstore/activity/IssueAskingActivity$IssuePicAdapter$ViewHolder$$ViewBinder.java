/*
 * Binds the container, picture and delete icon of one picture grid cell to its ViewHolder, and
 * unbind clears all three. The adapter uses these to resize the cell and to attach the picture and
 * delete click handlers.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class IssueAskingActivity$IssuePicAdapter$ViewHolder$$ViewBinder<T extends IssueAskingActivity.IssuePicAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The adapter casts this view's layout params to LinearLayout.LayoutParams, so rl_parent must
    // sit directly inside a LinearLayout in the cell layout.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = (RelativeLayout) finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = (ImageView) finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'imgDelete'");
  }

  @Override public void unbind(T target) {
    target.rlParent = null;
    target.imgPic = null;
    target.imgDelete = null;
  }
}
