/*
 * Shows a single product's detail screen. It covers the image gallery, store card, promotion
 * banner and countdown, two recommendation grids, a slide-up spec and cart panel, favourite and
 * share actions, and a cart badge. initData resolves the goods id and loadGoodsData starts the
 * network calls. A successful detail response leads to store info, both recommendation grids, the
 * promotion query, and finally setGood, which creates the spec fragment. State is shared through
 * Application keys ("goodsid", "goods_photos", "storeid") and Constants fields. EventBus sticky
 * events keep the cart badge, loading wheel, selected spec and header transparency in step.
 */
package com.bm.hongkongstore.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.GoodsNewDetailGalleryPagerAdapter;
import com.bm.hongkongstore.adapter.StoreBuonsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.event.CartSumEvent;
import com.bm.hongkongstore.event.CartUpdataEvent;
import com.bm.hongkongstore.event.FavoriteUpdataEvent;
import com.bm.hongkongstore.event.GoodsDetailTabEvent;
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.event.SpecEvent;
import com.bm.hongkongstore.event.WheelEvent;
import com.bm.hongkongstore.fragment.GoodsNewDetailSpecFragment;
import com.bm.hongkongstore.image_utils.ImageUtil;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.GoodSingle;
import com.bm.hongkongstore.model.GoodSpec;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bm.hongkongstore.model.GoodsPromotionDetail;
import com.bm.hongkongstore.model.LikeModel;
import com.bm.hongkongstore.model.RecommendGoodsBean;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.StoreBonus;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.MxgsaTagHandler;
import com.bm.hongkongstore.other_utils.MyBaseViewHolder;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.other_utils.Timer;
import com.bm.hongkongstore.other_utils.TopSmoothScroller;
import com.bm.hongkongstore.other_utils.UmengShare;
import com.bm.hongkongstore.view.MyScrollview;
import com.bm.hongkongstore.view.PopWindowView;
import com.bm.hongkongstore.view.RatingBar;
import com.bm.hongkongstore.view.SaleProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sobot.chat.utils.StringUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class GoodsNewDetailActivity extends BaseActivity {

    /**
     * Set only in setGood, after the promotion request finishes either way. gotoStore and
     * showShare return early while it is still null, so those buttons do nothing until that point.
     */
    public GoodSingle goodSingle;

    @Bind(R.id.share_iv)
    ImageView shareIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.scrollView)
    MyScrollview scrollView;
    @Bind(R.id.goods_load)
    SmartRefreshLayout goodsLoad;
    @Bind(R.id.bottom_fl)
    FrameLayout bottomFl;

    /**
     * Created and added to bottom_fl once, inside setGood. secKillOver calls into it, so it must
     * exist before a seckill countdown ends.
     */
    public GoodsNewDetailSpecFragment goodsNewDetailSpecFragment;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_name1)
    TextView tvStoreName1;
    @Bind(R.id.tv_store_name2)
    TextView tvStoreName2;
    @Bind(R.id.tv_one_one)
    TextView tvOneOne;

    @Bind(R.id.lv)
    LinearLayout lv;
    @Bind(R.id.img_detail_one)
    ImageView imgDetailOne;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_ms)
    TextView tvGoodsMs;
    @Bind(R.id.tv_rl)
    TextView tvRl;
    @Bind(R.id.ll_rl)
    LinearLayout llRl;
    @Bind(R.id.tv_yj)
    TextView tvYj;
    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.post_comment_describe_hint_tv)
    TextView postCommentDescribeHintTv;
    @Bind(R.id.post_comment_describe_hint_tv1)
    TextView postCommentDescribeHintTv1;
    @Bind(R.id.post_comment_describe_star1)
    ImageView postCommentDescribeStar1;
    @Bind(R.id.post_comment_describe_star2)
    ImageView postCommentDescribeStar2;
    @Bind(R.id.post_comment_describe_star3)
    ImageView postCommentDescribeStar3;
    @Bind(R.id.post_comment_describe_star4)
    ImageView postCommentDescribeStar4;
    @Bind(R.id.post_comment_describe_star5)
    ImageView postCommentDescribeStar5;
    @Bind(R.id.iv_store_loge)
    ImageView ivStoreLoge;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.img_one)
    ImageView imgOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.img_two)
    ImageView imgTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.img_three)
    ImageView imgThree;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.img_four)
    ImageView imgFour;

    @Bind(R.id.tv_five)
    TextView tvFive;
    @Bind(R.id.img_five)
    ImageView imgFive;

    @Bind(R.id.tv_six)
    TextView tvSix;

    @Bind(R.id.rl_detail_one)
    RelativeLayout rlDetailOne;
    @Bind(R.id.rl_detail_two)
    RelativeLayout rlDetailTwo;
    @Bind(R.id.rl_detail_three)
    RelativeLayout rlDetailThree;
    @Bind(R.id.rl_detail_four)
    RelativeLayout rlDetailFour;
    @Bind(R.id.rl_detail_five)
    RelativeLayout rlDetailFive;
    @Bind(R.id.rl_detail_six)
    RelativeLayout rlDetailSix;
    @Bind(R.id.ll_detail_zhong)
    LinearLayout llDetailZhong;

    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.ll_tu)
    LinearLayout llTu;
    @Bind(R.id.ll_xq)
    LinearLayout llXq;

    @Bind(R.id.ll_top_gw)
    LinearLayout llTopGw;

    @Bind(R.id.ll_add_cat)
    LinearLayout llAddCat;
    @Bind(R.id.tv_gwc)
    TextView tvGwc;

    @Bind(R.id.ll_add_cat1)
    LinearLayout llAddCat1;
    @Bind(R.id.tv_gwc1)
    TextView tvGwc1;

    @Bind(R.id.pro_ll)
    LinearLayout proLl;

    @Bind(R.id.goods_pro_singledatail_two_lin)
    LinearLayout goodsProSingledatailTwoLin;
    @Bind(R.id.goods_pro_singledatail_two_tv)
    TextView goodsProSingledatailTwoTv;
    @Bind(R.id.goods_pro_singgledatail_minus_lin)
    LinearLayout goodsProSinggledatailMinusLin;
    @Bind(R.id.goods_pro_singgledatail_minus_tv)
    TextView goodsProSinggledatailMinusTv;
    @Bind(R.id.goods_pro_singledatail_groupbuy_lin)
    LinearLayout goodsProSingledatailGroupbuyLin;
    @Bind(R.id.goods_pro_singledatail_groupbuy_tv)
    TextView goodsProSingledatailGroupbuyTv;
    @Bind(R.id.goods_pro_datailgroup_fullmiuns_lin)
    LinearLayout goodsProDatailgroupFullmiunsLin;
    @Bind(R.id.goods_pro_datailgroup_fullmiuns_tv)
    TextView goodsProDatailgroupFullmiunsTv;
    @Bind(R.id.goods_pro_datailgroup_discont_lin)
    LinearLayout goodsProDatailgroupDiscontLin;
    @Bind(R.id.goods_pro_datailgroup_discont_tv)
    TextView goodsProDatailgroupDiscontTv;
    @Bind(R.id.goods_pro_datailgroup_freeship_lin)
    LinearLayout goodsProDatailgroupFreeshipLin;
    @Bind(R.id.goods_pro_datailgroup_freeship_tv)
    TextView goodsProDatailgroupFreeshipTv;
    @Bind(R.id.goods_pro_datailgroup_gift_lin)
    LinearLayout goodsProDatailgroupGiftLin;
    @Bind(R.id.goods_pro_datailgroup_gift_tv)
    TextView goodsProDatailgroupGiftTv;
    @Bind(R.id.goods_pro_datailgroup_bouns_lin)
    LinearLayout goodsProDatailgroupBounsLin;
    @Bind(R.id.goods_pro_datailgroup_bouns_tv)
    TextView goodsProDatailgroupBounsTv;
    @Bind(R.id.goods_pro_datailgroup_point_line)
    LinearLayout goodsProDatailgroupPointLine;
    @Bind(R.id.goods_pro_datailgroup_point_tv)
    TextView goodsProDatailgroupPointTv;
    @Bind(R.id.goods_pro_secKill_tv)
    TextView goodsProSecKillTv;
    @Bind(R.id.goods_pro_secKill)
    LinearLayout goodsProSecKill;
    @Bind(R.id.tv_hd)
    TextView tvHd;
    @Bind(R.id.promotion_money_money_type_image)
    ImageView promotionMoneyMoneyTypeImage;
    @Bind(R.id.promotion_money_money_type_tv)
    TextView promotionMoneyMoneyTypeTv;
    @Bind(R.id.promotion_money_header_tv)
    TextView promotionMoneyHeaderTv;
    @Bind(R.id.promotion_money_point_tv)
    TextView promotionMoneyPointTv;
    @Bind(R.id.promotion_money_title)
    TextView promotionMoneyTitle;
    @Bind(R.id.promotion_money_buy_progress_bar)
    SaleProgressView promotionMoneyBuyProgressBar;
    @Bind(R.id.count_down_day)
    TextView countDownDay;
    @Bind(R.id.promotion_money_money_small_tv)
    TextView promotionMoneyMoneySmallTv;
    @Bind(R.id.promotion_money_money_big_tv)
    TextView promotionMoneyMoneyBigTv;
    @Bind(R.id.promotion_money_orgial_line)
    TextView promotionMoneyOrgialLine;
    @Bind(R.id.promotion_money_orgial_tv)
    TextView promotionMoneyOrgialTv;
    @Bind(R.id.count_down_lay)
    LinearLayout countDownLay;
    @Bind(R.id.count_down_title)
    TextView countDownTitle;
    @Bind(R.id.count_down_hour)
    TextView countDownHour;
    @Bind(R.id.count_down_minte)
    TextView countDownMinte;
    @Bind(R.id.count_down_second)
    TextView countDownSecond;
    @Bind(R.id.promotion_money_lay)
    LinearLayout promotionMoneyLay;
    @Bind(R.id.point_lay)
    LinearLayout pointLay;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;


    @Bind(R.id.tv_one_two)
    TextView tvOneTwo;
    @Bind(R.id.tv_one_three)
    TextView tvOneThree;
    @Bind(R.id.tv_one_four)
    TextView tvOneFour;
    @Bind(R.id.tv_one_five)
    TextView tvOneFive;

    @Bind(R.id.one_recyclerView)
    RecyclerView oneRecyclerView;
    @Bind(R.id.four_recyclerView)
    RecyclerView fourRecyclerView;
    @Bind(R.id.five_recyclerView)
    RecyclerView fiveRecyclerView;
    @Bind(R.id.bottom_view_dismiss)
    View bottomViewDismiss;
    @Bind(R.id.point_container_ll)
    LinearLayout pointContainerLl;
    @Bind(R.id.banner_vp)
    ViewPager bannerVp;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_you)
    ImageView ivYou;
    @Bind(R.id.iv_top_left)
    ImageView ivTopLeft;
    @Bind(R.id.iv_top_you)
    ImageView ivTopYou;
    @Bind(R.id.fenxiao)
    TextView fenxiao;
    @Bind(R.id.rl_show_two)
    LinearLayout rlShowTwo;
    @Bind(R.id.cartCount_tv)
    TextView cartCountTv;
    @Bind(R.id.cartCount_tv1)
    TextView cartCountTv1;
    @Bind(R.id.iv_sc)
    ImageView ivSc;
    @Bind(R.id.iv_fx)
    ImageView ivFx;
    @Bind(R.id.iv_sc1)
    ImageView ivSc1;
    @Bind(R.id.iv_fx1)
    ImageView ivFx1;
    @Bind(R.id.time_linear)
    LinearLayout timeLinear;
    @Bind(R.id.header_layout)
    FrameLayout headerLayout;
    /**
     * Holds whichever countdown was started by the promotion response, seckill or group buy.
     * onDestroy cancels it so ticks stop after the views are unbound.
     */
    private Timer timer;
    private int goodsid;
    private StoreBuonsAdapter listadapter;
    private int category_id, storeid;
    private View statusBarView;
    /**
     * String forms of the SKU id and buy count that addToCart sends. setGood seeds them from the
     * goods detail, and setSpecGoods replaces them when a spec is picked.
     */
    private String productid, num;
    private Map<String, String> map;
    private List<View> pointViews = new ArrayList<>();
    private GoodsNewDetailActivity activity;
    /**
     * Display string of the active promotion price, for example "￥12.50" or "200积分". It stays null
     * when no seckill, exchange or group-buy promotion applies. secKillNum stays -1 until a
     * started seckill supplies its remaining quantity.
     */
    public String promotionPrice = null;
    public int secKillNum = -1;

    /**
     * Current banner page, written by onPageSelected and read by the left and right arrow handlers
     * to pick the neighbouring page.
     */
    private int index = 0;
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_goods_new_detail;
    }

    /**
     * Registered in onResume for the unread-count broadcast action and unregistered in onDestroy.
     */
    private SobotMsgReceiver sobotMsgReceiver = new SobotMsgReceiver();

    @Override
    protected void initView() {
        activity = this;
        // Hides the view also bound as fenxiao; nothing in this class shows it again.
        findViewById(R.id.fenxiao).setVisibility(View.GONE);
        titleTv.setText("商品详情");
        titleTv.setVisibility(View.GONE);
        // Pull-to-refresh and load-more are both turned off, so the SmartRefreshLayout only acts
        // as a container for the scroll content.
        goodsLoad.setEnableRefresh(false);
        goodsLoad.setEnableLoadMore(false);
        // initStatusBar runs before EventBus registration so that, on API 23 and up, statusBarView
        // already exists when a sticky GoodsDetailTabEvent is delivered to setHealthTabEvent on
        // registering.
        initStatusBar();
        EventBus.getDefault().register(this);
        // The first two rows use plain show/hide toggles starting from height 0. The four and five
        // rows use the variants that append the hidden recommendation items and grow the grid.
        setViewZK(rlDetailOne, llDetailZhong, 0);
        setViewZK(rlDetailTwo, rlShowTwo, 0);
        setViewZK2(rlDetailFour, fourRecyclerView);
        setViewZK1(rlDetailFive, fiveRecyclerView);
        scrollView.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                // The floating cart bar appears once the scroll offset passes the combined height
                // of the name, gallery and detail blocks minus 62 px. With heights 300, 400 and
                // 200 it appears when y exceeds 838.
                if (y > llName.getHeight() + llTu.getHeight() + llXq.getHeight() - 62) {
                    llTopGw.setVisibility(View.VISIBLE);
                } else {
                    llTopGw.setVisibility(View.GONE);
                }
            }
        });
        // Both grids share the item layout. Type 2 and type 3 each give a three-column grid whose
        // layout manager is kept in its own field.
        fourAdapter = initSetGoodsData(fourRecyclerView, GoodsFourList, R.layout.item_detail, 2);
        fiveAdapter = initSetGoodsData(fiveRecyclerView, GoodsFiveList, R.layout.item_detail, 3);
        fourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this screen for the tapped recommended item. The id
                // travels through Application, not an intent extra.
                showGoods(GoodsFourList.get(position).getGoods_id() + "");
            }
        });
        fiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsFiveList.get(position).getGoods_id() + "");
            }
        });

        //轮播图左右切换
        ivLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Moving back onto page 0 also greys the left arrow. Any move to a non-negative
                // page then sets the pager again, and the right arrow is turned dark because a
                // next page now exists.
                if (index - 1 == 0) {
                    bannerVp.setCurrentItem(index - 1);
                    ivLeft.setBackgroundResource(R.drawable.icon_left_hui);
                }
                if (index - 1 >= 0) {
                    bannerVp.setCurrentItem(index - 1);
                }
                ivYou.setBackgroundResource(R.drawable.icon_you_hei);
            }
        });
        ivYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Landing on the last page greys the right arrow. With 4 images and index 2, index
                // + 1 equals 3 equals size - 1, so the arrow greys and the pager moves to page 3.
                if (index + 1 == paramList.size() - 1) {
                    ivYou.setBackgroundResource(R.drawable.icon_you_hui);
                }
                if (index + 1 < paramList.size()) {
                    bannerVp.setCurrentItem(index + 1);
                }
                ivLeft.setBackgroundResource(R.drawable.icon_left_hei);
            }
        });
    }

    /**
     * Stores the id under "goodsid" and starts a fresh GoodsNewDetailActivity, whose initData
     * reads that key because no "goodsid" extra is set. Integer.valueOf throws on a non-numeric
     * id; callers build it from getGoods_id().
     */
    public void showGoods(final String goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("goodsid", Integer.valueOf(goodsId));
                startActivity(GoodsNewDetailActivity.class);
            }
        });
    }

    /**
     * oneAdapter and onelayoutManager are only assigned by the horizontal type 1 branch. initView
     * uses types 2 and 3.
     */
    BaseQuickAdapter oneAdapter, fourAdapter, fiveAdapter;
    LinearLayoutManager onelayoutManager;
    GridLayoutManager fourlayoutManager, fivelayoutManager;

    /**
     * 仅初始化设置RecyclerView+Adapter
     */
    private BaseQuickAdapter initSetGoodsData(RecyclerView recyclerView, List<RecommendGoodsBean.DataBean> datas, int layoutId, int i) {
        // Type 1 is a horizontal list. Types 2 and 3 are three-column grids with nested scrolling
        // off, so the outer MyScrollview does all vertical scrolling and the grids lay out at full
        // height.
        switch (i) {
            case 1:
                onelayoutManager = new LinearLayoutManager(this);
                onelayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(onelayoutManager);
                break;
            case 2:
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                fourlayoutManager = new GridLayoutManager(this, 3);
                recyclerView.setLayoutManager(fourlayoutManager);
                break;
            case 3:
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                fivelayoutManager = new GridLayoutManager(this, 3);
                recyclerView.setLayoutManager(fivelayoutManager);
                break;
        }
        // Binds each recommended item: thumbnail, struck-through market price, HKD and RMB prices,
        // capacity, "brand -name" title and seller name. The list passed in is the adapter's
        // backing list, so later changes to it show after a notify or addData.
        BaseQuickAdapter adapter = new BaseQuickAdapter<RecommendGoodsBean.DataBean, MyBaseViewHolder>(layoutId, datas) {

            @Override
            protected void convert(MyBaseViewHolder holder, RecommendGoodsBean.DataBean item) {
                AndroidUtils.setImageForError(activity, (ImageView) holder.getView(R.id.goods_image), item.getThumbnail());
                TextView tvc = holder.getView(R.id.tv_jg);
                tvc.setText("HK" + item.getMktprice());
                // setFlags replaces all paint flags with strike-through, which also drops any
                // others set on that paint, such as anti-aliasing.
                tvc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.tv_hk_jg, "HK $" + item.getPrice_hkd());
                holder.setText(R.id.tv_rmb_jg, "￥" + item.getPrice());
                TextView tvZl = holder.getView(R.id.tv_zl);
                if (!TextUtils.isEmpty(item.getCapacity())) {
                    tvZl.setText(item.getCapacity());
                }
                String baseName = item.getName();
                // With brand "X" and name "Y" the title reads "X -Y". An empty brand leaves just
                // "Y".
                String brandName = TextUtils.isEmpty(item.getBrand_name()) ? "" : item.getBrand_name() + " -";
                holder.setText(R.id.tv_ppm, brandName + baseName);
                holder.setText(R.id.tv_dpmc, item.getSeller_name());
            }
        };

        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Links a horizontal RecyclerView to two arrow images. Scrolling recolours each arrow by
     * whether further scrolling is possible that way, and a click jumps three items through setHd.
     */
    public void setjT(RecyclerView recyclerView, final ImageView ivLeft, final ImageView ivYou, final LinearLayoutManager layoutManager) {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollHorizontally(-1) checks for content to the left and (1) for content to
                // the right. A dark icon means the direction is available and a grey one means the
                // end has been reached.
                if (recyclerView.canScrollHorizontally(-1)) {
                    //可以向左滑
                    ivLeft.setBackgroundResource(R.drawable.icon_left_hei);
                } else {
                    //不可以向左滑
                    ivLeft.setBackgroundResource(R.drawable.icon_left_hui);
                }
                if (recyclerView.canScrollHorizontally(1)) {
                    //可以向右滑
                    ivYou.setBackgroundResource(R.drawable.icon_you_hei);
                } else {
                    ivYou.setBackgroundResource(R.drawable.icon_you_hui);
                }
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHd(layoutManager, 1);
            }
        });
        ivYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHd(layoutManager, 2);
            }
        });
    }

    /**
     * Type 1 targets three positions before the first visible item and any other type three after
     * it. With the first visible item at 5, type 1 scrolls to 2 and type 2 to 8, using
     * TopSmoothScroller for the motion.
     */
    public void setHd(LinearLayoutManager layoutManager, int type) {
        int p = layoutManager.findFirstVisibleItemPosition();
        if (1 == type) {
            p = p - 3;
        } else {
            p = p + 3;
        }
        LinearSmoothScroller s = new TopSmoothScroller(activity);
        s.setTargetPosition(p);
        layoutManager.startSmoothScroll(s);
    }

    /**
     * Toggles view1 when view is clicked. A GONE view grows from startHeight to its unconstrained measured
     * height, and a visible one shrinks from that height to 0, which also hides it.
     */
    public void setViewZK(View view, View view1, int startHeight) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's
                // natural height whatever the current layout height or visibility.
                view1.measure(0, 0);
                //获得详情布局的高度
                int viewHeight = view1.getMeasuredHeight();
                if (view1.getVisibility() == View.GONE) {
                    show(view1, startHeight, viewHeight);
                } else {
                    dismiss(view1, viewHeight, 0);
                }
            }
        });
    }

    /**
     * Expansion state for the store goods grid. height keeps the extra pixels added on expand, so
     * collapse can shrink by exactly that amount.
     */
    private boolean isShow = false;
    private int height = 0;

    public void setViewZK1(View view, View view1) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.measure(0, 0);
                //获得详情布局的高度
                int viewHeight = view1.getMeasuredHeight();
                // Nothing is hidden when the store returned fewer than six items, so the click
                // does nothing.
                if (GoodsHideFiveList.size() == 0) {
                    return;
                }
                if (!isShow) {
                    // Hidden rows are sized as half the current grid height, because six shown
                    // items fill two rows of three. With 7 hidden items and a 600 px grid: ceil(7
                    // / 3) = 3 rows × 300 = 900, animated from 600 to 1500.
                    height = (int) Math.ceil(GoodsHideFiveList.size() / 3.0) * (viewHeight / 2);
                    fiveAdapter.addData(GoodsHideFiveList);
                    isShow = true;
                    show(view1, viewHeight, viewHeight + height);
                } else {
                    isShow = false;
                    // The collapse animates back by the saved extra height and stays visible,
                    // since the target is not 0. The backing list is then cleared and refilled
                    // with the six shown items, which drops the appended hidden ones.
                    dismiss(view1, viewHeight, viewHeight - height);
                    GoodsFiveList.clear();
                    fiveAdapter.notifyDataSetChanged();
                    fiveAdapter.addData(GoodsShowFiveList);
                }

            }
        });
    }

    /**
     * Same expansion state as isShow and height, but for the recommendation grid.
     */
    private boolean isShow2 = false;
    private int height2 = 0;

    public void setViewZK2(View view, View view1) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.measure(0, 0);
                //获得详情布局的高度
                int viewHeight = view1.getMeasuredHeight();
                if (GoodsHideFourList.size() == 0) {
                    return;
                }
                if (!isShow2) {
                    // Uses the same row sizing as the store grid. For example, 4 hidden items and
                    // a 500 px grid give ceil(4 / 3) = 2 rows × 250 = 500 extra pixels.
                    height2 = (int) Math.ceil(GoodsHideFourList.size() / 3.0) * (viewHeight / 2);
                    fourAdapter.addData(GoodsHideFourList);
                    isShow2 = true;
                    show(view1, viewHeight, viewHeight + height2);
                } else {
                    isShow2 = false;
                    dismiss(view1, viewHeight, viewHeight - height2);
                    GoodsFourList.clear();
                    // The backing list is cleared and refilled with the first six items. addData
                    // notifies the adapter, so the grid shows six items again.
                    fourAdapter.addData(GoodsShowFourList);
                }

            }
        });
    }

    /**
     * The first list backs fiveAdapter. The Show list holds the first six store items, and the
     * Hide list holds the rest, which are appended only while expanded.
     */
    List<RecommendGoodsBean.DataBean> GoodsFiveList = new ArrayList<>();
    List<RecommendGoodsBean.DataBean> GoodsShowFiveList = new ArrayList<>();
    List<RecommendGoodsBean.DataBean> GoodsHideFiveList = new ArrayList<>();

    /**
     * Makes v visible, then animates its layout height from h1 to h2 over 500 ms by rewriting
     * LayoutParams.height on each frame.
     */
    public void show(final View v, int h1, int h2) {
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(h1, h2);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Animates the layout height from h1 to h2 over 500 ms. Only a frame value of exactly 0 hides
     * the view, so a collapse to a non-zero target leaves it visible.
     */
    public void dismiss(final View v, int h1, int h2) {
        ValueAnimator animator = ValueAnimator.ofInt(h1, h2);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                if (value == 0) {
                    v.setVisibility(View.GONE);
                }
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    @Override
    protected void initData() {
        // An intent extra wins and is copied into Application, so later reads of "goodsid" see
        // this product. Without the extra, the value left by showGoods or an earlier screen is
        // used. If both are missing, goodsid stays 0 and the load still runs.
        if (getIntent().getStringExtra("goodsid") != null) {
            goodsid = Integer.valueOf(getIntent().getStringExtra("goodsid"));
            Application.put("goodsid", goodsid);
        } else if (Application.get("goodsid", false) != null) {
            goodsid = (int) Application.get("goodsid", false);
        }
        loadGoodsData();

    }

    /**
     * 初始化状态栏
     * 包括:设置标题栏背景色、设置状态栏Text色值、设置监听等
     */
    private void initStatusBar() {

        // On API 23 and up, the header starts fully transparent over a full-screen status bar and
        // fades in with scrolling. Older versions get a solid header and a refresh layout pushed
        // down by 50 dp.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setImage(this);
            StatusBarUtils.setStatusBarFullScreenAndText(this, true);
            //设置标题栏背景透明
            headerLayout.setBackgroundColor(Color.parseColor("#fd5328"));
            headerLayout.getBackground().setAlpha(0);

            // Any second child of the content frame is removed before a status bar view is added,
            // so repeated calls do not stack several coloured bars.
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content.getChildCount() > 1) {
                content.removeViewAt(1);
            }
            if (statusBarView == null) {
                statusBarView = StatusBarUtils.createStatusBarView(this, Color.parseColor("#fd5328"));
                statusBarView.setBackgroundColor(Color.parseColor("#fd5328"));
                statusBarView.getBackground().setAlpha(0);
                content.addView(statusBarView);
            }
            // The header is pushed below the status bar by its height, because the layout draws
            // under it in full-screen mode.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            headerLayout.setLayoutParams(layoutParams);

            //监听
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //把这个值发给界面
                    EventBus.getDefault().postSticky(new GoodsDetailTabEvent(scrollY));
                    if (titleTv != null) {
                        // The title appears at an offset of 255 or more and hides only below 100.
                        // Between those values it keeps its current state, so it does not flicker
                        // near one threshold.
                        if (titleTv.getVisibility() == View.GONE && scrollY >= 255) {
                            titleTv.setVisibility(View.VISIBLE);
                        } else if (titleTv.getVisibility() == View.VISIBLE && scrollY < 100) {
                            titleTv.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // The back and share icons lose their backgrounds here because the solid header never
            // needs the contrast circles that the transparent header fades out.
            titleTv.setVisibility(View.VISIBLE);
            StatusBarUtils.setColor(this, R.color.base_color);
            headerLayout.setBackgroundColor(Color.parseColor("#fd5328"));
            backIv.setBackground(null);
            shareIv.setBackground(null);
            //设置下拉刷新根view的上边距,主要是适配顶部的标题栏
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.goods_load);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
            layoutParams.topMargin = AndroidUtils.dp2px(this, 50);
            refreshLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Offsets of 0 or less give a transparent header with fully opaque icon backgrounds. Offsets
     * of 255 or more give the reverse. In between, the header alpha equals the offset and the icon
     * alpha is 255 minus it, so at 100 the header is 100 and the icons 155.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setHealthTabEvent(GoodsDetailTabEvent event) {
        if (event.getScrollY() <= 0) {
            //已滑动到顶部,恢复透明
            statusBarView.getBackground().setAlpha(0);
            headerLayout.getBackground().setAlpha(0);
            backIv.getBackground().setAlpha(255);
            shareIv.getBackground().setAlpha(255);
        } else if (event.getScrollY() >= 255) {
            //一定距离后设置状态栏不透明
            statusBarView.getBackground().setAlpha(255);
            headerLayout.getBackground().setAlpha(255);
            backIv.getBackground().setAlpha(0);
            shareIv.getBackground().setAlpha(0);
        } else {
            //滑动中间,渐变
            statusBarView.getBackground().setAlpha(event.getScrollY() * 1);
            headerLayout.getBackground().setAlpha(event.getScrollY() * 1);
            backIv.getBackground().setAlpha(255 - event.getScrollY() * 1);
            shareIv.getBackground().setAlpha(255 - event.getScrollY() * 1);
        }
    }


    @Override
    protected void initOper() {

        //获取购物车数量
        getCartCount();
    }

    /* 填充商品详情数据  */
    private void loadGoodsData() {
        // The detail request takes the id in this map. The gallery request takes it as a string.
        map = new HashMap<>();
        map.put("goodsid", "" + goodsid);
        DataUtils.getGoodsGallery("" + goodsid, new DataUtils.Get<GoodsGallery>() {
            @Override
            public void Success(GoodsGallery data) {
                // The gallery is also stored under "goods_photos" for showGalleryViewer. paramList
                // feeds the arrow handlers' bounds checks.
                Application.put("goods_photos", data);
                paramList = data.getData();
                // With zero or one image there is no neighbour page, so both arrows are hidden.
                if (paramList.size() <= 1) {
                    ivLeft.setVisibility(View.GONE);
                    ivYou.setVisibility(View.GONE);
                }
                initVp(data.getData());
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
        //获取商品详情
        DataUtils.getGoodsDetail(map, new DataUtils.Get<GoodSingle>() {

            // Gallery failures are ignored. Detail failures show the message as a toast and
            // nothing else loads.
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(final GoodSingle goodsingle) {
                // The detail and store id are published through Constants for other screens.
                // onPause resets store_id to 0 and onDestroy clears goodsingle.
                Constants.goodsingle = goodsingle;
                storeid = goodsingle.getData().getStore_id();
                Constants.store_id = storeid;
                // storeid is assigned just before, so the store card request and initStoreGoods
                // inside initGoodsInfo both use the loaded store.
                getStoreInfo();
                // The buy count starts at "1", and setGood copies it into num for addToCart.
                goodsingle.getData().setBuy_count("1");
                //返回数据成功
                initGoodsInfo(goodsingle);

            }
        });
    }

    /**
     * 进行加载数据的加载
     */
    private void initGoodsInfo(final GoodSingle good) {
        // Integer.valueOf throws if the category id is not numeric. The recommendation query needs
        // the parsed value.
        category_id = Integer.valueOf(good.getData().getCategory_id());

        //加载推荐商品
        initRecommendGoods();

        //设置店铺商品
        initStoreGoods();

        // Asks for the promotions on this goods id. Both onError and onNext end in setGood, except
        // when onNext finds the views already unbound.
        DataUtils.API_SERVICE.getPromotionWithGoodsid(Integer.valueOf(good.getData().getGoods_id()))
                .compose(ThreadFromUtils.<GoodsPromotionDetail>defaultSchedulers())
                .subscribe(new Observer<GoodsPromotionDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the promotion block is hidden and the plain price shown. The
                        // null checks cover a response arriving after ButterKnife.unbind.
                        if (promotionMoneyLay != null) {
                            promotionMoneyLay.setVisibility(View.GONE);
                        }
                        if (priceTv != null) {
                            priceTv.setVisibility(View.VISIBLE);
                        }
                        //添加商品规格
                        setGood(good);
                    }

                    // Views are unbound once countDownLay is null, so the response is dropped
                    // without calling setGood. The main promotion is chosen in order: started
                    // seckill, then points exchange, then group buy, otherwise none.
                    @Override
                    public void onNext(final GoodsPromotionDetail promotion) {
                        //设置促销布局
                        if (countDownLay == null) {
                            return;
                        }
                        if (promotion.getData() != null) {
                            if (promotion.getData().getSeckillGoodsVo() != null && promotion.getData().getSeckillGoodsVo().getIs_start() == 1) {
                                countDownLay.setVisibility(View.VISIBLE);
                                final GoodsPromotionDetail.DataBean.HalfPriceBean.SecKillGoodsVo killGoodsVo = promotion.getData().getSeckillGoodsVo();
                                // Keeps the remaining seckill quantity and formatted price in
                                // public fields. Two decimals give a price of 9.9 as "￥9.90".
                                secKillNum = killGoodsVo.getRemain_quantity();
                                promotionPrice = String.format("￥%.2f", killGoodsVo.getSeckill_price());
                                promotionMoneyLay.setVisibility(View.VISIBLE);
                                promotionMoneyMoneyTypeImage.setImageResource(R.drawable.sec_kill);
                                promotionMoneyMoneyTypeTv.setText("限时抢购");
                                promotionMoneyHeaderTv.setVisibility(View.GONE);
                                promotionMoneyPointTv.setVisibility(View.GONE);
                                countDownDay.setVisibility(View.GONE);
                                promotionMoneyMoneySmallTv.setVisibility(View.GONE);
                                // The big price shows the seckill price. Both original-price views
                                // show the original price, one with a currency sign and one
                                // without.
                                promotionMoneyMoneyBigTv.setText(String.format("￥%.2f", killGoodsVo.getSeckill_price()));
                                promotionMoneyOrgialTv.setText(String.format("￥%.2f", killGoodsVo.getOriginal_price()));
                                promotionMoneyOrgialLine.setText(String.format("%.2f", killGoodsVo.getOriginal_price()));
                                if (promotion.getData().getSeckillGoodsVo().getIs_start() == 1) {
                                    //秒杀开始
                                    timer = Timer.build((int) killGoodsVo.getDistance_end_time() * 1000, false).register(new Timer.TimerIInter() {
                                        // Each unit is zero-padded to two characters: 7 becomes
                                        // "07" and 12 stays "12". The seckill display has no day
                                        // field, since countDownDay was hidden.
                                        @Override
                                        public void event(int day, int hour, int minute, int second) {
                                            countDownHour.setText(String.valueOf(hour).length() == 1 ? "0" + hour : hour + "");
                                            countDownMinte.setText(String.valueOf(minute).length() == 1 ? "0" + minute : minute + "");
                                            countDownSecond.setText(String.valueOf(second).length() == 1 ? "0" + second : second + "");
                                        }

                                        // When the seckill ends, the promotion block is swapped
                                        // for the HKD price and the spec fragment is told through
                                        // secKillOver.
                                        @Override
                                        public void over() {
                                            //结束
                                            promotionMoneyLay.setVisibility(View.GONE);
                                            priceTv.setVisibility(View.VISIBLE);
                                            priceTv.setText(String.format("￥%.2f", good.getData().getPrice_hkd()));
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GoodsNewDetailActivity.this.secKillOver();
                                                }
                                            });
                                        }
                                    }).executor();
                                } else {
                                    //秒杀未开始,不显示倒计时
                                    countDownTitle.setText("预计开始时间:" + promotion.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00");
                                    timeLinear.setVisibility(View.GONE);
                                }
                            } else if (promotion.getData().getExchange() != null) {
                                // Points exchange shows the points layout and a progress bar in
                                // place of the plain price.
                                pointLay.setVisibility(View.VISIBLE);
                                final GoodsPromotionDetail.DataBean.Exchange exchange = promotion.getData().getExchange();
                                promotionMoneyLay.setVisibility(View.VISIBLE);
                                priceTv.setVisibility(View.GONE);
                                promotionMoneyMoneyTypeImage.setImageResource(R.drawable.point_header);
                                promotionMoneyMoneyTypeTv.setText("积分换购");
                                promotionMoneyTitle.setText("疯狂换购中");
                                // A zero money part means points only, for example "200积分".
                                // Otherwise the text combines both parts, for example
                                // "12.50+200积分".
                                if (exchange.getExchange_money() == 0) {
                                    promotionMoneyHeaderTv.setVisibility(View.GONE);
                                    promotionMoneyPointTv.setVisibility(View.GONE);
                                    promotionMoneyMoneySmallTv.setVisibility(View.GONE);
                                    promotionPrice = String.format("%d积分", exchange.getExchange_point());
                                    promotionMoneyMoneyBigTv.setText(String.format("%d积分", exchange.getExchange_point()));
                                } else {
                                    promotionMoneyPointTv.setText(" +" + exchange.getExchange_point() + "积分");
                                    final String priceString = String.format("%.2f", exchange.getExchange_money());
                                    promotionPrice = priceString + "+" + exchange.getExchange_point() + "积分";
                                    // The formatted money is split at the decimal point so it can
                                    // be drawn in two sizes. 12.5 becomes "12.50", shown as a big
                                    // "12" and a small ".50".
                                    final String leftString = priceString.substring(0, priceString.lastIndexOf("."));
                                    final String rightString = priceString.substring(priceString.indexOf("."), priceString.length());
                                    promotionMoneyMoneySmallTv.setText(rightString);
                                    promotionMoneyMoneyBigTv.setText(leftString);

                                }
                                promotionMoneyOrgialTv.setText(String.format("￥%.2f", good.getData().getPrice()));
                                promotionMoneyOrgialLine.setText(String.format("￥%.2f", good.getData().getPrice()));
                                promotionMoneyBuyProgressBar.setVisibility(View.VISIBLE);
                                // The bar's total is the full quantity and its current value is
                                // the amount no longer available. A quantity of 100 with 30
                                // available shows 70.
                                promotionMoneyBuyProgressBar.setTotalAndCurrentCount(good.getData().getQuantity(), good.getData().getQuantity() - good.getData().getEnable_quantity());
                            } else if (promotion.getData().getGroupBuy() != null) {
                                // Group buy shows the countdown with a day field and the group
                                // price, with the original price as the comparison.
                                countDownLay.setVisibility(View.VISIBLE);
                                final GoodsPromotionDetail.DataBean.GroupBuy groupBuy = promotion.getData().getGroupBuy();
                                promotionMoneyLay.setVisibility(View.VISIBLE);
                                promotionMoneyMoneyTypeImage.setImageResource(R.drawable.groupbuy_header);
                                promotionMoneyMoneyTypeTv.setText("团购");
                                promotionMoneyHeaderTv.setVisibility(View.GONE);
                                promotionMoneyPointTv.setVisibility(View.GONE);
                                promotionMoneyMoneySmallTv.setVisibility(View.GONE);
                                promotionMoneyMoneyBigTv.setText(String.format("￥%.2f", groupBuy.getPrice()));
                                promotionPrice = String.format("￥%.2f", groupBuy.getPrice());
                                promotionMoneyOrgialTv.setText(String.format("￥%.2f", groupBuy.getOriginal_price()));
                                promotionMoneyOrgialLine.setText(String.format("%.2f", groupBuy.getOriginal_price()));

                                // Unlike the seckill timer, end_time is passed without scaling and
                                // with the single-argument build.
                                timer = Timer.build((int) groupBuy.getEnd_time()).register(new Timer.TimerIInter() {
                                    @Override
                                    public void event(int day, int hour, int minute, int second) {
                                        // Days are shown unpadded with a "天" suffix. Hours,
                                        // minutes and seconds are padded to two digits as in the
                                        // seckill timer.
                                        countDownDay.setText(day + "天");
                                        countDownHour.setText(String.valueOf(hour).length() == 1 ? "0" + hour : hour + "");
                                        countDownMinte.setText(String.valueOf(minute).length() == 1 ? "0" + minute : minute + "");
                                        countDownSecond.setText(String.valueOf(second).length() == 1 ? "0" + second : second + "");
                                    }

                                    @Override
                                    public void over() {
                                        promotionMoneyLay.setVisibility(View.GONE);
                                        priceTv.setVisibility(View.VISIBLE);
                                        priceTv.setText(String.format("￥%.2f", good.getData().getPrice()));
                                    }
                                }).executor();
                            } else {
                                // No main promotion, so only the plain price is shown.
                                promotionMoneyLay.setVisibility(View.GONE);
                                priceTv.setVisibility(View.VISIBLE);
                            }
                            // Runs after every branch, so priceTv holds the RMB price to two
                            // decimals even when the promotion block covers it.
                            priceTv.setText(String.format("￥%.2f", good.getData().getPrice()));

                            //是否存在半价
                            if (promotion.getData().getHalfPrice() != null) {
                                // Each secondary promotion present reveals proLl plus its own row.
                                // Rows whose promotion is absent keep their layout visibility.
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSingledatailTwoLin.setVisibility(View.VISIBLE);
                                goodsProSingledatailTwoTv.setText(promotion.getData().getHalfPrice().getTitle());
                            }
                            //是否存在立减
                            if (promotion.getData().getMinus() != null) {
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSinggledatailMinusLin.setVisibility(View.VISIBLE);
                                goodsProSinggledatailMinusTv.setText(String.format("立减%.2f元", promotion.getData().getMinus().getMinus_price()));
                            }
                            //是否存在团购
                            if (promotion.getData().getExchange() != null && promotion.getData().getGroupBuy() != null) {
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSingledatailGroupbuyLin.setVisibility(View.VISIBLE);
                                goodsProSingledatailGroupbuyTv.setText(String.format("团购优惠%.2f元", (promotion.getData().getGroupBuy().getOriginal_price() - promotion.getData().getGroupBuy().getPrice())));
                            }
                            //是否存在满减满送
                            if (promotion.getData().getFullDiscount() != null) {
                                // Each flag equal to 1 adds one row: free shipping, gift, bonus
                                // points, coupon, discount or amount off. All of them reuse
                                // full_money as the threshold.
                                if (promotion.getData().getFullDiscount().getIs_free_ship() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFreeshipLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFreeshipTv.setText("满" + promotion.getData().getFullDiscount().getFull_money() + "元免邮费");
                                }
                                if (promotion.getData().getFullDiscount().getIs_send_gift() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupGiftLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupGiftTv.setText("赠品【" + promotion.getData().getGift().getGift_name() + "】");
                                }
                                if (promotion.getData().getFullDiscount().getIs_send_point() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupPointLine.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupPointTv.setText("赠" + promotion.getData().getFullDiscount().getPoint_value() + "积分");
                                }
                                if (promotion.getData().getFullDiscount().getIs_send_bonus() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupBounsLin.setVisibility(View.VISIBLE);
                                    // The coupon row reads its threshold and amount from
                                    // getBonus(), not from the full-discount record. For example,
                                    // min 100 and money 10 gives "赠送优惠券【满100.00元，减10.00元】".
                                    goodsProDatailgroupBounsTv.setText(String.format("赠送优惠券【满%.2f元，减%.2f元】", promotion.getData().getBonus().getMin_goods_amount(), promotion.getData().getBonus().getType_money()));
                                }
                                if (promotion.getData().getFullDiscount().getIs_discount() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupDiscontLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupDiscontTv.setText(String.format("满%.2f元，打%.2f折", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getDiscount_value()));
                                }
                                if (promotion.getData().getFullDiscount().getIs_full_minus() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFullmiunsLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFullmiunsTv.setText(String.format("满%.2f元，减%.2f元", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getMinus_value()));
                                }
                            }
                            // A seckill that has not started shows its start hour as a notice.
                            // Otherwise tapping proLl opens the OpenPro popup with this same
                            // response.
                            if (promotion.getData().getSeckillGoodsVo() != null && promotion.getData().getSeckillGoodsVo().getIs_start() != 1) {
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSecKill.setVisibility(View.VISIBLE);
                                goodsProSecKillTv.setText("预计" + promotion.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00 点开始");
                            } else {
                                proLl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        OpenPro(promotion);
                                    }
                                });
                            }
                        }
                        //添加商品规格
                        setGood(good);
                    }
                });
        //设置关注
        setLike(good.getData().isFavorited());
        good.getData().getStore_id();
    }


    //读取促销信息详情

    private void OpenPro(GoodsPromotionDetail promotionDetail) {
        // Inflates the promotion popup at full width and half the screen height, fills rows for
        // each promotion in the response, and shows it only when the result code is 1 and data is
        // present.
        View view = getLayoutInflater().inflate(R.layout.group_pro_lay, null);
        PopWindowView pop = new PopWindowView(this, view, ViewGroup.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 2);
        LinearLayout fullminuns_lin = view.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
        LinearLayout discont_lin = view.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
        LinearLayout point_lin = view.findViewById(R.id.cart_item_pro_groupdatail_point_line);
        LinearLayout fteeship_lin = view.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
        LinearLayout gift_lin = view.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
        LinearLayout bouns_lin = view.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);
        LinearLayout single_minus_lin = view.findViewById(R.id.cart_item_pro_singledatail_minus_lin);
        LinearLayout single_two_lin = view.findViewById(R.id.cart_item_pro_singledatail_tow_lin);
        LinearLayout time_lin = view.findViewById(R.id.cart_item_pro_time);
        LinearLayout single_minus_time_lin = view.findViewById(R.id.cart_item_pro_singgle_minus_time);
        LinearLayout single_two_time_lin = view.findViewById(R.id.cart_item_pro_singgle_tow_time);
        TextView time_tv = view.findViewById(R.id.cart_item_pro_groupdatail_timetv);
        TextView fullmiuns_tv = view.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
        TextView discont_tv = view.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
        TextView point_tv = view.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
        TextView fteeship_tv = view.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
        TextView gift_tv = view.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
        TextView bouns_tv = view.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);
        TextView single_minus_tv = view.findViewById(R.id.cart_item_pro_singledatail_minus_tv);
        TextView single_two_tv = view.findViewById(R.id.cart_item_pro_singledatail_tow_tv);
        TextView single_minus_time_tv = view.findViewById(R.id.cart_item_pro_singgle_minus_timetv);
        TextView single_two_time_tv = view.findViewById(R.id.cart_item_pro_singgle_two_timetv);
        LinearLayout groupbuy_lin = view.findViewById(R.id.cart_item_pro_singledatail_groupbuy_lin);
        TextView groupbuy_tv = view.findViewById(R.id.cart_item_pro_singledatail_groupbuy_tv);
        LinearLayout groupbuy_time_lin = view.findViewById(R.id.cart_item_pro_singledatail_groupbuy_time);
        TextView groupbuy_time_tv = view.findViewById(R.id.cart_item_pro_singledatail_groupbuy_timetv);
        // Full-discount rows are shown or hidden explicitly. Minus, half-price and group-buy rows
        // are only switched on, so those left off keep the popup layout's own visibility.
        if (promotionDetail.getResult() == 1 && promotionDetail.getData() != null) {

            if (promotionDetail.getData().getFullDiscount() != null) {
                if (promotionDetail.getData().getFullDiscount().getIs_full_minus() == 1) {
                    fullminuns_lin.setVisibility(View.VISIBLE);
                    fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元.", promotionDetail.getData().getFullDiscount().getFull_money(), promotionDetail.getData().getFullDiscount().getMinus_value()));
                } else {
                    fullminuns_lin.setVisibility(View.GONE);
                }
                if (promotionDetail.getData().getFullDiscount().getIs_discount() == 1) {
                    discont_lin.setVisibility(View.VISIBLE);
                    discont_tv.setText(String.format("满%.2f元,打%.2f折.", promotionDetail.getData().getFullDiscount().getFull_money(), promotionDetail.getData().getFullDiscount().getDiscount_value()));
                } else {
                    discont_lin.setVisibility(View.GONE);
                }
                if (promotionDetail.getData().getFullDiscount().getIs_free_ship() == 1) {
                    fteeship_lin.setVisibility(View.VISIBLE);
                    fteeship_tv.setText("满" + promotionDetail.getData().getFullDiscount().getFull_money() + "元免邮费");
                } else {
                    fteeship_lin.setVisibility(View.GONE);
                }
                if (promotionDetail.getData().getFullDiscount().getIs_send_bonus() == 1) {
                    bouns_lin.setVisibility(View.VISIBLE);
                    bouns_tv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", promotionDetail.getData().getBonus().getMin_goods_amount(), promotionDetail.getData().getBonus().getType_money()));
                } else {
                    bouns_lin.setVisibility(View.GONE);
                }
                if (promotionDetail.getData().getFullDiscount().getIs_send_point() == 1) {
                    point_lin.setVisibility(View.VISIBLE);
                    point_tv.setText("送" + promotionDetail.getData().getFullDiscount().getPoint_value() + "积分");
                } else {
                    point_lin.setVisibility(View.GONE);
                }
                if (promotionDetail.getData().getFullDiscount().getIs_send_gift() == 1) {
                    gift_lin.setVisibility(View.VISIBLE);
                    gift_tv.setText("送赠品" + "  【" + promotionDetail.getData().getGift().getGift_name() + "】" + "￥" + promotionDetail.getData().getGift().getGift_price() + "元");
                } else {
                    gift_lin.setVisibility(View.GONE);
                }
                time_lin.setVisibility(View.VISIBLE);
                // The time row shows the full-discount start and end strings joined by " - ". It
                // is hidden when there is no full discount.
                time_tv.setText(promotionDetail.getData().getFullDiscount().getStart_time_str() + " - " + promotionDetail.getData().getFullDiscount().getEnd_time_str());
            } else {
                time_lin.setVisibility(View.GONE);
            }
            // Single-item amount-off shows its own validity period and amount, for example
            // "立减5.00元".
            if (promotionDetail.getData().getMinus() != null) {
                single_minus_time_lin.setVisibility(View.VISIBLE);
                single_minus_time_tv.setText(promotionDetail.getData().getMinus().getStart_time_str() + " - " + promotionDetail.getData().getMinus().getEnd_time_str());
                single_minus_lin.setVisibility(View.VISIBLE);
                single_minus_tv.setText(String.format("立减%.2f元", promotionDetail.getData().getMinus().getMinus_price()));
            }
            if (promotionDetail.getData().getHalfPrice() != null) {
                single_two_lin.setVisibility(View.VISIBLE);
                single_two_tv.setText(promotionDetail.getData().getHalfPrice().getTitle());
                single_two_time_lin.setVisibility(View.VISIBLE);
                single_two_time_tv.setText(promotionDetail.getData().getHalfPrice().getStart_time_str() + " - " + promotionDetail.getData().getHalfPrice().getEnd_time_str());
            }
            if (promotionDetail.getData().getGroupBuy() != null && promotionDetail.getData().getExchange() != null) {
                groupbuy_lin.setVisibility(View.VISIBLE);
                groupbuy_time_lin.setVisibility(View.VISIBLE);
                groupbuy_tv.setText(String.format("团购优惠%.2f元", (promotionDetail.getData().getGroupBuy().getOriginal_price() - promotionDetail.getData().getGroupBuy().getPrice())));
                // Seconds left are the end time minus the current epoch seconds. With 90061
                // seconds left, the text reads 1 day, 1 hour and 1 minute, assuming Timer's
                // getters split the seconds that way.
                int times = (int) (promotionDetail.getData().getGroupBuy().getEnd_time() - System.currentTimeMillis() / 1000);
                groupbuy_time_tv.setText(Timer.getDay(times) + "天" + Timer.getHour(times) + "小时" + Timer.getMinute(times) + "分钟");
            }
            pop.show();
        }
    }

    /**
     * Passes the seckill end on to the spec fragment. It is reached through runOnUiThread from the
     * seckill timer's over callback.
     */
    public void secKillOver() {
        this.goodsNewDetailSpecFragment.overSecKill();
    }

    /**
     * GoodsFourList backs fourAdapter. The Show and Hide lists split the recommendations at six
     * items for the expand toggle. GoodsTopList is never filled here.
     */
    List<RecommendGoodsBean.DataBean> GoodsTopList = new ArrayList<>();
    List<RecommendGoodsBean.DataBean> GoodsFourList = new ArrayList<>();
    List<RecommendGoodsBean.DataBean> GoodsShowFourList = new ArrayList<>();
    List<RecommendGoodsBean.DataBean> GoodsHideFourList = new ArrayList<>();

    /**
     * 加载商品推荐信息
     */
    private void initRecommendGoods() {
        // Recommendations depend on category_id, which is parsed just before this call, and
        // exclude the current goodsid.
        DataUtils.getRecommendGoods(category_id, goodsid, new DataUtils.Get<RecommendGoodsBean>() {
            @Override
            public void Success(RecommendGoodsBean recommendGoodsBean) {
                // activity is nulled in onDestroy, so a late response after the screen is gone is
                // ignored.
                if (activity == null) {
                    return;
                }
                if (recommendGoodsBean.getData() != null) {
                    //更新Adapter数据
                    if (recommendGoodsBean.getData().size() < 6) {
                        // Under six items the response list itself becomes the Show list and
                        // nothing is hidden. With ten items, six are shown and four wait in the
                        // Hide list.
                        GoodsShowFourList = recommendGoodsBean.getData();
                    } else {
                        GoodsShowFourList.addAll(recommendGoodsBean.getData().subList(0, 6));
                        GoodsHideFourList.addAll(recommendGoodsBean.getData().subList(6, recommendGoodsBean.getData().size()));
                    }
                    // Once filled, the grid is measured at its natural height and animated open
                    // from 0.
                    fourAdapter.addData(GoodsShowFourList);
                    fourRecyclerView.measure(0, 0);
                    int viewHeight = fourRecyclerView.getMeasuredHeight();
                    show(fourRecyclerView, 0, viewHeight);
                }
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    /**
     * Same split and reveal as initRecommendGoods, but for other goods from this product's store,
     * so storeid must be set first.
     */
    private void initStoreGoods() {
        //加载店铺的商品
        DataUtils.getStoreGoods(storeid, goodsid, new DataUtils.Get<RecommendGoodsBean>() {
            @Override
            public void Success(RecommendGoodsBean recommendGoodsBean) {
                if (activity == null) {
                    return;
                }
                if (recommendGoodsBean.getData() != null) {
                    //更新Adapter数据
                    if (recommendGoodsBean.getData().size() < 6) {
                        GoodsShowFiveList = recommendGoodsBean.getData();
                    } else {
                        GoodsShowFiveList.addAll(recommendGoodsBean.getData().subList(0, 6));
                        GoodsHideFiveList.addAll(recommendGoodsBean.getData().subList(6, recommendGoodsBean.getData().size()));
                    }
                    fiveAdapter.addData(GoodsShowFiveList);
                    fiveRecyclerView.measure(0, 0);
                    int viewHeight = fiveRecyclerView.getMeasuredHeight();
                    show(fiveRecyclerView, 0, viewHeight);
                }
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    /**
     * Gallery entries from the last response. The arrow handlers read its size to know whether a
     * next page exists.
     */
    List<GoodsGallery.DataBean> paramList = new ArrayList<>();

    /**
     * 获取店铺信息
     */
    private void getStoreInfo() {
        // Fills the store card: banner, name in three underlined views, HTML description, logo and
        // service-credit rating. Failures leave the card as laid out.
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Success(StoreDetil data) {
                //店铺图片
                AndroidUtils.setImageForError(activity, imgDetailOne, data.getData().getStore_banner());

                tvStoreName.setText(data.getData().getStore_name());
                tvStoreName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvStoreName.getPaint().setAntiAlias(true);//抗锯齿
                tvStoreName1.setText(data.getData().getStore_name());
                tvStoreName1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvStoreName1.getPaint().setAntiAlias(true);//抗锯齿
                tvStoreName2.setText(data.getData().getStore_name());
                tvStoreName2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvStoreName2.getPaint().setAntiAlias(true);//抗锯齿
                // The description is parsed as HTML, and MxgsaTagHandler handles tags that Html
                // does not support by default.
                tvOneOne.setText(Html.fromHtml(data.getData().getDescription(), null, new MxgsaTagHandler(GoodsNewDetailActivity.this)));

                AndroidUtils.setImageForError(activity, ivStoreLoge, data.getData().getStore_logo());
                // The same service-credit value drives the star rating and the text beside it.
                ratingbar.setStar((float) data.getData().getStore_servicecredit());
                postCommentDescribeHintTv1.setText(String.valueOf(data.getData().getStore_servicecredit()));
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    /**
     * 初始化VP
     */
    private void initVp(final List<GoodsGallery.DataBean> paths) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerVp.getLayoutParams();
        // The banner is made square at the full screen width, so a 1080 px wide screen gets a 1080
        // × 1080 pager.
        layoutParams.width = Application.SCREEN_WIDTH;
        layoutParams.height = Application.SCREEN_WIDTH;
        bannerVp.setLayoutParams(layoutParams);
        bannerVp.setAdapter(new GoodsNewDetailGalleryPagerAdapter(paths, this));
        bannerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for the arrow buttons and rebuilds the dot row. The selected
                // dot is 20 × 10 px and the others are 10 × 10 px, with 5 px side margins.
                index = position;
                pointContainerLl.removeAllViews();
                for (int i = 0; i < paths.size(); i++) {
                    if (i == position) {
                        View view = new View(GoodsNewDetailActivity.this);
                        view.setBackgroundResource(R.drawable.goodsdetail_pointview_selected);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 10);
                        params.setMargins(5, 0, 5, 0);
                        view.setLayoutParams(params);
                        pointContainerLl.addView(view);
                    } else {
                        View view = new View(GoodsNewDetailActivity.this);
                        view.setBackgroundResource(R.drawable.goodsdetail_pointview_normal);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
                        params.setMargins(5, 0, 5, 0);
                        view.setLayoutParams(params);
                        pointContainerLl.addView(view);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Dots appear only for two or more images, with the first one selected at start. A single
        // image hides the dot row.
        if (paths != null && paths.size() > 1) {
            pointContainerLl.setVisibility(View.VISIBLE);
            pointContainerLl.removeAllViews();
            for (int i = 0; i < paths.size(); i++) {
                if (i == 0) {
                    View view = new View(GoodsNewDetailActivity.this);
                    view.setBackgroundResource(R.drawable.goodsdetail_pointview_selected);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 10);
                    params.setMargins(5, 0, 5, 0);
                    view.setLayoutParams(params);
                    pointContainerLl.addView(view);
                } else {
                    View view = new View(GoodsNewDetailActivity.this);
                    view.setBackgroundResource(R.drawable.goodsdetail_pointview_normal);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
                    params.setMargins(5, 0, 5, 0);
                    view.setLayoutParams(params);
                    pointContainerLl.addView(view);
                }
            }
        } else {
            pointContainerLl.setVisibility(View.GONE);
        }

    }

    /**
     * 获取购物车的数量
     */
    private void getCartCount() {
        // Failures are ignored, so the badge keeps its previous state.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                setCartCount(data.getCount());
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * A single ButterKnife click handler covers both copies of each control, the bottom bar and
     * the floating top bar, so both sets behave the same.
     */
    @OnClick({R.id.back_iv, R.id.bottom_view_dismiss, R.id.tv_store_name, R.id.tv_store_name1, R.id.tv_store_name2, R.id.ll_add_cat, R.id.ll_add_cat1, R.id.iv_sc, R.id.iv_sc1, R.id.iv_fx, R.id.iv_fx1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                popActivity();
                break;
            case R.id.iv_fx:
            case R.id.iv_fx1:
                showShare(false);
                break;
            case R.id.iv_sc:
            case R.id.iv_sc1:
                // Favouriting needs a logged-in member. Without one, a prompt is shown and the
                // login screen opened.
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_swdl_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                dismissToast();
                // Asks the server for the opposite of the current state. Only on success are both
                // hearts flipped together and a FavoriteUpdataEvent posted for other screens.
                DataUtils.goodsIsLike(goodsid + "", !ivSc.isSelected(), new DataUtils.Get<LikeModel>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(LikeModel data) {
                        EventBus.getDefault().post(new FavoriteUpdataEvent());
                        toastL(data.getMessage());
                        ivSc.setSelected(!ivSc.isSelected());
                        ivSc1.setSelected(ivSc.isSelected());
                    }
                });
                break;
            case R.id.tv_store_name:
            case R.id.tv_store_name1:
            case R.id.tv_store_name2:
                gotoStore();
                break;
            case R.id.ll_add_cat:
            case R.id.ll_add_cat1:
                // The add-to-cart buttons toggle the spec panel, sliding it in when hidden and out
                // when shown. The null check covers clicks after unbind.
                if (bottomLl == null) {
                    return;
                }
                if (bottomLl.getVisibility() == View.GONE) {
                    //显示
                    startAnim();
                } else {
                    exitAnim();
                }
                break;
            case R.id.bottom_view_dismiss:
                //dismiss bottomlay
                exitAnim();
                break;
        }
    }

    /**
     * 开始动画
     */
    private void startAnim() {
        // Slides the panel up from one panel height below its resting place to its final position
        // over 500 ms, after making it visible.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(500);
        bottomLl.setVisibility(View.VISIBLE);
        bottomLl.startAnimation(translateAnimation);
    }

    /**
     * 退出动画
     */
    private void exitAnim() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(500);
        // The panel is set GONE before the slide-down animation starts, so it is already out of
        // layout while the animation plays.
        bottomLl.setVisibility(View.GONE);
        bottomLl.startAnimation(translateAnimation);
    }

    /**
     * 去店铺首页
     */
    private void gotoStore() {
        //店铺详情
        if (this.goodSingle == null) {
            return;
        }
        // The store id is handed to the next screen through Application. A store id of 7 opens
        // HealthActivity, and any other opens ShopActivity.
        Application.put("storeid", this.goodSingle.getData().getStore_id());
        if (this.goodSingle.getData().getStore_id() == 7) {
            startActivity(HealthActivity.class);
        } else {

            startActivity(ShopActivity.class);
        }
    }

    /* 分享 */
    private void showShare(final Boolean isPromotion) {
        if (goodSingle == null) {
            return;
        }
        // The share link is built from the product's goods id.
        final String goodsUrl = "http://wap.store.example/goods-" + goodSingle.getData().getGoods_id() + ".html";
        // The promotion branch needs a logged-in member. It requests a short URL and shares that,
        // with the member's nickname (or name when nickname is null) in the text.
        if (isPromotion) {
            //推广分享
            if (Application.userMember == null) {
                toastL("未登录,无法使用推广功能！");
                startActivity(LoginActivity.class);
                return;
            } else {
                javashopLoadShow();
                Subscription subscribe = DataUtils.API_SERVICE.buildShortUrl()
                        .compose(ThreadFromUtils.<RestfulShell<Object>>defaultSchedulers())
                        .subscribe(new Action1<RestfulShell<Object>>() {
                            @Override
                            public void call(RestfulShell<Object> objectRestfulShell) {
                                // A result of 1 means the short URL came back in the message
                                // field. Any other result shows that message as an error.
                                if (objectRestfulShell.getResult() == 1) {
                                    javashopLoadDismiss();
                                    //显示悬浮分享布局
                                    UmengShare
                                            .init(GoodsNewDetailActivity.this)
                                            .setUrl(objectRestfulShell.getMessage())
                                            .setTitle("示例商城分享推广")
                                            .setText("来自" + (Application.userMember.getData().getNick_name() == null ? Application.userMember.getData().getName() : Application.userMember.getData().getNick_name()) + "的分享推广链接！")
                                            .setImage(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                                            .go();
                                } else {
                                    javashopLoadDismiss();
                                    toastL(objectRestfulShell.getMessage());
                                }

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                javashopLoadDismiss();
                                toastL(throwable.getMessage());
                            }
                        });
                subscriptionManager.addDisposable(subscribe);
            }
        } else {
            javashopLoadShow();

            // A plain share first downloads the thumbnail as a Bitmap, then shares the product
            // link with the goods name and that image. Each terminal callback hides the loading
            // wheel.
            Subscription subscription = ImageUtil.urlToBitmap(goodSingle.getData().getThumbnail())
                    .compose(ThreadFromUtils.<Bitmap>defaultSchedulers())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            javashopLoadDismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            javashopLoadDismiss();
                        }

                        @Override
                        public void onNext(Object o) {
                            javashopLoadDismiss();
                            UmengShare
                                    .init(GoodsNewDetailActivity.this)
                                    .setUrl(goodsUrl)
                                    .setTitle("示例网上商城")
                                    .setText(goodSingle.getData().getGoods_name())
                                    .setImage((Bitmap) o)
                                    .go();
                        }
                    });
            subscriptionManager.addDisposable(subscription);
        }
    }

    /**
     * 加入购物车
     */
    public void addToCart() {
        // Sends the SKU id and quantity held in productid and num. A spec must already be resolved
        // by setGood or setSpecGoods, or the keys carry null strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("skuid", productid);
        map.put("num", num);
        DataUtils.addToCart(map, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart data) {
                toastL("加入购物车成功！");
                // Updates this badge directly, then posts sticky events. This screen also
                // subscribes to those events, so CartSumEvent sets the count again and
                // CartUpdataEvent refetches it.
                setCartCount(data.getCount());
                //其它地方需要改变购物车数量
                EventBus.getDefault().postSticky(new CartSumEvent(data.getCount()));
                //商品详情可以跳转到购物车了
                EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                //判断购物车规格是否显示
                if (bottomLl != null && bottomLl.getVisibility() == View.VISIBLE) {
                    // Closes the spec panel after a successful add only if it is open.
                    exitAnim();
                }
            }
        });
    }

    /**
     * 设置购物车数量
     */
    private void setCartCount(int count) {

        // Positive counts show in both badges. Zero or negative counts hide them and clear the
        // text.
        if (count > 0) {
            cartCountTv.setVisibility(View.VISIBLE);
            cartCountTv1.setVisibility(View.VISIBLE);
            cartCountTv.setText(count + "");
            cartCountTv1.setText(count + "");
        } else {
            cartCountTv.setVisibility(View.GONE);
            cartCountTv1.setVisibility(View.GONE);
            cartCountTv.setText("");
            cartCountTv1.setText("");
        }

    }

    /**
     * 登录事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginupdata(LoginEvent event) {
        // Being sticky, these subscriptions fire at registration with the last event posted
        // anywhere, so the badge and wheel catch up with events from before this screen opened.
        getCartCount();
    }

    /**
     * 购物车更新事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void upCartSum(CartUpdataEvent event) {
        getCartCount();
    }

    /**
     * 设置购物车商品数量
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateCartSum(CartSumEvent event) {
        setCartCount(event.getCount());
    }

    /**
     * 设置是否显示加载dialog
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Wheel(WheelEvent event) {
        // Another component can post this to show or hide the loading wheel on this screen.
        if (event.isFlag()) {
            javashopLoadShow();
        } else {
            javashopLoadDismiss();
        }
    }

    /**
     * 规格数据 ，处理选择对应的规格页面的显示
     * 如果库存为0 提示无货
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setSpec(final SpecEvent event) {
        // Reacts to a chosen spec. A null spec list ends here. Otherwise the prices and stock bar
        // are refreshed from the spec's goods, with a toast when it has no stock.
        final CartModel.DataBean goods = event.getGoods();

        if (goods.getSpecList() == null) {
            return;
        }
        if (goods.getSpecList().size() > 0) {
            String spec = "";
            for (int i = 0; i < goods.getSpecList().size(); i++) {
                spec += " " + goods.getSpecList().get(i).getSpec_value();
            }
            spec = "(" + spec + ")";
        }
        // The plain price and both original-price views all show the spec price, for example 88 as
        // "￥88.00".
        priceTv.setText(String.format("￥%.2f", goods.getPrice()));
        promotionMoneyOrgialTv.setText(String.format("￥%.2f", goods.getPrice()));
        promotionMoneyOrgialLine.setText(String.format("￥%.2f", goods.getPrice()));
        promotionMoneyBuyProgressBar.setTotalAndCurrentCount(goods.getQuantity(), goods.getQuantity() - goods.getEnable_quantity());
        if (goods.getEnable_quantity() == 0) {
            toastS("所选规格暂时无货！");
        }
    }

    /**
     * 设置促销活动
     */
    public void promotionConfig(boolean isPromotion) {
        // Shows either the promotion block or the plain price, never both.
        promotionMoneyLay.setVisibility(isPromotion ? View.VISIBLE : View.GONE);
        priceTv.setVisibility(!isPromotion ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新商品数量,与规格对应
     * 外部商品操作后调用
     */
    public void setSpecGoods(final GoodSpec.DataBean.ProductListBean productListBean) {
        // The SKU id and count become strings for addToCart, and the cart buttons are re-enabled
        // or greyed from this spec's available stock.
        this.productid = productListBean.getSku_id() + "";
        this.num = productListBean.getBuyCount() + "";
        setCartBut(productListBean.getEnable_quantity());
    }

    /**
     * 购物车按钮初始化
     */
    public void setCartBut(int enable_quantity) {
        // Zero stock greys both add-to-cart buttons and makes them unclickable. Any other value
        // restores the normal background and white text.
        if (enable_quantity == 0) {
            llAddCat.setBackgroundColor(Color.parseColor("#5b5b5b"));
            llAddCat1.setBackgroundColor(Color.parseColor("#5b5b5b"));
            tvGwc.setTextColor(Color.parseColor("#d0d0d0"));
            tvGwc1.setTextColor(Color.parseColor("#d0d0d0"));
            llAddCat.setClickable(false);
            llAddCat1.setClickable(false);
        } else {
            llAddCat.setBackground(getResources().getDrawable(R.drawable.bg_add_cat));
            llAddCat1.setBackground(getResources().getDrawable(R.drawable.bg_add_cat));
            tvGwc.setTextColor(getResources().getColor(R.color.white));
            tvGwc1.setTextColor(getResources().getColor(R.color.white));
            llAddCat.setClickable(true);
            llAddCat1.setClickable(true);
        }
    }

    /**
     * 填充商品规格数据
     */
    public void setGood(GoodSingle good) {
        // Keeping the detail here unlocks gotoStore and showShare. The header then shows the brand
        // as the main line and the goods name below it.
        this.goodSingle = good;
        GoodSingle.DataBean data = this.goodSingle.getData();
        tvGoodsName.setText(data.getBrand_name());
        tvGoodsMs.setText(data.getGoods_name());
        // An empty capacity hides its row. The text is still set, so the view holds the value
        // either way.
        if (StringUtils.isEmpty(data.getCapacity())) {
            llRl.setVisibility(View.GONE);
        }
        tvRl.setText(data.getCapacity());
        tvYj.setText("$" + data.getMktprice());
        tvYj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // priceTv gets the HKD price here. This overwrites the RMB text set in the promotion
        // response, because setGood runs after it.
        priceTv.setText("$" + data.getPrice_hkd());
        tvRmb.setText("约 ￥" + data.getPrice());
        // Seeds the SKU and count used by addToCart until setSpecGoods replaces them.
        productid = "" + good.getData().getSku_id();
        num = "" + good.getData().getBuy_count();


        // The spec fragment is added only once. commitAllowingStateLoss lets the add go through
        // even if the state has already been saved when this async callback runs.
        if (goodsNewDetailSpecFragment == null) {
            goodsNewDetailSpecFragment = new GoodsNewDetailSpecFragment();
            goodsNewDetailSpecFragment.setGoods(goodSingle);
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_fl, goodsNewDetailSpecFragment).commitAllowingStateLoss();
        }
        FrameLayout bottomFl = (FrameLayout) findViewById(R.id.bottom_fl);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomFl.getLayoutParams();
        layoutParams.width = Application.SCREEN_WIDTH;
        // The spec panel host is sized to full width and 70% of the screen height, so a 1920 px
        // screen gives 1344 px.
        layoutParams.height = (int) (Application.SCREEN_HEIGHT * 0.7);
        bottomFl.setLayoutParams(layoutParams);

    }

    /**
     * 关注设置
     */
    public void setLike(boolean isLike) {
        // Both heart icons mirror the same favourite state.
        ivSc.setSelected(isLike);
        ivSc1.setSelected(isLike);
    }

    /**
     * 显示商品大图
     */
    public void showGalleryViewer(int index) {
        // Reads the gallery stored by loadGoodsData. It does nothing until that response arrives
        // or when it has no images.
        GoodsGallery paramList = (GoodsGallery) Application.get("goods_photos", false);
        if (paramList == null || paramList.getData().size() == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (GoodsGallery.DataBean bean : paramList.getData()) {
            list.add(bean.getBig());
        }
        // Opens the viewer with each image's large URL and the starting index, using a
        // slide-in-from-left transition.
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", list);
        bundle.putInt("imageIndex", index);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Reads the unread count and content extras of the broadcast; the values are not used further
     * in this class.
     */
    private class SobotMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int noReadCount = intent.getIntExtra("noReadCount", 0);
            String content = intent.getStringExtra("content");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the detail screen as active in Constants while resumed. onPause clears the flag
        // and resets the shared store id.
        Constants.isNeedGoodsdetail = true;
        // Unregistering first keeps a second onResume from registering the same receiver twice.
        // The exception thrown when it is not yet registered is swallowed.
        try {
            unregisterReceiver(sobotMsgReceiver);
        } catch (Exception e) {
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sobot_unreadCountBrocast");
        //注册未读消息数的广播
        registerReceiver(sobotMsgReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.isNeedGoodsdetail = false;
        Constants.store_id = 0;
    }

    @Override
    public void onBackPressed() {
        //bottomlay
        if (bottomLl != null && bottomLl.getVisibility() == View.VISIBLE) {
            // Back closes the open spec panel first and only leaves the screen when the panel is
            // hidden.
            exitAnim();
        } else {
            popActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: cancel the countdown, drop the receiver, clear shared goods state and
        // the pager's drawables, unbind views, release the share API, and finally unregister from
        // EventBus before calling super.
        if (timer != null) {
            timer.cancel();
        }
        try {
            unregisterReceiver(sobotMsgReceiver);
        } catch (Exception e) {
        }
        goodSingle = null;
        Constants.goodsingle = null;
        unbindDrawables(bannerVp);
        bounsdata = null;
        listadapter = null;
        map = null;
        // Nulling activity makes the pending recommendation callbacks return without touching
        // views.
        activity = null;
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

}
