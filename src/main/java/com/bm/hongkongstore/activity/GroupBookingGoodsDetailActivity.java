/*
 * Shows one group-buying product and lets the user start a new group or look at the groups already
 * forming. The goods id comes from the Intent, and loadData runs once after the listeners are set
 * up. Its result is kept in detail, and the buttons that open other screens do nothing until
 * detail is set. localBean() copies the fields that the group list and order screens read into a
 * GBLocalBean, which is passed as an Intent extra.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.GBGalleryPagerAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.GBDetailBean;
import com.bm.hongkongstore.model.GBLocalBean;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.SpannableStringUtil;

import java.util.ArrayList;

/**
 * 拼团商品详情：相册、拼团价、几人团、正在拼的团；可发起拼团（去下单）或查看正在拼的团（去参团）。
 * 需要 Intent 的 "goods_id"（由拼团列表传入）。
 */
public class GroupBookingGoodsDetailActivity extends BaseActivity {

    ImageView imgBack;
    ViewPager vpGallery;
    TextView tvGalleryIndex;
    TextView tvGoodsName;
    TextView tvGoodsPrice;
    TextView tvGoodsMarketPrice;
    TextView tvTeamNum;
    TextView tvSoldNum;
    TextView tvTeamMore;
    TextView tvStartGroup;

    /**
     * Defaults to 0 when the Intent carries no "goods_id".
     */
    private int goodsId;
    /**
     * Null until the detail request succeeds; the actions that build a GBLocalBean or open the
     * gallery check it first.
     */
    private GBDetailBean.DataBean detail;

    @Override
    protected int getLay() {
        return R.layout.activity_group_booking_goods_detail;
    }

    @Override
    protected void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        vpGallery = (ViewPager) findViewById(R.id.vp_gallery);
        tvGalleryIndex = (TextView) findViewById(R.id.tv_gallery_index);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        tvGoodsMarketPrice = (TextView) findViewById(R.id.tv_goods_market_price);
        tvTeamNum = (TextView) findViewById(R.id.tv_team_num);
        tvSoldNum = (TextView) findViewById(R.id.tv_sold_num);
        tvTeamMore = (TextView) findViewById(R.id.tv_team_more);
        tvStartGroup = (TextView) findViewById(R.id.tv_start_group);
        // The market price is shown struck through next to the group price.
        tvGoodsMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getIntExtra("goods_id", 0);
    }

    @Override
    protected void initOper() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        tvStartGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGroup();
            }
        });
        tvTeamMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before the detail has loaded, because localBean() reads
                // detail.
                if (detail == null)
                    return;
                Intent intent = new Intent(GroupBookingGoodsDetailActivity.this, GroupBookingListActivity.class);
                intent.putExtra("data_list", localBean());
                startActivity(intent);
            }
        });
        vpGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: the first page shows "1/N".
                tvGalleryIndex.setText((position + 1) + "/" + vpGallery.getAdapter().getCount());
            }
        });
        loadData();
    }

    private void loadData() {
        javashopLoadShow();
        DataUtils.GBDetail(goodsId, new DataUtils.Get<GBDetailBean>() {
            @Override
            public void Success(GBDetailBean bean) {
                javashopLoadDismiss();
                // A response with no data leaves the screen blank and detail stays null.
                if (bean.getData() == null)
                    return;
                showDetail(bean.getData());
            }

            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastS(e.getMessage());
            }
        });
    }

    private void showDetail(GBDetailBean.DataBean data) {
        detail = data;
        vpGallery.setAdapter(new GBGalleryPagerAdapter(data.getGallery(), this));
        // Shows "1/N" for a gallery with N images, and an empty string when there are none.
        tvGalleryIndex.setText(data.getGallery() == null || data.getGallery().size() == 0 ? "" : "1/" + data.getGallery().size());
        tvGoodsName.setText(data.getGoods_name());
        // The price is formatted to two decimals, so 12.5 becomes "￥12.50". The range 0 to 1
        // covers only the leading "￥" sign.
        SpannableStringUtil.setTextSize("￥" + String.format("%.2f", data.getPrice()), 0, 1, tvGoodsPrice);
        tvGoodsMarketPrice.setText("￥" + String.format("%.2f", data.getOriginal_price()));
        tvTeamNum.setText(data.getRequired_num() + "人团");
        tvSoldNum.setText("已拼" + data.getSold_num() + "件");
        // A null team list counts as zero teams.
        int teams = data.getTeamList() == null ? 0 : data.getTeamList().size();
        tvTeamMore.setText(teams == 0 ? "暂无正在拼的团" : teams + "个团正在拼，可直接参与 >");
        tvStartGroup.setText("发起拼团 ￥" + String.format("%.2f", data.getPrice()));
    }

    /**
     * The goods as the list, join and order screens read it; team_id stays 0 (a new team).
     */
    private GBLocalBean localBean() {
        GBLocalBean bean = new GBLocalBean();
        bean.setCollage_id(detail.getCollage_id());
        bean.setSku_id(detail.getSku_id());
        bean.setGoods_name(detail.getGoods_name());
        // The thumbnail is used as the goods picture for the screens that receive this bean.
        bean.setGoods_pic(detail.getThumbnail());
        bean.setPrice(detail.getPrice());
        bean.setOriginal_price(detail.getOriginal_price());
        return bean;
    }

    private void startGroup() {
        if (detail == null)
            return;
        // Starting a group requires a logged-in member; otherwise the user is sent to the login
        // screen and no order screen opens.
        if (Application.userMember == null) {
            toastL(getResources().getString(R.string.string_qdlhcz));
            startActivity(LoginActivity.class);
            return;
        }
        Intent intent = new Intent(this, GroupBookingConfirmOrderActivity.class);
        // The list screen receives the same bean under "data_list", while the order screen
        // receives it under "data_order".
        intent.putExtra("data_order", localBean());
        startActivity(intent);
    }

    /**
     * 显示商品大图
     */
    public void showGalleryViewer(int position) {
        // Does nothing until the detail has loaded with at least one image.
        if (detail == null || detail.getGallery() == null || detail.getGallery().size() == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (GoodsGallery.DataBean bean : detail.getGallery()) {
            // The viewer receives the large image of each gallery entry, in gallery order.
            list.add(bean.getBig());
        }
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", list);
        // The starting image is the given position in that list.
        bundle.putInt("imageIndex", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
