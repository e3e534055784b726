/*
 * Binds the six views of one recommendation grid cell to a ViewHolder's fields, and clears them
 * again in unbind. No click listeners are attached here; taps on items are handled by the grid's
 * own item listener.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.hongkongstore.R;

public class AskingDetailActivity$AskingRecommendAdapter$ViewHolder$$ViewBinder<T extends com.bm.hongkongstore.activity.AskingDetailActivity.AskingRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run against the inflated cell passed as source. Ids such as tv_asking_name therefore
    // resolve inside that cell, even though the activity layout uses the same id.
    view = finder.findRequiredView(source, R.id.img_asking_picture, "field 'imgAskingPicture'");
    target.imgAskingPicture = finder.castView(view, R.id.img_asking_picture, "field 'imgAskingPicture'");
    view = finder.findRequiredView(source, R.id.tv_asking_category, "field 'tvAskingCategory'");
    target.tvAskingCategory = finder.castView(view, R.id.tv_asking_category, "field 'tvAskingCategory'");
    view = finder.findRequiredView(source, R.id.tv_asking_name, "field 'tvAskingName'");
    target.tvAskingName = finder.castView(view, R.id.tv_asking_name, "field 'tvAskingName'");
    view = finder.findRequiredView(source, R.id.img_issuer_avatar, "field 'imgIssuerAvatar'");
    target.imgIssuerAvatar = finder.castView(view, R.id.img_issuer_avatar, "field 'imgIssuerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_issuer_name, "field 'tvIssuerName'");
    target.tvIssuerName = finder.castView(view, R.id.tv_issuer_name, "field 'tvIssuerName'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder's fields are null and the holder can no longer fill a cell.
    target.imgAskingPicture = null;
    target.tvAskingCategory = null;
    target.tvAskingName = null;
    target.imgIssuerAvatar = null;
    target.tvIssuerName = null;
    target.rlParent = null;
  }
}
