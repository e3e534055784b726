/*
 * Connects MobileRegisterActivity's annotated fields and its click handler to views in the
 * inflated layout. bind resolves each ID through the finder, casts the view into the matching
 * field, and for six IDs attaches a listener that forwards to onViewClicked. onViewClicked then
 * switches on the view ID. unbind clears the eleven view fields, so it has to come after bind. It
 * does not remove the listeners set during bind.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class MobileRegisterActivity$$ViewBinder<T extends MobileRegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the ID is missing from source, so every view
        // listed here must exist in the layout. The quoted description only feeds that error
        // message.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.username_et, "field 'usernameEt'");
        target.usernameEt = finder.castView(view, R.id.username_et, "field 'usernameEt'");
        view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
        target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
        view = finder.findRequiredView(source, R.id.password_inputtype, "field 'passwordInputtype' and method 'onViewClicked'");
        target.passwordInputtype = finder.castView(view, R.id.password_inputtype, "field 'passwordInputtype'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on this
        // icon does not toggle password visibility twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.msg_code_et, "field 'msgCodeEt'");
        target.msgCodeEt = finder.castView(view, R.id.msg_code_et, "field 'msgCodeEt'");
        view = finder.findRequiredView(source, R.id.msg_code_get_tv, "field 'msgCodeGetTv' and method 'onViewClicked'");
        target.msgCodeGetTv = finder.castView(view, R.id.msg_code_get_tv, "field 'msgCodeGetTv'");
        // All clickable views share one handler, and the view passed through is what onViewClicked
        // switches on to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vcode_rl, "field 'vcodeRl'");
        target.vcodeRl = finder.castView(view, R.id.vcode_rl, "field 'vcodeRl'");
        view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcodeEt'");
        target.vcodeEt = finder.castView(view, R.id.vcode_et, "field 'vcodeEt'");
        view = finder.findRequiredView(source, R.id.vcodeImage, "field 'vcodeImage' and method 'onViewClicked'");
        target.vcodeImage = finder.castView(view, R.id.vcodeImage, "field 'vcodeImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.header_layout, "field 'header_layout'");
        target.header_layout = finder.castView(view, R.id.header_layout, "field 'header_layout'");
        // back_iv and login_tv are looked up only to attach a click listener. The target keeps no
        // field for them, so unbind has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.usernameEt = null;
        target.passwordEt = null;
        target.passwordInputtype = null;
        target.msgCodeEt = null;
        target.msgCodeGetTv = null;
        target.vcodeRl = null;
        target.vcodeEt = null;
        target.vcodeImage = null;
        target.registerBtn = null;
        target.header_layout = null;
    }
}
