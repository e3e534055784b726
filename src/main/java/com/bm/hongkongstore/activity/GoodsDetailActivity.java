package com.bm.hongkongstore.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.GoodsDetailGalleryPagerAdapter;
import com.bm.hongkongstore.adapter.RecommendGoodsAdapter;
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
import com.bm.hongkongstore.fragment.GoodsDetailSpecFragment;
import com.bm.hongkongstore.image_utils.ImageUtil;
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
import com.bm.hongkongstore.other_utils.JWebViewClient;
import com.bm.hongkongstore.other_utils.RadiusBackgroundSpan;
import com.bm.hongkongstore.other_utils.SobotUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.other_utils.Timer;
import com.bm.hongkongstore.other_utils.UmengShare;
import com.bm.hongkongstore.view.MyGridView;
import com.bm.hongkongstore.view.PopWindowView;
import com.bm.hongkongstore.view.SaleProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sobot.chat.SobotApi;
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

/**
 * 产品详情页
 */
public class GoodsDetailActivity extends BaseActivity {
    public String promotionPrice = null;
    @Bind(R.id.banner_vp)
    ViewPager bannerVp;
    @Bind(R.id.share_iv)
    ImageView shareIv;
    @Bind(R.id.bouns_llll)
    LinearLayout bounsLlll;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.time_linear)
    LinearLayout timeLinear;
    @Bind(R.id.header_layout)
    FrameLayout headerLayout;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.sales_number_tv)
    TextView salesNumberTv;
    @Bind(R.id.spec_tv)
    TextView specTv;
    @Bind(R.id.promotion_money_lay)
    LinearLayout promotionMoneyLay;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.noStore_tv)
    TextView noStoreTv;
    @Bind(R.id.point_lay)
    LinearLayout pointLay;
    @Bind(R.id.weight_tv)
    TextView weightTv;
    @Bind(R.id.store_tv)
    TextView storeTv;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;
    @Bind(R.id.promotion_money_header_tv)
    TextView promotionMoneyHeaderTv;
    @Bind(R.id.promotion_money_point_tv)
    TextView promotionMoneyPointTv;
    @Bind(R.id.promotion_money_money_type_tv)
    TextView promotionMoneyMoneyTypeTv;
    @Bind(R.id.promotion_money_title)
    TextView promotionMoneyTitle;
    @Bind(R.id.promotion_money_money_small_tv)
    TextView promotionMoneyMoneySmallTv;
    @Bind(R.id.promotion_money_money_big_tv)
    TextView promotionMoneyMoneyBigTv;
    @Bind(R.id.promotion_money_orgial_tv)
    TextView promotionMoneyOrgialTv;
    @Bind(R.id.goods_pro_datailgroup_freeship_lin)
    LinearLayout goodsProDatailgroupFreeshipLin;
    @Bind(R.id.goods_pro_datailgroup_gift_lin)
    LinearLayout goodsProDatailgroupGiftLin;
    @Bind(R.id.goods_pro_datailgroup_point_line)
    LinearLayout goodsProDatailgroupPointLine;
    @Bind(R.id.goods_pro_datailgroup_bouns_lin)
    LinearLayout goodsProDatailgroupBounsLin;
    @Bind(R.id.goods_pro_datailgroup_discont_lin)
    LinearLayout goodsProDatailgroupDiscontLin;
    @Bind(R.id.goods_pro_datailgroup_fullmiuns_lin)
    LinearLayout goodsProDatailgroupFullmiunsLin;
    @Bind(R.id.goods_pro_singgledatail_minus_lin)
    LinearLayout goodsProSinggledatailMinusLin;
    @Bind(R.id.goods_pro_singledatail_groupbuy_lin)
    LinearLayout goodsProSingledatailGroupbuyLin;
    @Bind(R.id.goods_pro_singledatail_two_lin)
    LinearLayout goodsProSingledatailTwoLin;
    @Bind(R.id.goods_pro_datailgroup_freeship_tv)
    TextView goodsProDatailgroupFreeshipTv;
    @Bind(R.id.goods_pro_datailgroup_gift_tv)
    TextView goodsProDatailgroupGiftTv;
    @Bind(R.id.goods_pro_datailgroup_point_tv)
    TextView goodsProDatailgroupPointTv;
    @Bind(R.id.goods_pro_datailgroup_bouns_tv)
    TextView goodsProDatailgroupBounsTv;
    @Bind(R.id.goods_pro_datailgroup_discont_tv)
    TextView goodsProDatailgroupDiscontTv;
    @Bind(R.id.goods_pro_datailgroup_fullmiuns_tv)
    TextView goodsProDatailgroupFullmiunsTv;
    @Bind(R.id.goods_pro_singgledatail_minus_tv)
    TextView goodsProSinggledatailMinusTv;
    @Bind(R.id.goods_pro_singledatail_groupbuy_tv)
    TextView goodsProSingledatailGroupbuyTv;
    @Bind(R.id.goods_pro_singledatail_two_tv)
    TextView goodsProSingledatailTwoTv;
    @Bind(R.id.count_down_day)
    TextView countDownDay;
    @Bind(R.id.count_down_hour)
    TextView countDownHour;
    @Bind(R.id.count_down_minte)
    TextView countDownMinte;
    @Bind(R.id.count_down_second)
    TextView countDownSecond;
    @Bind(R.id.count_down_title)
    TextView countDownTitle;
    @Bind(R.id.point_container_ll)
    LinearLayout pointContainerLl;
    @Bind(R.id.count_down_lay)
    LinearLayout countDownLay;
    @Bind(R.id.goods_pro_secKill)
    LinearLayout goodsProSecKill;
    @Bind(R.id.goods_pro_secKill_tv)
    TextView goodsProSecKillTv;
    @Bind(R.id.cartCount_tv)
    TextView cartCountTv;
    @Bind(R.id.cart_rl)
    RelativeLayout cartRl;
    @Bind(R.id.favorite_ll)
    LinearLayout favoriteLl;
    @Bind(R.id.store_logo_img)
    ImageView storeLogoImg;
    @Bind(R.id.store_name_tv)
    TextView storeNameTv;
    @Bind(R.id.store_credit_tv)
    TextView storeCreditTv;
    @Bind(R.id.pro_ll)
    LinearLayout proLl;

    @Bind(R.id.goods_detail_ll)
    LinearLayout goodsDetailLl;

    @Bind(R.id.goods_load)
    SmartRefreshLayout goodsLoad;

    @Bind(R.id.tv_sobot_num)
    TextView tvSobotNum;

    @Bind(R.id.goods_detail_webview)
    WebView goodsDetailWebview;

    @Bind(R.id.promotion_money_buy_progress_bar)
    SaleProgressView promotionMoneyBuyProgressBar;

    @Bind(R.id.recommend_goods_ll)
    LinearLayout recommendGoodsLl;
    @Bind(R.id.recommend_list)
    MyGridView recommendList;

    @Bind(R.id.store_goods_number_tv)
    TextView storeGoodsNumberTv;
    @Bind(R.id.store_collect_number_tv)
    TextView storeCollectNumberTv;
    @Bind(R.id.promotion_money_orgial_line)
    TextView promotionMoneyOrgialLine;
    @Bind(R.id.promotion_money_money_type_image)
    ImageView promotionMoneyMoneyTypeImage;
    @Bind(R.id.bonus_list)
    RecyclerView bonusList;
    @Bind(R.id.like_iv)
    ImageView likeIv;
    @Bind(R.id.addToCart_tv)
    TextView addToCartTv;
    private int goodsid;
    private int storeid;
    private GoodsDetailActivity activity;
    public GoodsDetailSpecFragment goodsDetailSpecFragment;
    private View statusBarView;
    private Map<String, String> map;
    private String num;
    private Timer timer;
    private List<View> pointViews = new ArrayList<>();
    private int category_id;
    public int secKillNum = -1;
    public GoodSingle goodSingle;

    @Override
    protected int getLay() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        activity = this;
        findViewById(R.id.fenxiao).setVisibility(View.GONE);

        titleTv.setText("商品详情");
        titleTv.setVisibility(View.GONE);
        goodsLoad.setEnableRefresh(false);
        goodsLoad.setEnableLoadMore(false);
        initStatusBar();
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("goodsid") != null) {
            // Integer.valueOf throws NumberFormatException on a non-numeric extra. The id is also
            // stored in Application so later opens without the extra can reuse it. If neither
            // source has a value, goodsid stays 0.
            goodsid = Integer.valueOf(getIntent().getStringExtra("goodsid"));
            Application.put("goodsid", goodsid);
        } else {
            if (Application.get("goodsid", false) != null) {
                goodsid = (int) Application.get("goodsid", false);
            }
        }
        loadGoodsData();

        initGoodsDetailPic();
    }

    private void initStatusBar() {
        // On M and above the header starts transparent over the banner and fades in as the page
        // scrolls. Below M the header is solid from the start and the refresh layout is pushed
        // down 50dp instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setImage(this);
            StatusBarUtils.setStatusBarFullScreenAndText(this, true);
            headerLayout.setBackgroundColor(Color.parseColor("#fd5328"));
            headerLayout.getBackground().setAlpha(0);
            ViewGroup decorViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            // 移除之前的 statusBarView
            View oldStatusBarView = decorViewGroup.getChildAt(1);
            if (oldStatusBarView instanceof View) {
                decorViewGroup.removeViewAt(1);
            }

            if (statusBarView == null) {
                statusBarView = StatusBarUtils.createStatusBarView(this, Color.parseColor("#fd5328"));
                statusBarView.setBackgroundColor(Color.parseColor("#fd5328"));
                statusBarView.getBackground().setAlpha(0);
                decorViewGroup.addView(statusBarView);
            }
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);//状态栏高度

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
            // This pushes the header below the status bar, because the content is drawn full
            // screen behind it.
            layoutParams.topMargin = statusBarHeight;
            headerLayout.setLayoutParams(layoutParams);

            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Every scroll posts a sticky GoodsDetailTabEvent, which setHealthTabEvent
                    // handles on the main thread. Because it is sticky, the last scroll position
                    // is also delivered again to any subscriber that registers later.
                    EventBus.getDefault().postSticky(new GoodsDetailTabEvent(scrollY));
                    if (titleTv != null) {
                        // The title shows once scrollY reaches 255 and hides only when scrollY
                        // drops below 100. Between 100 and 254 it keeps whatever state it had, so
                        // small scrolls near one threshold do not make it flicker.
                        if (titleTv.getVisibility() == View.GONE && scrollY >= 255) {
                            titleTv.setVisibility(View.VISIBLE);
                        } else if (titleTv.getVisibility() == View.VISIBLE && scrollY < 100) {
                            titleTv.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            titleTv.setVisibility(View.VISIBLE);
            StatusBarUtils.setColor(this, R.color.base_color);
            headerLayout.setBackgroundColor(Color.parseColor("#fd5328"));
            backIv.setBackground(null);
            shareIv.setBackground(null);
            SmartRefreshLayout goodLoad = (SmartRefreshLayout) findViewById(R.id.goods_load);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodLoad.getLayoutParams();
            layoutParams.topMargin = AndroidUtils.dp2px(this, 50);
            goodLoad.setLayoutParams(layoutParams);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setHealthTabEvent(GoodsDetailTabEvent event) {
        // Scroll events are only posted from the M-and-above branch of initStatusBar, and that is
        // the only branch that creates statusBarView.
        if (event.getScrollY() <= 0) {
            statusBarView.getBackground().setAlpha(0);
            headerLayout.getBackground().setAlpha(0);
            backIv.getBackground().setAlpha(255);
            shareIv.getBackground().setAlpha(255);
        } else if (event.getScrollY() >= 255) {
            statusBarView.getBackground().setAlpha(255);
            headerLayout.getBackground().setAlpha(255);
            backIv.getBackground().setAlpha(0);
            shareIv.getBackground().setAlpha(0);
        } else {
            // The fade is linear, with alpha equal to scrollY. At scrollY 100 the status bar and
            // header get alpha 100 and the back and share icon backgrounds get 155. The two sides
            // always add up to 255.
            statusBarView.getBackground().setAlpha(event.getScrollY() * 1);
            headerLayout.getBackground().setAlpha(event.getScrollY() * 1);
            backIv.getBackground().setAlpha(255 - event.getScrollY() * 1);
            shareIv.getBackground().setAlpha(255 - event.getScrollY() * 1);
        }
    }

    @SuppressLint("WrongConstant")
    private void initGoodsDetailPic() {
        WebSettings webSettings = goodsDetailWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        goodsDetailWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        goodsDetailWebview.setVerticalScrollBarEnabled(false);
        goodsDetailWebview.setHorizontalScrollBarEnabled(false);

        goodsDetailWebview.setWebViewClient(new JWebViewClient());
        goodsDetailWebview.loadUrl("http://wap.shop.example/mobile-goods-" + goodsid + ".html");
    }

    @Override
    protected void initOper() {
        getCartCount();
    }

    private void loadGoodsData() {
        map = new HashMap<>();
        map.put("goodsid", goodsid + "");
        DataUtils.getGoodsGallery(goodsid + "", new DataUtils.Get<GoodsGallery>() {
            @Override
            public void Errors(Throwable e) {
            }

            @Override
            public void Success(GoodsGallery goodsGallery) {
                // The gallery is cached for showGalleryViewer.
                Application.put("goods_photos", goodsGallery);
                initVp(goodsGallery.getData());
            }
        });
        DataUtils.getGoodsDetail(map, new DataUtils.Get<GoodSingle>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(GoodSingle good) {
                // Constants.goodsingle is shared with other screens and is cleared in onDestroy.
                Constants.goodsingle = good;

                storeid = good.getData().getStore_id();
                // Constants.store_id is reset to 0 in onPause. It only holds this store while the
                // page is in the foreground.
                Constants.store_id = storeid;
                // Both calls depend on storeid, so they must come after it is set from the goods
                // detail.
                initBounslist();
                getStoreInfo();
                // buy_count is forced to "1" before initGoodsInfo and setGood read it. This makes
                // the default cart quantity 1.
                good.getData().setBuy_count("1");
                initGoodsInfo(good);
            }
        });
    }

    private void initGoodsInfo(GoodSingle goodSingle) {

        // Integer.valueOf throws if category_id is not numeric, and then the recommendation and
        // promotion requests below never start.
        category_id = Integer.valueOf(goodSingle.getData().getCategory_id());
        initRecommendGoods();
        DataUtils.API_SERVICE.getPromotionWithGoodsid(Integer.valueOf(goodSingle.getData().getGoods_id())).compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<GoodsPromotionDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the promotion block is hidden and the plain price is shown.
                        // setGood still runs, so the spec fragment and add-to-cart still work
                        // without promotion data.
                        if (promotionMoneyLay != null) {
                            promotionMoneyLay.setVisibility(View.GONE);
                        }
                        if (priceTv != null) {
                            priceTv.setVisibility(View.VISIBLE);
                        }
                        setGood(goodSingle);
                    }

                    @Override
                    public void onNext(GoodsPromotionDetail goodsPromotionDetail) {
                        // The views are null once ButterKnife has unbound them in onDestroy. This
                        // return also skips setGood.
                        if (countDownLay == null)
                            return;
                        // When data is null none of the promotion views change, but setGood at the
                        // end still runs.
                        if (goodsPromotionDetail.getData() != null) {
                            // The branches are exclusive and checked in order: a running seckill,
                            // then a points exchange, then a group buy, then the plain price.
                            if (goodsPromotionDetail.getData().getSeckillGoodsVo() != null && goodsPromotionDetail.getData().getSeckillGoodsVo().getIs_start() == 1) {
                                countDownLay.setVisibility(View.VISIBLE);
                                GoodsPromotionDetail.DataBean.HalfPriceBean.SecKillGoodsVo secBean = goodsPromotionDetail.getData().getSeckillGoodsVo();
                                secKillNum = secBean.getRemain_quantity();
                                promotionPrice = String.format("￥%.2f", secBean.getSeckill_price());
                                promotionMoneyLay.setVisibility(View.VISIBLE);
                                promotionMoneyMoneyTypeImage.setImageResource(R.drawable.sec_kill);

                                promotionMoneyMoneyTypeTv.setText("限时抢购");
                                promotionMoneyHeaderTv.setVisibility(View.GONE);
                                promotionMoneyPointTv.setVisibility(View.GONE);
                                countDownDay.setVisibility(View.GONE);
                                promotionMoneyMoneySmallTv.setVisibility(View.GONE);
                                promotionMoneyMoneyBigTv.setText(String.format("￥%.2f", secBean.getSeckill_price()));

                                promotionMoneyOrgialTv.setText(String.format("￥%.2f", secBean.getOriginal_price()));
                                promotionMoneyOrgialLine.setText(String.format("%.2f", secBean.getOriginal_price()));

                                if (goodsPromotionDetail.getData().getSeckillGoodsVo().getIs_start() == 1) {
                                    // The seckill countdown is built from distance_end_time
                                    // multiplied by 1000, so 90 becomes 90000, and it passes false
                                    // as the second argument. The group-buy timer further down
                                    // passes end_time unchanged.
                                    timer = Timer.build(((int) secBean.getDistance_end_time()) * 1000, false).register(new Timer.TimerIInter() {
                                        @Override
                                        public void event(int day, int hour, int minte, int second) {
                                            // This zero-pads to two digits, so 5 becomes "05" and
                                            // 12 stays "12".
                                            countDownHour.setText(String.valueOf(hour).length() == 1 ? "0" + hour : hour + "");
                                            countDownMinte.setText(String.valueOf(minte).length() == 1 ? "0" + minte : minte + "");
                                            countDownSecond.setText(String.valueOf(second).length() == 1 ? "0" + second : second + "");
                                        }

                                        @Override
                                        public void over() {
                                            promotionMoneyLay.setVisibility(View.GONE);
                                            priceTv.setVisibility(View.VISIBLE);
                                            priceTv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));

                                            // secKillOver is posted to the UI thread because it
                                            // calls into the spec fragment.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    secKillOver();
                                                }
                                            });

                                        }


                                    }).executor();
                                } else {
                                    countDownTitle.setText("预计开始时间:" + goodsPromotionDetail.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00");
                                    timeLinear.setVisibility(View.GONE);
                                }
                            } else if (goodsPromotionDetail.getData().getExchange() != null) {
                                pointLay.setVisibility(View.VISIBLE);
                                GoodsPromotionDetail.DataBean.Exchange exchangeBean = goodsPromotionDetail.getData().getExchange();
                                promotionMoneyLay.setVisibility(View.VISIBLE);
                                priceTv.setVisibility(View.GONE);
                                promotionMoneyMoneyTypeImage.setImageResource(R.drawable.point_header);
                                promotionMoneyMoneyTypeTv.setText("积分换购");
                                promotionMoneyTitle.setText("疯狂换购中");
                                if (exchangeBean.getExchange_money() == 0) {
                                    promotionMoneyHeaderTv.setVisibility(View.GONE);
                                    promotionMoneyPointTv.setVisibility(View.GONE);

                                    promotionMoneyMoneySmallTv.setVisibility(View.GONE);
                                    promotionPrice = String.format("%d积分", exchangeBean.getExchange_point());
                                    promotionMoneyMoneyBigTv.setText(String.format("%d积分", exchangeBean.getExchange_point()));
                                } else {
                                    promotionMoneyPointTv.setText(" +" + exchangeBean.getExchange_point() + "积分");
                                    String moneyStr = String.format("%.2f", exchangeBean.getExchange_money());
                                    promotionPrice = moneyStr + "+" + exchangeBean.getExchange_point() + "积分";
                                    // The money string is split at the decimal point, so "12.50"
                                    // gives a small part of ".50" and a big part of "12".
                                    // String.format with %.2f always produces a point here unless
                                    // the locale uses a comma.
                                    String small_str = moneyStr.substring(moneyStr.indexOf("."), moneyStr.length());
                                    String big_str = moneyStr.substring(0, moneyStr.lastIndexOf("."));
                                    promotionMoneyMoneySmallTv.setText(small_str);
                                    promotionMoneyMoneyBigTv.setText(big_str);
                                }
                                promotionMoneyOrgialTv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));
                                promotionMoneyOrgialLine.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));

                                promotionMoneyBuyProgressBar.setVisibility(View.VISIBLE);
                                // The progress bar takes the total as quantity and the sold count
                                // as quantity minus enable_quantity. For example, 100 and 30 give
                                // 70 sold.
                                promotionMoneyBuyProgressBar.setTotalAndCurrentCount(goodSingle.getData().getQuantity(), goodSingle.getData().getQuantity() - goodSingle.getData().getEnable_quantity());
                            } else if (goodsPromotionDetail.getData().getGroupBuy() != null) {
                                countDownLay.setVisibility(View.VISIBLE);
                                GoodsPromotionDetail.DataBean.GroupBuy groupBy = goodsPromotionDetail.getData().getGroupBuy();
                                promotionMoneyLay.setVisibility(View.VISIBLE);
                                promotionMoneyMoneyTypeImage.setImageResource(R.drawable.groupbuy_header);
                                promotionMoneyMoneyTypeTv.setText("团购");
                                promotionMoneyHeaderTv.setVisibility(View.GONE);
                                promotionMoneyPointTv.setVisibility(View.GONE);
                                promotionMoneyMoneySmallTv.setVisibility(View.GONE);
                                promotionMoneyMoneyBigTv.setText(String.format("￥%.2f", groupBy.getPrice()));
                                promotionPrice = String.format("￥%.2f", groupBy.getPrice());
                                promotionMoneyOrgialTv.setText(String.format("￥%.2f", groupBy.getOriginal_price()));
                                promotionMoneyOrgialLine.setText(String.format("%.2f", groupBy.getOriginal_price()));
                                timer = Timer.build((int) groupBy.getEnd_time()).register(new Timer.TimerIInter() {
                                    @Override
                                    public void event(int day, int hour, int minte, int second) {
                                        countDownDay.setText(day + "天");
                                        countDownHour.setText(String.valueOf(hour).length() == 1 ? "0" + hour : hour + "");
                                        countDownMinte.setText(String.valueOf(minte).length() == 1 ? "0" + minte : minte + "");
                                        countDownSecond.setText(String.valueOf(second).length() == 1 ? "0" + second : second + "");
                                    }

                                    @Override
                                    public void over() {

                                        promotionMoneyLay.setVisibility(View.GONE);
                                        priceTv.setVisibility(View.VISIBLE);
                                        priceTv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));

                                    }
                                }).executor();
                            } else {
                                promotionMoneyLay.setVisibility(View.GONE);
                                priceTv.setVisibility(View.VISIBLE);
                            }
                            priceTv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));
                            if (goodsPromotionDetail.getData().getHalfPrice() != null) {
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSingledatailTwoLin.setVisibility(View.VISIBLE);
                                goodsProSingledatailTwoTv.setText(goodsPromotionDetail.getData().getHalfPrice().getTitle());
                            }
                            if (goodsPromotionDetail.getData().getMinus() != null) {
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSinggledatailMinusLin.setVisibility(View.VISIBLE);
                                goodsProSinggledatailMinusTv.setText(String.format("立减%.2f元", goodsPromotionDetail.getData().getMinus().getMinus_price()));
                            }
                            if (goodsPromotionDetail.getData().getExchange() != null && goodsPromotionDetail.getData().getGroupBuy() != null) {
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSingledatailGroupbuyLin.setVisibility(View.VISIBLE);
                                goodsProSingledatailGroupbuyTv.setText(String.format("团购优惠%.2f元",
                                        goodsPromotionDetail.getData().getGroupBuy().getOriginal_price() - goodsPromotionDetail.getData().getGroupBuy().getPrice()));
                            }
                            if (goodsPromotionDetail.getData().getFullDiscount() != null) {
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_free_ship() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFreeshipLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFreeshipTv.setText("满" + goodsPromotionDetail.getData().getFullDiscount().getFull_money() + "元免邮费");
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_gift() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupGiftLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupGiftTv.setText("赠品【" + goodsPromotionDetail.getData().getGift().getGift_name() + "】");
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_point() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupPointLine.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupPointTv.setText("赠" + goodsPromotionDetail.getData().getFullDiscount().getPoint_value() + "积分");
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_bonus() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupBounsLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupBounsTv.setText(String.format("赠送优惠券【满%.2f元，减%.2f元】", goodsPromotionDetail.getData().getBonus().getMin_goods_amount(), goodsPromotionDetail.getData().getBonus().getType_money()));
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_discount() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupDiscontLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupDiscontTv.setText(String.format("满%.2f元，打%.2f折", goodsPromotionDetail.getData().getFullDiscount().getFull_money(), goodsPromotionDetail.getData().getFullDiscount().getDiscount_value()));
                                }
                                if (goodsPromotionDetail.getData().getFullDiscount().getIs_full_minus() == 1) {
                                    proLl.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFullmiunsLin.setVisibility(View.VISIBLE);
                                    goodsProDatailgroupFullmiunsTv.setText(String.format("满%.2f元，减%.2f元", goodsPromotionDetail.getData().getFullDiscount().getFull_money(), goodsPromotionDetail.getData().getFullDiscount().getMinus_value()));
                                }
                            }
                            // The promotion list opens the detail popup only when there is no
                            // pending seckill. A pending seckill shows its expected start time
                            // instead.
                            if (goodsPromotionDetail.getData().getSeckillGoodsVo() != null && goodsPromotionDetail.getData().getSeckillGoodsVo().getIs_start() != 1) {
                                proLl.setVisibility(View.VISIBLE);
                                goodsProSecKill.setVisibility(View.VISIBLE);
                                goodsProSecKillTv.setText("预计" + goodsPromotionDetail.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00" + " 点开始");
                            } else {
                                proLl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OpenPro(goodsPromotionDetail);
                                    }
                                });
                            }
                        }
                        setGood(goodSingle);
                    }
                });
        setLike(goodSingle.getData().isFavorited());

        // A store id of 1 gets a rounded label before the name. The span covers only the first two
        // characters.
        if (goodSingle.getData().getStore_id() == 1) {
            SpannableStringBuilder spannable = new SpannableStringBuilder("自营" + "  " + goodSingle.getData().getGoods_name());
            spannable.setSpan(new RadiusBackgroundSpan(getResources().getColor(R.color.base_color), 10, this), 0, "自营".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameTv.setText(spannable);
        } else {
            nameTv.setText(goodSingle.getData().getGoods_name());
        }
        salesNumberTv.setText("已售 " + goodSingle.getData().getBuy_count());

        // Zero stock shows an out-of-stock text instead of a count.
        if (goodSingle.getData().getEnable_quantity() != 0) {
            storeTv.setText("库存 " + String.format("%d", goodSingle.getData().getEnable_quantity()));
        } else {
            storeTv.setText("所选商品暂时无货");
        }
        // The button is only disabled here. Enabling is left to setSpecGoods.
        if (goodSingle.getData().getEnable_quantity() == 0) {
            setCartBut(goodSingle.getData().getEnable_quantity());
        }

        if (goodSingle.getData().getStore() > 0) {
            noStoreTv.setVisibility(View.GONE);
        } else {
            noStoreTv.setVisibility(View.VISIBLE);
        }
        weightTv.setText("重量 " + goodSingle.getData().getWeight() + " kg");
        specTv.setText("1件");
    }

    private void OpenPro(GoodsPromotionDetail goodsPromotionDetail) {
        View root = getLayoutInflater().inflate(R.layout.group_pro_lay, null);
        // A width of -1 is MATCH_PARENT, and the height is half the screen. For example, a 1920px
        // screen gives 960.
        PopWindowView popWindowView = new PopWindowView(this, root, -1, (int) (Application.SCREEN_HEIGHT / 2.0f));
        //满减
        LinearLayout item_groupdatail_fullmiuns_lin = (LinearLayout) root.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
        //满折
        LinearLayout item_pro_groupdatail_discont_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
        //满送积分
        LinearLayout item_pro_groupdatail_point_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_groupdatail_point_line);
        LinearLayout item_pro_groupdatail_freeship_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
        LinearLayout item_pro_groupdatail_gift_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
        LinearLayout item_pro_groupdatail_bouns_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);

        LinearLayout item_pro_singledatail_minus_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_singledatail_minus_lin);
        LinearLayout item_pro_singledatail_tow_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_singledatail_tow_lin);

        LinearLayout item_pro_time = (LinearLayout) root.findViewById(R.id.cart_item_pro_time);
        LinearLayout item_pro_singgle_minus_time = (LinearLayout) root.findViewById(R.id.cart_item_pro_singgle_minus_time);
        LinearLayout item_pro_singgle_tow_time = (LinearLayout) root.findViewById(R.id.cart_item_pro_singgle_tow_time);

        TextView item_pro_groupdatail_timetv = (TextView) root.findViewById(R.id.cart_item_pro_groupdatail_timetv);
        TextView item_groupdatail_fullmiuns_tv = (TextView) root.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
        TextView item_pro_groupdatail_discont_tv = (TextView) root.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
        TextView item_pro_groupdatail_point_tv = (TextView) root.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
        TextView item_pro_groupdatail_freeship_tv = (TextView) root.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
        TextView item_pro_groupdatail_gift_tv = (TextView) root.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
        TextView item_pro_groupdatail_bouns_tv = (TextView) root.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);
        TextView item_pro_singledatail_minus_tv = (TextView) root.findViewById(R.id.cart_item_pro_singledatail_minus_tv);
        TextView item_pro_singledatail_tow_tv = (TextView) root.findViewById(R.id.cart_item_pro_singledatail_tow_tv);

        TextView item_pro_singgle_minus_timetv = (TextView) root.findViewById(R.id.cart_item_pro_singgle_minus_timetv);
        TextView item_pro_singgle_tow_timetv = (TextView) root.findViewById(R.id.cart_item_pro_singgle_two_timetv);

        LinearLayout item_pro_singledatail_groupbuy_lin = (LinearLayout) root.findViewById(R.id.cart_item_pro_singledatail_groupbuy_lin);
        TextView item_pro_singledatail_groupbuy_tv = (TextView) root.findViewById(R.id.cart_item_pro_singledatail_groupbuy_tv);
        LinearLayout item_pro_singledatail_groupbuy_time = (LinearLayout) root.findViewById(R.id.cart_item_pro_singledatail_groupbuy_time);
        TextView item_pro_singledatail_groupbuy_timetv = (TextView) root.findViewById(R.id.cart_item_pro_singledatail_groupbuy_timetv);

        // The popup is shown only when result is 1 and data is present. Otherwise the inflated
        // view is discarded.
        if (goodsPromotionDetail.getResult() == 1 && goodsPromotionDetail.getData() != null) {

            if (goodsPromotionDetail.getData().getFullDiscount() != null) {
                if (goodsPromotionDetail.getData().getFullDiscount().getIs_full_minus() == 1) {
                    item_groupdatail_fullmiuns_lin.setVisibility(View.VISIBLE);
                    item_groupdatail_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元.",
                            goodsPromotionDetail.getData().getFullDiscount().getFull_money(),
                            goodsPromotionDetail.getData().getFullDiscount().getMinus_value()));
                } else {
                    item_groupdatail_fullmiuns_lin.setVisibility(View.GONE);
                }
                if (goodsPromotionDetail.getData().getFullDiscount().getIs_discount() == 1) {
                    item_pro_groupdatail_discont_lin.setVisibility(View.VISIBLE);
                    item_pro_groupdatail_discont_tv.setText(String.format("满%.2f元,打%.2f折.",
                            goodsPromotionDetail.getData().getFullDiscount().getFull_money(),
                            goodsPromotionDetail.getData().getFullDiscount().getDiscount_value()));
                } else {
                    item_pro_groupdatail_discont_lin.setVisibility(View.GONE);
                }
                if (goodsPromotionDetail.getData().getFullDiscount().getIs_free_ship() == 1) {
                    item_pro_groupdatail_freeship_lin.setVisibility(View.VISIBLE);
                    item_pro_groupdatail_freeship_tv.setText("满" + goodsPromotionDetail.getData().getFullDiscount().getFull_money() + "元免邮费");
                } else {
                    item_pro_groupdatail_freeship_lin.setVisibility(View.GONE);
                }
                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_bonus() == 1) {
                    item_pro_groupdatail_bouns_lin.setVisibility(View.VISIBLE);
                    item_pro_groupdatail_bouns_tv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", goodsPromotionDetail.getData().getBonus().getMin_goods_amount(),
                            goodsPromotionDetail.getData().getBonus().getType_money()));
                } else {
                    item_pro_groupdatail_bouns_lin.setVisibility(View.GONE);
                }
                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_point() == 1) {
                    item_pro_groupdatail_point_lin.setVisibility(View.VISIBLE);
                    item_pro_groupdatail_point_tv.setText("送" + goodsPromotionDetail.getData().getFullDiscount().getPoint_value() + "积分");
                } else {
                    item_pro_groupdatail_point_lin.setVisibility(View.GONE);
                }
                if (goodsPromotionDetail.getData().getFullDiscount().getIs_send_gift() == 1) {
                    item_pro_groupdatail_gift_lin.setVisibility(View.VISIBLE);
                    item_pro_groupdatail_gift_tv.setText("送赠品  【" + goodsPromotionDetail.getData().getGift().getGift_name() + "】￥" + goodsPromotionDetail.getData().getGift().getGift_price() + "元");
                } else {
                    item_pro_groupdatail_gift_lin.setVisibility(View.GONE);
                }
                item_pro_time.setVisibility(View.VISIBLE);
                item_pro_groupdatail_timetv.setText(goodsPromotionDetail.getData().getFullDiscount().getStart_time_str() + " - " + goodsPromotionDetail.getData().getFullDiscount().getEnd_time_str());
            } else {
                item_pro_time.setVisibility(View.GONE);
            }
            if (goodsPromotionDetail.getData().getMinus() != null) {
                item_pro_singgle_minus_time.setVisibility(View.VISIBLE);
                item_pro_singgle_minus_timetv.setText(goodsPromotionDetail.getData().getMinus().getStart_time_str() + " - " + goodsPromotionDetail.getData().getMinus().getEnd_time_str());
                item_pro_singledatail_minus_lin.setVisibility(View.VISIBLE);
                item_pro_singledatail_minus_tv.setText(String.format("立减%.2f元", goodsPromotionDetail.getData().getMinus().getMinus_price()));
            }
            if (goodsPromotionDetail.getData().getHalfPrice() != null) {
                item_pro_singledatail_tow_lin.setVisibility(View.VISIBLE);
                item_pro_singledatail_tow_tv.setText(goodsPromotionDetail.getData().getHalfPrice().getTitle());
                item_pro_singgle_tow_time.setVisibility(View.VISIBLE);
                item_pro_singgle_tow_timetv.setText(goodsPromotionDetail.getData().getHalfPrice().getStart_time_str() + " - " + goodsPromotionDetail.getData().getHalfPrice().getEnd_time_str());
            }
            if (goodsPromotionDetail.getData().getGroupBuy() != null && goodsPromotionDetail.getData().getExchange() != null) {
                item_pro_singledatail_groupbuy_lin.setVisibility(View.VISIBLE);
                item_pro_singledatail_groupbuy_time.setVisibility(View.VISIBLE);
                item_pro_singledatail_groupbuy_tv.setText(String.format("团购优惠%.2f元", goodsPromotionDetail.getData().getGroupBuy().getOriginal_price() - goodsPromotionDetail.getData().getGroupBuy().getPrice()));
                // The remaining time is end_time in seconds minus the current time in seconds, and
                // it is split into days, hours and minutes. For example, 90061 seconds shows as
                // 1天1小时1分钟.
                item_pro_singledatail_groupbuy_timetv.setText(Timer.getDay((int) (goodsPromotionDetail.getData().getGroupBuy().getEnd_time() - System.currentTimeMillis() / 1000)) + "天" +
                        Timer.getHour((int) (goodsPromotionDetail.getData().getGroupBuy().getEnd_time() - System.currentTimeMillis() / 1000)) + "小时" +
                        Timer.getMinute((int) (goodsPromotionDetail.getData().getGroupBuy().getEnd_time() - System.currentTimeMillis() / 1000)) + "分钟"
                );
            }

            popWindowView.show();
        }
    }

    public void secKillOver() {
        goodsDetailSpecFragment.overSecKill();
    }

    private void initRecommendGoods() {
        DataUtils.getRecommendGoods(category_id, goodsid, new DataUtils.Get<RecommendGoodsBean>() {
            @Override
            public void Errors(Throwable e) {
                // activity is set to null in onDestroy. A late callback then does nothing.
                if (activity != null)
                    activity.findViewById(R.id.recommend_goods_ll).setVisibility(View.GONE);
            }

            @Override
            public void Success(RecommendGoodsBean jsonData) {
                if (activity == null) {
                    return;
                }
                if (jsonData.getData() != null && jsonData.getData().size() > 0) {
                    activity.findViewById(R.id.recommend_goods_ll).setVisibility(View.VISIBLE);
                    recommendList.setAdapter(new RecommendGoodsAdapter(activity, jsonData.getData()));

                    recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A recommended item reopens the detail page with the new id stored in
                            // Application, and this page finishes.
                            Application.put("goodsid", jsonData.getData().get(position).getGoods_id());
                            startActivity(GoodsNewDetailActivity.class);
                            activity.finish();
                        }
                    });
                } else {
                    activity.findViewById(R.id.recommend_goods_ll).setVisibility(View.GONE);
                }
            }
        });
    }

    //获取店铺信息
    private void getStoreInfo() {
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Errors(Throwable e) {
            }

            @Override
            public void Success(StoreDetil jsonData) {
                storeCollectNumberTv.setText(jsonData.getData().getStore_collect() + "");
                storeGoodsNumberTv.setText(jsonData.getData().getGoods_num() + "");
                storeNameTv.setText(jsonData.getData().getStore_name());
                AndroidUtils.setImageForError(GoodsDetailActivity.this, storeLogoImg, jsonData.getData().getStore_logo());
                storeCreditTv.setText(jsonData.getData().getStore_credit() + "");
            }
        });
    }

    private StoreBuonsAdapter listadapter;
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();


    private void initBounslist() {
        // If the list view is unbound, the whole coupon row is hidden.
        if (bonusList == null) {
            bounsLlll.setVisibility(View.GONE);
            return;
        }
        bonusList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listadapter = new StoreBuonsAdapter(bounsdata, this, new StoreBuonsAdapter.BuonsLisener() {
            @Override
            public void buyBonus(StoreBonus.DataBean bonus, View view) {
                DataUtils.buyStoreBonus(storeid, bonus.getType_id(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(ToCart jsonData) {
                        toastL(jsonData.getMessage());
                    }
                });
            }
        });
        bonusList.setAdapter(listadapter);
        //获得优惠券列表
        DataUtils.getStoreBonus(storeid, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Errors(Throwable e) {
                if (bounsLlll != null) {
                    bounsLlll.setVisibility(View.GONE);
                }
            }

            @Override
            public void Success(StoreBonus jsonData) {
                if (bounsdata == null || listadapter == null) return;
                // The list is refilled in place because the adapter holds this same list instance.
                bounsdata.clear();
                bounsdata.addAll(jsonData.getData());
                listadapter.notifyDataSetChanged();
                // An empty coupon list hides the coupon row.
                if (jsonData.getData().size() == 0) {
                    if (bounsLlll != null) {
                        bounsLlll.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    private void initVp(final List<GoodsGallery.DataBean> list) {
        // The banner is square, with both sides set to the screen width.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerVp.getLayoutParams();
        layoutParams.width = Application.SCREEN_WIDTH;
        layoutParams.height = Application.SCREEN_WIDTH;
        bannerVp.setLayoutParams(layoutParams);

        bannerVp.setAdapter(new GoodsDetailGalleryPagerAdapter(list, this));

        bannerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dots are rebuilt on every page change. The selected dot is 20x10 and the
                // others are 10x10, each with a 5px side margin.
                pointContainerLl.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        View view = new View(GoodsDetailActivity.this);
                        view.setBackgroundResource(R.drawable.goodsdetail_pointview_selected);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 10);
                        layoutParams.setMargins(5, 0, 5, 0);
                        view.setLayoutParams(layoutParams);
                        pointContainerLl.addView(view);
                    } else {
                        View view = new View(GoodsDetailActivity.this);
                        view.setBackgroundResource(R.drawable.goodsdetail_pointview_normal);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
                        layoutParams.setMargins(5, 0, 5, 0);
                        view.setLayoutParams(layoutParams);
                        pointContainerLl.addView(view);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dots appear only when there is more than one image. A null or single-image list
        // hides them.
        if (list != null && list.size() > 1) {
            pointContainerLl.setVisibility(View.VISIBLE);
            pointContainerLl.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    View view = new View(this);
                    view.setBackgroundResource(R.drawable.goodsdetail_pointview_selected);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 10);
                    params.setMargins(5, 0, 5, 0);
                    view.setLayoutParams(params);
                    pointContainerLl.addView(view);
                } else {
                    View view = new View(this);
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


    private void getCartCount() {
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
            }

            @Override
            public void Success(ToCart jsonData) {
                setCartCount(jsonData.getCount());
            }
        });
    }


    @OnClick({R.id.back_iv, R.id.shop, R.id.store_ll, R.id.goods_to_store, R.id.share_iv, R.id.favorite_ll,
            R.id.cart_rl, R.id.spec_ll, R.id.addToCart_tv, R.id.bottom_view_dismiss, R.id.service_ll, R.id.fenxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.shop:
                // storeid stays 0 until the goods detail has loaded. Until then the click is
                // ignored.
                if (storeid == 0) {
                    return;
                }
                Application.put("storeid", storeid);
                startActivity(StoredetailActivity.class);
                break;
            case R.id.store_ll:
            case R.id.goods_to_store:
                gotoStore();
                break;
            case R.id.share_iv:
            case R.id.fenxiao:
                showShare(view.getId() == R.id.fenxiao);
                break;
            case R.id.favorite_ll:
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_swdl_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                dismissToast();
                // The request asks for the opposite of the current selection. The heart is flipped
                // only after the server succeeds, so a failure leaves it as it was.
                DataUtils.goodsIsLike(goodsid + "", favoriteLl.isSelected() == true ? false : true, new DataUtils.Get<LikeModel>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage()
                        );
                    }

                    @Override
                    public void Success(LikeModel jsonData) {
                        EventBus.getDefault().post(new FavoriteUpdataEvent());
                        toastL(jsonData.getMessage());
                        favoriteLl.setSelected(favoriteLl.isSelected() == true ? false : true);
                    }
                });

                break;
            case R.id.cart_rl:
                startActivity(CartActivity.class);
                break;
            case R.id.spec_ll:
                if (bottomLl == null)
                    return;
                if (bottomLl.getVisibility() == View.GONE) {
                    startAnim();
                } else {
                    exitAnim();
                }
                break;
            case R.id.addToCart_tv:
                addToCart();
                break;
            case R.id.bottom_view_dismiss:
                exitAnim();
                break;
            case R.id.service_ll:
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                SobotUtils.startSobot(this);
                break;
            default:
                break;
        }
    }

    /**
     * The animation starts one full own-height below the final position, given by 1f relative to
     * self, and slides up to 0.
     */
    private void startAnim() {
        //从自身位置最下端移动到自身位置，高度为自身高度，
        //所以要设置为1f  ,  1f
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0f);
        mHiddenAction.setDuration(500);
        // The view is made visible before the animation starts so the slide can be seen.
        bottomLl.setVisibility(View.VISIBLE);
        bottomLl.startAnimation(mHiddenAction);

    }

    private void exitAnim() {

        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                1f);
        mHiddenAction.setDuration(500);
        // The view is set to GONE first. The slide-out still plays because an animation runs on
        // the view's drawing cache even when it is hidden.
        bottomLl.setVisibility(View.GONE);
        bottomLl.startAnimation(mHiddenAction);
    }

    private void gotoStore() {
        // goodSingle is null until setGood runs after the promotion request. Until then store
        // navigation and sharing do nothing.
        if (goodSingle == null) {
            return;
        }
        Application.put("storeid", goodSingle.getData().getStore_id());
        // Store id 7 opens HealthActivity and every other store opens ShopActivity.
        if (goodSingle.getData().getStore_id() == 7) {
            startActivity(HealthActivity.class);
        } else {
            startActivity(ShopActivity.class);
        }
    }

    private void showShare(Boolean isDistribution) {
        if (goodSingle == null)
            return;
        final String url = "http://wap.shop.example/goods-" + goodSingle.getData().getGoods_id() + ".html";
        // Promotion sharing needs a logged-in member. The share text uses the nick name, or the
        // account name when the nick name is null.
        if (isDistribution) {
            if (Application.userMember == null) {
                toastL("未登录,无法使用推广功能！");
                startActivity(LoginActivity.class);
                return;
            }

            javashopLoadShow();
            Subscription subscription = DataUtils.API_SERVICE.buildShortUrl().compose(ThreadFromUtils.defaultSchedulers())
                    .subscribe(new Action1<RestfulShell<Object>>() {
                        @Override
                        public void call(RestfulShell<Object> jsonData) {
                            // The short link arrives in the message field when result is 1.
                            // Otherwise the message is shown as an error.
                            if (jsonData.getResult() == 1) {
                                javashopLoadDismiss();
                                UmengShare.init(GoodsDetailActivity.this).setUrl(jsonData.getMessage()).setTitle("星河商城分享推广").setText("来自" +
                                        (Application.userMember.getData().getNick_name() == null ? Application.userMember.getData().getName() : Application.userMember.getData().getNick_name()) + "的分享推广链接！")
                                        .setImage(BitmapFactory.decodeResource(getResources(), R.mipmap.logo)).go();
                            } else {
                                javashopLoadDismiss();
                                toastL(jsonData.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            javashopLoadDismiss();
                            toastL(throwable.getMessage());
                        }
                    });
            // The subscription is handed to the base class manager so it can be disposed with the
            // activity.
            subscriptionManager.addDisposable(subscription);
        } else {
            javashopLoadShow();
            Subscription subscription = ImageUtil.urlToBitmap(goodSingle
                    .getData().getThumbnail()).compose(ThreadFromUtils.defaultSchedulers())
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {
                            javashopLoadDismiss();
                        }

                        // If the thumbnail fails to load, the loading indicator is hidden and
                        // nothing is shared.
                        @Override
                        public void onError(Throwable e) {
                            javashopLoadDismiss();
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            javashopLoadDismiss();
                            UmengShare.init(GoodsDetailActivity.this).setUrl(url).setTitle("星河网上商城").setText(goodSingle.getData().getGoods_name()).setImage(bitmap).go();
                        }
                    });

            subscriptionManager.addDisposable(subscription);
        }
    }

    public void addToCart() {
        HashMap<String, String> map = new HashMap<>();
        // productid and num are null until setGood or setSpecGoods has run.
        map.put("skuid", productid);
        map.put("num", num);
        DataUtils.addToCart(map, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart jsonData) {
                toastL("加入购物车成功！");
                setCartCount(jsonData.getCount());
                //更新购物车数量 Sticky
                EventBus.getDefault().postSticky(new CartSumEvent(jsonData.getCount()));
                EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                // After a successful add, an open spec panel is closed.
                if (bottomLl != null && bottomLl.getVisibility() == View.VISIBLE) {
                    exitAnim();
                }
            }
        });
    }

    private void setCartCount(int count) {

        // A count of zero or less hides the badge and clears its text.
        if (count > 0) {
            cartCountTv.setVisibility(View.VISIBLE);
            cartCountTv.setText(count + "");
        } else {
            cartCountTv.setVisibility(View.GONE);
            cartCountTv.setText("");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginupdata(LoginEvent loginEvent) {
        getCartCount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void upCartSum(CartUpdataEvent event) {
        getCartCount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateCartSum(CartSumEvent event) {
        setCartCount(event.getCount());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Wheel(WheelEvent event) {
        if (event.isFlag()) {
            javashopLoadShow();
        } else {
            javashopLoadDismiss();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setSpec(SpecEvent event) {
        // A null spec list returns before anything is updated. An empty list leaves the spec
        // suffix blank.
        if (event.getGoods().getSpecList() == null)
            return;
        String spec_text = "";
        if (event.getGoods().getSpecList().size() > 0) {
            String spec = "";
            for (int i = 0; i < event.getGoods().getSpecList().size(); i++) {
                spec += " " + event.getGoods().getSpecList().get(i).getSpec_value();
            }
            spec_text = "(" + spec + ")";
        }
        // specTv is null after unbinding, because a sticky event can arrive late.
        if (specTv == null)
            return;
        specTv.setText("1件" + spec_text);
        priceTv.setText(String.format("￥%.2f", event.getGoods().getPrice()));
        weightTv.setText("重量" + event.getGoods().getWeight() + " kg");

        promotionMoneyOrgialTv.setText(String.format("￥%.2f", event.getGoods().getPrice()));
        promotionMoneyOrgialLine.setText(String.format("￥%.2f", event.getGoods().getPrice()));

        promotionMoneyBuyProgressBar.setTotalAndCurrentCount(event.getGoods().getQuantity(), event.getGoods().getQuantity() - event.getGoods().getEnable_quantity());
        // With zero stock the out-of-stock text is shown and the stock count line is skipped.
        if (event.getGoods().getEnable_quantity() == 0) {
            storeTv.setText("所选规格暂时无货！");
            noStoreTv.setVisibility(View.VISIBLE);
            return;
        } else {
            noStoreTv.setVisibility(View.GONE);
        }
        storeTv.setText("库存 " + event.getGoods().getEnable_quantity());

    }


    //是否打开促销
    public void promotionConfig(boolean isProDetail) {
        // The promotion block and the plain price are always shown one at a time, never both.
        promotionMoneyLay.setVisibility(isProDetail ? View.VISIBLE : View.GONE);
        priceTv.setVisibility(!isProDetail ? View.VISIBLE : View.GONE);
    }

    private class SobotMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int noReadCount = intent.getIntExtra("noReadCount", 0);
            String noReadLastMsg = intent.getStringExtra("content");
            updateUnreadCount(noReadCount);
        }
    }

    // 未读消息 标签更新
    private void updateUnreadCount(int count) {
        tvSobotNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show "99+" in a smaller font. A count of zero only hides the badge and
        // leaves the old text in place.
        if (count > 99) {
            tvSobotNum.setText("99+");
            tvSobotNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
        } else if (count > 0) {
            tvSobotNum.setText(String.valueOf(count));
            tvSobotNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        }
    }

    /**
     * 客服消息广播接收
     */
    private SobotMsgReceiver sobotMsgReceiver = new SobotMsgReceiver();

    /**
     * This is called from the spec panel. It replaces the sku and quantity and disables the cart
     * button when the chosen spec has no stock.
     */
    public void setSpecGoods(GoodSpec.DataBean.ProductListBean spec) {
        productid = spec.getSku_id() + "";
        num = spec.getBuyCount() + "";
        setCartBut(spec.getEnable_quantity());
    }

    public void setCartBut(int enable_quantity) {
        // With zero stock the button is greyed out and made unclickable. Any other value restores
        // the normal look.
        if (enable_quantity == 0) {
            addToCartTv.setBackgroundColor(Color.parseColor("#5b5b5b"));
            addToCartTv.setTextColor(Color.parseColor("#d0d0d0"));
            addToCartTv.setClickable(false);
        } else {
            addToCartTv.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
            addToCartTv.setTextColor(getResources().getColor(R.color.white));
            addToCartTv.setClickable(true);
        }
    }

    private String productid;

    public void setGood(GoodSingle goodSingle) {
        this.goodSingle = goodSingle;
        // productid and num set here are the defaults that addToCart sends. Choosing a spec
        // overwrites them through setSpecGoods.
        productid = goodSingle.getData().getSku_id() + "";

        num = goodSingle.getData().getBuy_count() + "";

        // The spec fragment is created and added only once. Later setGood calls just refresh the
        // fields. commitAllowingStateLoss avoids an exception if the response arrives after the
        // state has been saved.
        if (goodsDetailSpecFragment == null) {
            goodsDetailSpecFragment = new GoodsDetailSpecFragment();
            goodsDetailSpecFragment.setGoods(goodSingle);
            getSupportFragmentManager().beginTransaction().add(R.id.bottom_fl, goodsDetailSpecFragment).
                    commitAllowingStateLoss();
        }
        FrameLayout bottomFl = (FrameLayout) findViewById(R.id.bottom_fl);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomFl.getLayoutParams();
        layoutParams.width = Application.SCREEN_WIDTH;
        // The spec panel is 70% of the screen height. For example, 1920 gives 1344.
        layoutParams.height = (int) (Application.SCREEN_HEIGHT * 0.7);
        bottomFl.setLayoutParams(layoutParams);


    }

    public void setLike(boolean is_like) {
        favoriteLl.setSelected(is_like);
    }

    public void showGalleryViewer(int position) {
        // The gallery list comes from the copy cached in Application when the banner loaded.
        // Nothing is shown if that copy is missing or empty.
        GoodsGallery goods_photos = (GoodsGallery) Application.get("goods_photos", false);

        if (goods_photos == null || goods_photos.getData().size() == 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (GoodsGallery.DataBean gallery : goods_photos.getData()) {
            list.add(gallery.getBig());
        }

        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", list);
        bundle.putInt("imageIndex", position);
        intent.putExtras(bundle);
        startActivity(intent);

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true only while this page is resumed, and onPause clears it.
        Constants.isNeedGoodsdetail = true;
        //更新客服消息总数标识
        if (Application.userMember != null) {
            // The unread count is read for the logged-in member on every resume. The receiver then
            // keeps it current while the page stays open.
            int unreadCount = SobotApi.getUnreadMsg(this, Application.userMember.getData().getUsername());
            if (unreadCount > 0) {
                tvSobotNum.setVisibility(View.VISIBLE);
                tvSobotNum.setText(unreadCount + "");
            } else {
                tvSobotNum.setVisibility(View.GONE);
                tvSobotNum.setText("");
            }
        }

        // The receiver is unregistered first, so repeated resumes never register it twice. On the
        // first resume it is not registered yet, and the exception thrown then is ignored.
        try {
            unregisterReceiver(sobotMsgReceiver);
        } catch (Exception e) {
        } finally {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("sobot_unreadCountBrocast");
            registerReceiver(sobotMsgReceiver, intentFilter);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Constants.isNeedGoodsdetail = false;
        Constants.store_id = 0;
    }

    @Override
    public void onBackPressed() {
        // Back closes the open spec panel first, and a second back leaves the page.
        if (bottomLl != null && bottomLl.getVisibility() == View.VISIBLE) {
            exitAnim();
            return;
        }
        popActivity();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops countdown callbacks from touching views that are being
        // released.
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
        goodsDetailWebview = null;
        bounsdata = null;
        bounsLlll = null;
        unbindDrawables(bonusList);
        listadapter = null;
        map = null;
        activity = null;
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
        // This matches the register call in initView. Without it, sticky subscribers would keep
        // the destroyed activity reachable.
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
