package com.bm.hongkongstore.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.hongkongstore.R;

public class GoodsActivity$$ViewBinder<T extends GoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.<TextView>findRequiredView(source, R.id.cartCount_tv, "field 'cartCount_tv'");
        target.cartCount_tv = finder.castView(view, R.id.cartCount_tv, "field 'cartCount_tv'");
        view = finder.<RelativeLayout>findRequiredView(source, R.id.cart_rl, "field 'catrrl'");
        target.catrrl = finder.castView(view, R.id.cart_rl, "field 'catrrl'");
        view = finder.<DrawerLayout>findRequiredView(source, R.id.goods_Dra, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.goods_Dra, "field 'drawerLayout'");
        view = finder.<LinearLayout>findRequiredView(source, R.id.favorite_ll, "field 'favorite' and method 'onViewClicked'");
        target.favorite = finder.castView(view, R.id.favorite_ll, "field 'favorite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.<TextView>findRequiredView(source, R.id.tv_sobot_num, "field 'tvSobotNum'");
        target.tvSobotNum = finder.castView(view, R.id.tv_sobot_num, "field 'tvSobotNum'");
        view = finder.<ImageView>findRequiredView(source, R.id.like_iv, "field 'likeIv'");
        target.likeIv = finder.castView(view, R.id.like_iv, "field 'likeIv'");
        view = finder.<TabLayout>findRequiredView(source, R.id.tab_layout, "field 'tableLayout'");
        target.tableLayout = finder.castView(view, R.id.tab_layout, "field 'tableLayout'");
        view = finder.<TextView>findRequiredView(source, R.id.addToCart_tv, "field 'addToCart'");
        target.addToCart = finder.castView(view, R.id.addToCart_tv, "field 'addToCart'");
        view = finder.<ViewPager>findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         view = finder.findRequiredView(source,R.id.fenxiao, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.cartCount_tv = null;
        target.catrrl = null;
        target.drawerLayout = null;
        target.favorite = null;
        target.tvSobotNum = null;
        target.likeIv = null;
        target.tableLayout = null;
        target.addToCart = null;
        target.viewPager = null;
    }
}
