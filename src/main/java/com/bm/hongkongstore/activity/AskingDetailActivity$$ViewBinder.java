/*
 * Connects the views of the asking detail layout to the matching fields of an
 * AskingDetailActivity, and sends clicks on the back icon and on the right-hand text to its
 * onViewClicked. bind looks up each id in the source through the ButterKnife finder, casts the
 * view to the field's type and stores it. unbind sets the same fourteen fields back to null. bind
 * must therefore run before any of these fields is read, and nothing may read them after unbind.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.MyGridView;

public class AskingDetailActivity$$ViewBinder<T extends com.bm.hongkongstore.activity.AskingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each pair of lines first finds a required view
    // and then casts that same view into its target field.
    View view;
    // findRequiredView fails when the id is missing from the source. The description string names
    // the field and the method, so the failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener ignores a second click that follows too quickly on the first, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The right-hand text uses the same onViewClicked handler as the back icon, and the method
    // tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_issuer_avatar, "field 'imgIssuerAvatar'");
    target.imgIssuerAvatar = finder.castView(view, R.id.img_issuer_avatar, "field 'imgIssuerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_issuer_name, "field 'tvIssuerName'");
    target.tvIssuerName = finder.castView(view, R.id.tv_issuer_name, "field 'tvIssuerName'");
    view = finder.findRequiredView(source, R.id.tv_issuer_time, "field 'tvIssuerTime'");
    target.tvIssuerTime = finder.castView(view, R.id.tv_issuer_time, "field 'tvIssuerTime'");
    view = finder.findRequiredView(source, R.id.tv_asking_name, "field 'tvAskingName'");
    target.tvAskingName = finder.castView(view, R.id.tv_asking_name, "field 'tvAskingName'");
    view = finder.findRequiredView(source, R.id.tv_asking_content, "field 'tvAskingContent'");
    target.tvAskingContent = finder.castView(view, R.id.tv_asking_content, "field 'tvAskingContent'");
    view = finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictrues'");
    target.llPictrues = finder.castView(view, R.id.ll_pictures, "field 'llPictrues'");
    view = finder.findRequiredView(source, R.id.img_contact_avatar, "field 'imgContactAvatar'");
    target.imgContactAvatar = finder.castView(view, R.id.img_contact_avatar, "field 'imgContactAvatar'");
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tvContactName'");
    target.tvContactName = finder.castView(view, R.id.tv_contact_name, "field 'tvContactName'");
    view = finder.findRequiredView(source, R.id.tv_contact_account, "field 'tvContactAccount'");
    target.tvContactAccount = finder.castView(view, R.id.tv_contact_account, "field 'tvContactAccount'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
    // The view is cast to MyGridView, so the layout must hold that class at this id or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.gv_more_recommend, "field 'gvMoreRecommend'");
    target.gvMoreRecommend = finder.castView(view, R.id.gv_more_recommend, "field 'gvMoreRecommend'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected after teardown. Any field read after
    // this point is null.
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.imgIssuerAvatar = null;
    target.tvIssuerName = null;
    target.tvIssuerTime = null;
    target.tvAskingName = null;
    target.tvAskingContent = null;
    target.llPictrues = null;
    target.imgContactAvatar = null;
    target.tvContactName = null;
    target.tvContactAccount = null;
    target.tvContactPhone = null;
    target.gvMoreRecommend = null;
  }
}
