/*
 * Binds FindPasswordActivity2's six view fields to its inflated layout by id, casting each found
 * view into the target's field. It attaches debounced click listeners on back_iv, next_btn and
 * resend_btn that forward to back(), next() and resend(). unbind clears the same fields.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class FindPasswordActivity2$$ViewBinder<T extends FindPasswordActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused so that each clickable view gets both its field and its listener from a
    // single lookup.
    View view;
    // A missing id makes findRequiredView fail using this description, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.message_tv = finder.castView(finder.findRequiredView(source, R.id.message_tv, "field 'message_tv'"), R.id.message_tv, "field 'message_tv'");
    target.mobileCode_et = finder.castView(finder.findRequiredView(source, R.id.mobileCode_et, "field 'mobileCode_et'"), R.id.mobileCode_et, "field 'mobileCode_et'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.resend_btn, "field 'resend_btn' and method 'resend'");
    target.resend_btn = finder.castView(view, R.id.resend_btn, "field 'resend_btn'");
    // Because of the debouncing, a quick double tap on resend_btn does not start resend() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
  }

  /**
   * resend_btn is nulled here, and the countdown handler in FindPasswordActivity2 checks for that
   * null.
   */
  @Override
  public void unbind(T target) {
    target.back_iv = null;
    target.message_tv = null;
    target.mobileCode_et = null;
    target.next_btn = null;
    target.resend_btn = null;
    target.title_tv = null;
  }
}
