/*
 * Binds each view of the issue-asking layout to its matching activity field by id through
 * ButterKnife's Finder. It also sends taps on the back arrow and the submit text to the activity's
 * one onViewClicked handler, which branches on the view id. bind must run before the activity
 * reads any of these fields. unbind sets each view field back to null so the activity no longer
 * holds the views.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.MyGridView;

public class IssueAskingActivity$$ViewBinder<T extends IssueAskingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id used here must exist in activity_issue_asking.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = (ImageView) finder.castView(view, R.id.back_iv, "field 'backIv'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so one quick double
    // tap on back does not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.gv_category, "field 'gvCategory'");
    target.gvCategory = (MyGridView) finder.castView(view, R.id.gv_category, "field 'gvCategory'");
    view = finder.findRequiredView(source, R.id.edt_category_input, "field 'edtCategoryInput'");
    target.edtCategoryInput = (EditText) finder.castView(view, R.id.edt_category_input, "field 'edtCategoryInput'");
    view = finder.findRequiredView(source, R.id.edt_issue_title, "field 'edtIssueTitle'");
    target.edtIssueTitle = (EditText) finder.castView(view, R.id.edt_issue_title, "field 'edtIssueTitle'");
    view = finder.findRequiredView(source, R.id.edt_issue_content, "field 'edtIssueContent'");
    target.edtIssueContent = (EditText) finder.castView(view, R.id.edt_issue_content, "field 'edtIssueContent'");
    view = finder.findRequiredView(source, R.id.tv_text_length, "field 'tvTextLength'");
    target.tvTextLength = (TextView) finder.castView(view, R.id.tv_text_length, "field 'tvTextLength'");
    view = finder.findRequiredView(source, R.id.gv_issue_picture, "field 'gvIssuePicture'");
    target.gvIssuePicture = (MyGridView) finder.castView(view, R.id.gv_issue_picture, "field 'gvIssuePicture'");
    view = finder.findRequiredView(source, R.id.edt_issuer_name, "field 'edtIssuerName'");
    target.edtIssuerName = (EditText) finder.castView(view, R.id.edt_issuer_name, "field 'edtIssuerName'");
    view = finder.findRequiredView(source, R.id.edt_issuer_phone, "field 'edtIssuerPhone'");
    target.edtIssuerPhone = (EditText) finder.castView(view, R.id.edt_issuer_phone, "field 'edtIssuerPhone'");
    view = finder.findRequiredView(source, R.id.edt_issuer_wechat, "field 'edtIssuerWechat'");
    target.edtIssuerWechat = (EditText) finder.castView(view, R.id.edt_issuer_wechat, "field 'edtIssuerWechat'");
    // The submit view gets only a click listener and no field, so the activity keeps no reference
    // to it.
    view = finder.findRequiredView(source, R.id.tv_issue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.gvCategory = null;
    target.edtCategoryInput = null;
    target.edtIssueTitle = null;
    target.edtIssueContent = null;
    target.tvTextLength = null;
    target.gvIssuePicture = null;
    target.edtIssuerName = null;
    target.edtIssuerPhone = null;
    target.edtIssuerWechat = null;
  }
}
