/*
 * Connects PersonFragment's annotated fields and its single click handler to the views of an
 * inflated layout, and releases them again. bind looks up each id in source through the Finder,
 * casts the view to the field's declared type and stores it on the target. For clickable ids it
 * also installs a listener that forwards to target.onViewClick, so every click on this screen
 * funnels into one switch. unbind clears only the fields, so it pairs with an earlier bind and
 * leaves the listeners on the views. The ids and field names here must stay in step with the @Bind
 * and @OnClick annotations on PersonFragment.
 */
package com.bm.hongkongstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.view.ObservableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step uses findRequiredView, which throws when the id is absent from source. The quoted
     * description names the field or method, so the failure message points at the binding that
     * broke. Binding runs strictly in order: if one lookup fails, fields assigned before it stay
     * set and fields after it are not assigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts the found View to the field's type, ObservableScrollView here. A
        // layout element of a different type makes this fail at bind time rather than at first
        // use.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.setting_rl, "field 'Setting' and method 'onViewClick'");
        target.Setting = finder.castView(view, R.id.setting_rl, "field 'Setting'");
        // DebouncingOnClickListener passes the click on to doClick only when debouncing allows it,
        // so a rapid second tap is dropped instead of opening the same screen twice. p0 is the
        // clicked view, and onViewClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // tv_sobot_num is bound as a field only and gets no click handler.
        view = finder.findRequiredView(source, R.id.tv_sobot_num, "field 'tvSobotNum'");
        target.tvSobotNum = finder.castView(view, R.id.tv_sobot_num, "field 'tvSobotNum'");
        view = finder.findRequiredView(source, R.id.bouns_rl, "field 'bouns_RL' and method 'onViewClick'");
        target.bouns_RL = finder.castView(view, R.id.bouns_rl, "field 'bouns_RL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.face_iv, "field 'face_iv' and method 'onViewClick'");
        target.face_iv = finder.castView(view, R.id.face_iv, "field 'face_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv' and method 'onViewClick'");
        target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.favorite_shop, "field 'favorite_shop' and method 'onViewClick'");
        target.favorite_shop = finder.castView(view, R.id.favorite_shop, "field 'favorite_shop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.favorite_tv, "field 'favorite_tv' and method 'onViewClick'");
        target.favorite_tv = finder.castView(view, R.id.favorite_tv, "field 'favorite_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mp_tv, "field 'mp_tv' and method 'onViewClick'");
        target.mp_tv = finder.castView(view, R.id.mp_tv, "field 'mp_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The four order icons are field-only: PersonFragment attaches badges to them, while
        // clicks for those order categories come from the separate orderXxx_ll ids bound below.
        view = finder.findRequiredView(source, R.id.orderComment_iv, "field 'orderComment_iv'");
        target.orderComment_iv = finder.castView(view, R.id.orderComment_iv, "field 'orderComment_iv'");
        view = finder.findRequiredView(source, R.id.orderPayment_iv, "field 'orderPayment_iv'");
        target.orderPayment_iv = finder.castView(view, R.id.orderPayment_iv, "field 'orderPayment_iv'");
        view = finder.findRequiredView(source, R.id.orderReturned_iv, "field 'orderReturned_iv'");
        target.orderReturned_iv = finder.castView(view, R.id.orderReturned_iv, "field 'orderReturned_iv'");
        view = finder.findRequiredView(source, R.id.orderShipping_iv, "field 'orderShipping_iv'");
        target.orderShipping_iv = finder.castView(view, R.id.orderShipping_iv, "field 'orderShipping_iv'");
        // coffers_rl is looked up even when PersonFragment later hides it. findRequiredView needs
        // it present in the layout whatever its visibility.
        view = finder.findRequiredView(source, R.id.coffers_rl, "field 'coffersRl' and method 'onViewClick'");
        target.coffersRl = finder.castView(view, R.id.coffers_rl, "field 'coffersRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.logout_btn, "field 'logout' and method 'onViewClick'");
        target.logout = finder.castView(view, R.id.logout_btn, "field 'logout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_earn_gif, "field 'imgEarnGif' and method 'onViewClick'");
        target.imgEarnGif = finder.castView(view, R.id.img_earn_gif, "field 'imgEarnGif'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // From here on the ids are bound for clicks only. No field receives the view, so the local
        // variable is reused just to attach the listener, and each id must still exist in the
        // layout.
        view = finder.findRequiredView(source, R.id.myOrder_rl, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderPayment_ll, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderShipping_ll, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderComment_ll, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderReturned_ll, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_vip, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.asktobuy_rl, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.password_rl, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.custom_service, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myAddress_rl, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.editInfo_rl, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.yy_rl, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Nulls every field set in bind so the fragment stops referencing the destroyed views. The
     * click listeners are left on those views and still point at target. PersonFragment reaches
     * this through ButterKnife.unbind in onDestroyView, after which fields such as face_iv read as
     * null.
     */
    @Override public void unbind(T target) {
        target.scrollView = null;
        target.Setting = null;
        target.tvSobotNum = null;
        target.bouns_RL = null;
        target.face_iv = null;
        target.username_tv = null;
        target.favorite_shop = null;
        target.favorite_tv = null;
        target.mp_tv = null;
        target.orderComment_iv = null;
        target.orderPayment_iv = null;
        target.orderReturned_iv = null;
        target.orderShipping_iv = null;
        target.coffersRl = null;
        target.logout = null;
        target.imgEarnGif = null;
    }
}
