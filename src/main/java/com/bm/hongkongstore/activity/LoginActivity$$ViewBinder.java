/*
 * Wires LoginActivity's views and click handlers through a ButterKnife.Finder. bind looks up each
 * view id in source, casts it to the field's declared type and stores it on target. It also
 * attaches debounced click listeners that call back, findpass, login and register. unbind
 * afterwards clears the same sixteen fields. Because this class assigns the fields directly from
 * the same package, the target's fields must not be private.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

/**
 * T is bounded by LoginActivity, so bind can assign its package-visible fields and call its click
 * methods without any casts.
 */
public class LoginActivity$$ViewBinder<T extends
        LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each click listener is attached right
        // after the lookup it belongs to, before view is reassigned, so moving a
        // setOnClickListener call further down would put it on the wrong view.
        View view;
        // findRequiredView fails with the quoted description when the id is not found in source,
        // so every id bound here must exist in the login_act layout.
        view = finder.findRequiredView(source, R.id.header_fl1, "field 'headerFl1'");
        // castView casts to the field's type; if the layout holds a different widget type for the
        // id, binding fails and the message names this field.
        target.headerFl1 = finder.castView(view, R.id.header_fl1, "field " +
                "'headerFl1'");

        view = finder.findRequiredView(source, R.id.wechat_Login, "field " +
                "'wechat_Login'");
        target.wechat_Login = finder.castView(view, R.id.wechat_Login, "field " +
                "'wechat_Login'");

        view = finder.findRequiredView(source, R.id.facebook_Login, "field " +
                "'facebook_Login'");
        target.facebook_Login = finder.castView(view, R.id.facebook_Login,
                "field 'facebook_Login'");

        view = finder.findRequiredView(source, R.id.qq_Login, "field 'qq_Login'");
        target.qq_Login = finder.castView(view, R.id.qq_Login, "field 'qq_Login'");

        view = finder.findRequiredView(source, R.id.weibo_login, "field " +
                "'weibo_login'");
        target.weibo_login = finder.castView(view, R.id.weibo_login, "field " +
                "'weibo_login'");


        // back_iv gets both a field and a click handler from one lookup, so the description names
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.back_iv, "field " +
                "'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field " +
                "'back_iv'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a fast double tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
        target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");

        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");

        view = finder.findRequiredView(source, R.id.findpass_tv, "field " +
                "'findpass_tv' and method '" +
                "findpass'");
        target.findpass_tv = finder.castView(view, R.id.findpass_tv, "field 'findpass_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findpass();
            }
        });
        // The field is named inputtype while the id is password_inputtype; LoginActivity uses this
        // image as the show/hide password toggle.
        view = finder.findRequiredView(source, R.id.password_inputtype, "field " +
                "'inputtype'");
        target.inputtype = finder.castView(view, R.id.password_inputtype, "field 'inputtype'");
        view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login'");
        target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = finder.findRequiredView(source, R.id.password_et, "field 'password_et'");
        target.password_et = finder.castView(view, R.id.password_et, "field 'password_et'");
        view = finder.findRequiredView(source, R.id.username_et, "field 'username_et'");
        target.username_et = finder.castView(view, R.id.username_et, "field 'username_et'");
        view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcode_et'");
        target.vcode_et = finder.castView(view, R.id.vcode_et, "field 'vcode_et'");
        // The id is spelled vocdeImage and the field vcodeImage; the id must keep matching the
        // layout or findRequiredView fails.
        view = finder.findRequiredView(source, R.id.vocdeImage, "field 'vcodeImage'");
        target.vcodeImage = finder.castView(view, R.id.vocdeImage, "field 'vcodeImage'");
        view = finder.findRequiredView(source, R.id.img_account_clear, "field 'imgAccountClear'");
        target.imgAccountClear = finder.castView(view, R.id.img_account_clear, "field 'imgAccountClear'");
        // register_tv is bound only to a method and has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.register_tv, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners set in bind stay on the views and still
     * hold a reference to target.
     */
    @Override
    public void unbind(T target) {
        target.headerFl1 = null;
        target.wechat_Login = null;
        target.facebook_Login = null;
        target.qq_Login = null;
        target.weibo_login = null;
        target.back_iv = null;
        target.leftTv = null;
        target.title_tv = null;
        target.findpass_tv = null;
        target.inputtype = null;
        target.login_btn = null;
        target.password_et = null;
        target.username_et = null;
        target.vcode_et = null;
        target.vcodeImage = null;
        target.imgAccountClear = null;
    }
}
