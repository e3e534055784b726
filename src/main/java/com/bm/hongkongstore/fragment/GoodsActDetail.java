/*
 * Drives the goods detail page inside a GoodsActivity: the image gallery, name, price, stock, shop
 * card, store coupons, hot comments, recommended goods, a promotion price block with countdown,
 * and a web page of further detail reached by pulling up. init registers for EventBus and reads
 * the goods id that Application holds under "goodsid". It then starts requests in parallel, and
 * their callbacks fill the bound views. The goods-detail response sets storeid and category_id,
 * and only after that does it load coupons, the shop card, recommendations and promotions, because
 * those requests need those ids. A sticky SpecEvent updates price, weight and stock when a spec is
 * chosen. onDestroyView cancels the countdown, unregisters, and nulls fields so that responses
 * arriving later stop at their null checks.
 */
package com.bm.hongkongstore.fragment;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.activity.HealthActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.activity.StoredetailActivity;
import com.bm.hongkongstore.adapter.GoodsGalleryPagerAdapter;
import com.bm.hongkongstore.adapter.HotCommentAdapter;
import com.bm.hongkongstore.adapter.RecommendGoodsAdapter;
import com.bm.hongkongstore.adapter.StoreBuonsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.event.GoodsGoToEvent;
import com.bm.hongkongstore.event.SpecEvent;
import com.bm.hongkongstore.model.GoodSingle;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bm.hongkongstore.model.GoodsPromotionDetail;
import com.bm.hongkongstore.model.HotComment;
import com.bm.hongkongstore.model.RecommendGoodsBean;
import com.bm.hongkongstore.model.StoreBonus;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.CurrencyUtils;
import com.bm.hongkongstore.other_utils.JWebViewClient;
import com.bm.hongkongstore.other_utils.RadiusBackgroundSpan;
import com.bm.hongkongstore.other_utils.Timer;
import com.bm.hongkongstore.view.BottomView;
import com.bm.hongkongstore.view.HeadView;
import com.bm.hongkongstore.view.MyGridView;
import com.bm.hongkongstore.view.MyListView;
import com.bm.hongkongstore.view.PopWindowView;
import com.bm.hongkongstore.view.SaleProgressView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class GoodsActDetail extends BaseFragment {
    /**
     * Rebuilt from scratch on every successful hot-comment response, and nulled in onDestroyView.
     */
    private HotCommentAdapter adapter;
    @Bind(R.id.comment_lv)
    MyListView comment_lv;
    /**
     * The host, cast in init. It receives the goods (setGood), favourite state (setLike), cart
     * state (setCartBut), the end of a flash sale (secKillOver) and tab jumps (topage).
     * onDestroyView sets it to null, and only some callbacks check for that before using it.
     */
    private GoodsActivity activity;
    @Bind(R.id.goods_load)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.gallery_vp)
    ViewPager vp;
    @Bind(R.id.galleryIndex_tv)
    TextView textview;
    @Bind(R.id.point_lay)
    LinearLayout point_lay;
    @Bind(R.id.count_down_lay)
    LinearLayout count_down_lay;
    @Bind(R.id.count_down_day)
    TextView count_down_day;
    @Bind(R.id.count_down_hour)
    TextView count_down_hour;
    @Bind(R.id.count_down_minte)
    TextView count_down_minte;
    @Bind(R.id.count_down_second)
    TextView count_down_second;

    @Bind(R.id.goods_ll)
    LinearLayout goods_ll;
    @Bind(R.id.goods_detail_twl)
    TwinklingRefreshLayout goods_refreshLayout;
    @Bind(R.id.good_detail)
    WebView goods_web;

    /**
     * The list order is the tab index sent by initVp through GoodsGoToEvent: spec_ll is 0,
     * comment_ll is 1 and goods_detail is 2.
     */
    @Bind({R.id.spec_ll,
            R.id.comment_ll,
            R.id.goods_detail})
    List<LinearLayout> lineas;

    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.store_tv)
    TextView store_tv;
    @Bind(R.id.weight_tv)
    TextView weight_tv;
    @Bind(R.id.spec_tv)
    TextView spec_tv;
    @Bind(R.id.goods_comment_percent)
    TextView commentPercent;
    @Bind(R.id.goods_comment_count)
    TextView commentCount;
    @Bind(R.id.pro_ll)
    LinearLayout per_ll;
    @Bind(R.id.noStore_tv)
    TextView noStore_tv;


    @Bind(R.id.goods_to_shop)
    LinearLayout goods_toShop;
    @Bind(R.id.goods_shop_logo)
    ImageView goods_shop_logo;
    @Bind(R.id.goods_shop_name)
    TextView goods_shop_name;
    @Bind(R.id.shop)
    LinearLayout shop;
    @Bind(R.id.goods_shop_collectnum)
    TextView goods_shop_collectnum;
    @Bind(R.id.goods_shop_express)
    TextView goods_shop_express;
    @Bind(R.id.goods_shop_fuwu)
    TextView goods_shop_fuwu;
    @Bind(R.id.goods_shop_goodssum)
    TextView goods_shop_goodssum;
    @Bind(R.id.goods_shop_maioshu)
    TextView goods_shop_maioshu;
    @Bind(R.id.goods_shop_shopxinyong)
    TextView goods_shop_shopxinyong;

    @Bind(R.id.goods_pro_datailgroup_bouns_lin)
    LinearLayout goods_pro_datailgroup_bouns_lin;
    @Bind(R.id.goods_pro_datailgroup_bouns_tv)
    TextView goods_pro_datailgroup_bouns_tv;
    @Bind(R.id.goods_pro_datailgroup_discont_lin)
    LinearLayout goods_pro_datailgroup_discont_lin;
    @Bind(R.id.goods_pro_datailgroup_discont_tv)
    TextView goods_pro_datailgroup_discont_tv;
    @Bind(R.id.goods_pro_datailgroup_freeship_lin)
    LinearLayout goods_pro_datailgroup_freeship_lin;
    @Bind(R.id.goods_pro_datailgroup_freeship_tv)
    TextView goods_pro_datailgroup_freeship_tv;
    @Bind(R.id.goods_pro_datailgroup_fullmiuns_lin)
    LinearLayout goods_pro_datailgroup_fullmiuns_lin;
    @Bind(R.id.goods_pro_datailgroup_fullmiuns_tv)
    TextView goods_pro_datailgroup_fullmiuns_tv;
    @Bind(R.id.goods_pro_datailgroup_gift_lin)
    LinearLayout goods_pro_datailgroup_gift_lin;
    @Bind(R.id.goods_pro_datailgroup_gift_tv)
    TextView goods_pro_datailgroup_gift_tv;
    @Bind(R.id.goods_pro_datailgroup_point_line)
    LinearLayout goods_pro_datailgroup_point_line;
    @Bind(R.id.goods_pro_datailgroup_point_tv)
    TextView goods_pro_datailgroup_point_tv;

    @Bind(R.id.goods_pro_singgledatail_minus_lin)
    LinearLayout goods_pro_singgledatail_minus_lin;
    @Bind(R.id.goods_pro_singgledatail_minus_tv)
    TextView goods_pro_singgledatail_minus_tv;

    @Bind(R.id.goods_pro_singledatail_two_lin)
    LinearLayout goods_pro_singledatail_two_lin;
    @Bind(R.id.goods_pro_singledatail_two_tv)
    TextView goods_pro_singledatail_two_tv;

    @Bind(R.id.goods_pro_singledatail_groupbuy_lin)
    LinearLayout goods_pro_singledatail_groupbuy_lin;
    @Bind(R.id.goods_pro_singledatail_groupbuy_tv)
    TextView goods_pro_singledatail_groupbuy_tv;

    @Bind(R.id.promotion_money_lay)
    LinearLayout promotion_money_lay;
    @Bind(R.id.promotion_money_buy_progress_bar)
    SaleProgressView promotion_money_buy_progress_bar;
    @Bind(R.id.promotion_money_header_tv)
    TextView promotion_money_header_tv;
    @Bind(R.id.promotion_money_money_big_tv)
    TextView promotion_money_money_big_tv;
    @Bind(R.id.promotion_money_money_small_tv)
    TextView promotion_money_money_small_tv;
    @Bind(R.id.promotion_money_money_type_image)
    ImageView promotion_money_money_type_image;
    @Bind(R.id.promotion_money_money_type_tv)
    TextView promotion_money_money_type_tv;
    @Bind(R.id.promotion_money_orgial_line)
    TextView promotion_money_orgial_line;
    @Bind(R.id.promotion_money_orgial_tv)
    TextView promotion_money_orgial_tv;
    @Bind(R.id.promotion_money_point_tv)
    TextView promotion_money_point_tv;
    @Bind(R.id.promotion_money_title)
    TextView promotion_money_title;
    @Bind(R.id.bonus_list)
    RecyclerView bouns_list;
    @Bind(R.id.bouns_llll)
    LinearLayout bouns_llll;

    @Bind(R.id.time_linear)
    LinearLayout time_linear;
    @Bind(R.id.count_down_title)
    TextView count_down_title;
    @Bind(R.id.goods_pro_secKill)
    LinearLayout goods_pro_secKill;
    @Bind(R.id.goods_pro_secKill_tv)
    TextView goods_pro_secKill_tv;


    @Bind(R.id.recommend_list)
    MyGridView recommendList;
    @Bind(R.id.act_detail)
    TextView act_detial;

    @Bind(R.id.ll_recommend_goods)
    LinearLayout llRecommendGoods;

    /**
     * Display text of the active promotion price. It takes the form "￥12.00" for a flash sale or
     * group buy, "200积分" for points only, or "12.50+200积分" for money plus points. It stays null
     * when no such promotion arrives.
     */
    public String promotionPrice = null;
    /**
     * Starts at -1 and is replaced by the remaining flash-sale quantity once a started flash sale
     * is received.
     */
    public int secKillNum = -1;

    private StoreBuonsAdapter listadapter;
    /**
     * Request parameters for getGoodsDetail. Its only entry is "goodsid", holding the id as a
     * string.
     */
    private Map<String, String> map;
    /**
     * Zero until initDatas reads it from Application. The hot comments, recommendations, detail
     * request and web page URL all depend on it.
     */
    private int goodsid = 0;
    /**
     * Stays 0 until the goods-detail response arrives. The coupon, shop-info and shop-navigation
     * code is installed only from that response, so it always sees the real value.
     */
    private int storeid;
    /**
     * The same instance is handed to StoreBuonsAdapter, so loadBouns refills this list rather than
     * replacing it. onDestroyView sets it to null as a signal that the view is gone.
     */
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();
    /**
     * Set from the goods detail in initGoodsInfo just before initRecommendGoods reads it, so
     * recommendations are requested with the real category and not 0.
     */
    private int category_id = 0;

    @Override
    protected void initView() {
        // All setup goes through init. initData and initOper are left empty.
        init();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against a
        // container here.
        return inflater.inflate(R.layout.goods_act_details, null);
    }

    public void init() {
        // Registering comes first. Because setSpec is sticky, EventBus hands it the last SpecEvent
        // right away, and setSpec returns early if spec_tv is still null.
        EventBus.getDefault().register(this);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // GoodsActivity.
        activity = (GoodsActivity) getActivity();
        initDatas();
        initViewOper();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * Cancels whichever countdown timer was started last. It is reached from onDestroyView.
     */
    @Override
    public void destory() {
        if (timer != null) {
            timer.cancel();
        }

    }

    public void initDatas() {
        map = new HashMap<>();
        // Read before anything else, because LoadHotComment, initRefresh (for the web page URL)
        // and the map entry below all use it.
        goodsid = (int) Application.get("goodsid", false);
        LoadHotComment();
        // Runs before any response arrives, so the two-layer pull layout and the web page are set
        // up at once, independently of the detail request.
        initRefresh();
        map.put("goodsid", goodsid + "");
        // On success the gallery is also stored in Application under "goods_photos". Errors are
        // ignored, so if this fails the pager stays empty and the tab click listeners that initVp
        // installs are never attached.
        DataUtils.getGoodsGallery(goodsid + "", new DataUtils.Get<GoodsGallery>() {
            @Override
            public void Success(GoodsGallery gallery) {
                Application.put("goods_photos", gallery);
                initVp(gallery.getData());
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
        DataUtils.getGoodsDetail(map, new DataUtils.Get<GoodSingle>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(GoodSingle goodsingle) {
                // Both the goods and its store id are also kept in static Constants fields, which
                // outlive this fragment.
                Constants.goodsingle = goodsingle;
                storeid = goodsingle.getData().getStore_id();
                Constants.store_id = storeid;
                // storeid must be set on the previous line before this call and initShop, because
                // the coupon, shop-info and shop-click code all send it.
                initBounslist();
                initShop();
                // Resets the buy count to 1 on the received object. That object is the same one
                // stored in Constants.goodsingle and later passed to activity.setGood.
                goodsingle.getData().setBuy_count("1");
                initGoodsInfo(goodsingle);
            }
        });
    }

    /**
     * 初始化店铺
     */
    private void initShop() {
        // The storeid is put into Application before each navigation. Store id 7 opens
        // HealthActivity; every other store id opens ShopActivity.
        goods_toShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.put("storeid", storeid);
                if (storeid == 7) {
                    startActivity(HealthActivity.class);//跳转健康馆
                } else {
                    startActivity(ShopActivity.class);
                }

            }
        });
        // The shop area always opens StoredetailActivity, after storing the same "storeid" value.
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.put("storeid", storeid);
                startActivity(StoredetailActivity.class);
            }
        });
        getShopInfo();
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo() {
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Success(StoreDetil storeDetil) {

                // A single null check protects all of the shop views. After ButterKnife.unbind
                // every bound field is null, so testing one is enough to drop a response that
                // arrives too late.
                if (goods_shop_collectnum == null) return;
                goods_shop_collectnum.setText(storeDetil.getData().getStore_collect() + "");
                goods_shop_goodssum.setText(storeDetil.getData().getGoods_num() + "");
                goods_shop_name.setText(storeDetil.getData().getStore_name());
                AndroidUtils.setImageForError(getContext(), goods_shop_logo, storeDetil.getData().getStore_logo());
                goods_shop_shopxinyong.setText(storeDetil.getData().getStore_credit() + "");
                // The three ratings are each passed through CurrencyUtils.round with 1 decimal
                // place before being shown. Collect count, goods count and credit are shown as
                // they come.
                goods_shop_fuwu.setText(CurrencyUtils.round(storeDetil.getData().getStore_servicecredit(), 1) + "");
                goods_shop_express.setText(CurrencyUtils.round(storeDetil.getData().getStore_deliverycredit(), 1) + "");
                goods_shop_maioshu.setText(CurrencyUtils.round(storeDetil.getData().getStore_desccredit(), 1) + "");
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    private void LoadHotComment() {
        DataUtils.getHotComment(goodsid, new DataUtils.Get<HotComment>() {
            @Override
            public void Success(HotComment hotComment) {
                // Creating a new adapter per response replaces any earlier one. Failures leave the
                // list empty without a message.
                adapter = new HotCommentAdapter(activity, hotComment.getData());
                comment_lv.setAdapter(adapter);
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    private void initBounslist() {
        // If the list view is not bound, the whole coupon strip is hidden and no request is made.
        if (bouns_list == null) {
            if (bouns_llll != null) {
                bouns_llll.setVisibility(View.GONE);
            }
            return;
        }
        // The horizontal LinearLayoutManager lays the coupons out side by side in one scrolling
        // row.
        bouns_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        listadapter = new StoreBuonsAdapter(bounsdata, getActivity(), new StoreBuonsAdapter.BuonsLisener() {
            @Override
            public void buyBonus(StoreBonus.DataBean data, View v) {//领取优惠券
                // Tapping a coupon claims it with the current storeid and the coupon's type id.
                // The server's message on success, or the error message on failure, is shown as a
                // long toast.
                DataUtils.buyStoreBonus(storeid, data.getType_id(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart toCart) {
                        toastL(toCart.getMessage());

                    }

                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }
                });
            }
        });
        bouns_list.setAdapter(listadapter);
        loadBouns();
    }

    private void loadBouns() {
        DataUtils.getStoreBonus(storeid, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Success(StoreBonus bonus) {
                // The adapter holds this same list instance, so it is refilled in place rather
                // than replaced. After onDestroyView sets bounsdata to null, a late response is
                // dropped here.
                if (bounsdata == null || listadapter == null) return;
                bounsdata.clear();
                bounsdata.addAll(bonus.getData());
                listadapter.notifyDataSetChanged();

                // An empty response hides the whole strip, because the list itself would show
                // nothing.
                if (bonus.getData().size() == 0) {
                    if (bouns_llll != null) {
                        bouns_llll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void Errors(Throwable e) {
                // A failed request also hides the strip, so no stale or empty coupon area is left
                // on screen.
                if (bouns_llll != null) {
                    bouns_llll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Holds the running countdown, either the flash sale or the group buy, so that destory can
     * cancel it. A later assignment replaces the reference without cancelling the earlier timer.
     */
    Timer timer;

    private void initGoodsInfo(GoodSingle goodSingle) {
        // Must be assigned before initRecommendGoods on the next line, which sends category_id
        // with the request.
        category_id = goodSingle.getData().getCategory_id();

        initRecommendGoods();

//        初始化优惠信息
        DataUtils.API_SERVICE.getPromotionWithGoodsid(goodSingle.getData().getGoods_id())
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<GoodsPromotionDetail>() {
                    // Nothing is done on completion. All UI work happens in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the plain price is shown instead of the promotion block, and
                        // the goods is still passed to the activity. Each view is null-checked
                        // because the failure can arrive after unbinding.
                        if (promotion_money_lay != null) {
                            promotion_money_lay.setVisibility(View.GONE);
                        }
                        if (price_tv != null) {
                            price_tv.setVisibility(View.VISIBLE);
                        }
                        if (activity != null) {
                            activity.setGood(goodSingle);
                        }
                    }

                    @Override
                    public void onNext(final GoodsPromotionDetail promotion) {
                        // count_down_lay is null only after unbinding, so a late response stops
                        // here before any view is touched.
                        if (count_down_lay == null) return;
                        if (promotion.getData() != null) {
                            // The main promotion is chosen in this order: a started flash sale,
                            // then points exchange, then group buy, otherwise none. The
                            // half-price, minus and full-discount rows further down are added
                            // regardless of which branch ran.
                            if (promotion.getData().getSeckillGoodsVo() != null && promotion.getData().getSeckillGoodsVo().getIs_start() == 1) {
                                count_down_lay.setVisibility(View.VISIBLE);
                                GoodsPromotionDetail.DataBean.HalfPriceBean.SecKillGoodsVo seckillGoodsVo = promotion.getData().getSeckillGoodsVo();

                                // Remaining stock and the flash-sale price, e.g. 19.9 formatted as
                                // "￥19.90", are kept in the public fields as well as being shown.
                                secKillNum = seckillGoodsVo.getRemain_quantity();
                                promotionPrice = String.format("￥%.2f", seckillGoodsVo.getSeckill_price());


                                promotion_money_lay.setVisibility(View.VISIBLE);
                                promotion_money_money_type_image.setImageResource(R.drawable.sec_kill);
                                promotion_money_money_type_tv.setText("限时抢购");
                                promotion_money_header_tv.setVisibility(View.GONE);
                                promotion_money_point_tv.setVisibility(View.GONE);
                                count_down_day.setVisibility(View.GONE);
                                promotion_money_money_small_tv.setVisibility(View.GONE);
                                promotion_money_money_big_tv.setText(String.format("￥%.2f", seckillGoodsVo.getSeckill_price()));

                                promotion_money_orgial_tv.setText(String.format("￥%.2f", seckillGoodsVo.getOriginal_price()));
                                promotion_money_orgial_line.setText(String.format("%.2f", seckillGoodsVo.getOriginal_price()));
                                if (promotion.getData().getSeckillGoodsVo().getIs_start() == 1) {//开始了
                                    // The cast to int applies to the distance before it is
                                    // multiplied, so a distance of 3600 becomes 3600000 as the
                                    // length given to Timer.build.
                                    timer = Timer.build((int) seckillGoodsVo.getDistance_end_time() * 1000, false).register(new Timer.TimerIInter() {
                                        @Override
                                        public void event(int day, int hour, int minte, int second) {
                                            // Each unit is padded to two digits: 5 becomes "05"
                                            // and 12 stays "12". This branch hides the day view,
                                            // so only hours, minutes and seconds are shown.
                                            count_down_hour.setText(String.valueOf(hour).length() == 1 ? ("0" + hour) : hour + "");
                                            count_down_minte.setText(String.valueOf(minte).length() == 1 ? ("0" + minte) : minte + "");
                                            count_down_second.setText(String.valueOf(second).length() == 1 ? ("0" + second) : second + "");
                                        }

                                        @Override
                                        public void over() {
                                            promotion_money_lay.setVisibility(View.GONE);
                                            price_tv.setVisibility(View.VISIBLE);
                                            price_tv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));
                                            // over() restores the plain price. secKillOver is
                                            // posted with runOnUiThread so it runs on the main
                                            // thread whichever thread calls over().
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.secKillOver();
                                                }
                                            });
                                        }
                                    }).executor();
                                } else {
                                    count_down_title.setText("预计开始时间:" + promotion.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00");
                                    time_linear.setVisibility(View.GONE);
                                }

                            } else if (promotion.getData().getExchange() != null) {//积分换取商品
                                // Points exchange shows the points layout and the progress bar and
                                // hides the plain price. The title is fixed text.
                                point_lay.setVisibility(View.VISIBLE);
                                GoodsPromotionDetail.DataBean.Exchange exchangebBean = promotion.getData().getExchange();
                                promotion_money_lay.setVisibility(View.VISIBLE);
                                price_tv.setVisibility(View.GONE);
                                promotion_money_money_type_image.setImageResource(R.drawable.point_header);
                                promotion_money_money_type_tv.setText("积分换购");
                                promotion_money_title.setText("疯狂换购中");
                                // A money part of exactly 0 means points only. For 200 points both
                                // the big text and promotionPrice become "200积分", and the small
                                // and "+points" views are hidden.
                                if (exchangebBean.getExchange_money() == 0d) {//单积分
                                    promotion_money_header_tv.setVisibility(View.GONE);
                                    promotion_money_point_tv.setVisibility(View.GONE);
                                    promotion_money_money_small_tv.setVisibility(View.GONE);
                                    promotionPrice = String.format("%d积分", exchangebBean.getExchange_point());
                                    promotion_money_money_big_tv.setText(String.format("%d积分", exchangebBean.getExchange_point()));
                                } else {
                                    promotion_money_point_tv.setText(" +" + exchangebBean.getExchange_point() + "积分");
                                    String s1 = String.format(Locale.US, "%.2f", exchangebBean.getExchange_money());
                                    // With money 12.50 and 200 points, promotionPrice becomes
                                    // "12.50+200积分", while the views show "12" big, ".50" small
                                    // and " +200积分".
                                    promotionPrice = s1 + "+" + exchangebBean.getExchange_point() + "积分";
                                    // For 12.50 this gives s = "12" and s2 = ".50". It relies on
                                    // %.2f output containing a '.', so the money is formatted
                                    // with Locale.US.
                                    String s = s1.substring(0, s1.lastIndexOf("."));
                                    String s2 = s1.substring(s1.indexOf("."), s1.length());
                                    promotion_money_money_small_tv.setText(s2);
                                    promotion_money_money_big_tv.setText(s);
                                }
                                promotion_money_orgial_tv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));
                                promotion_money_orgial_line.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));

                                promotion_money_buy_progress_bar.setVisibility(View.VISIBLE);
                                // The total is the goods quantity and the current count is how
                                // many are no longer available. For quantity 100 with 30 still
                                // available, the bar gets 100 and 70.
                                promotion_money_buy_progress_bar.setTotalAndCurrentCount(goodSingle.getData().getQuantity(), goodSingle.getData().getQuantity() - goodSingle.getData().getEnable_quantity());
                            } else if (promotion.getData().getGroupBuy() != null) {//团购
                                // Group buy shows the countdown with a day count, a single big
                                // price, and the original price both as text and as the line view.
                                count_down_lay.setVisibility(View.VISIBLE);
                                GoodsPromotionDetail.DataBean.GroupBuy buy = promotion.getData().getGroupBuy();
                                promotion_money_lay.setVisibility(View.VISIBLE);
                                promotion_money_money_type_image.setImageResource(R.drawable.groupbuy_header);
                                promotion_money_money_type_tv.setText("团购");
                                promotion_money_header_tv.setVisibility(View.GONE);
                                promotion_money_point_tv.setVisibility(View.GONE);
                                promotion_money_money_small_tv.setVisibility(View.GONE);
                                promotion_money_money_big_tv.setText(String.format("￥%.2f", buy.getPrice()));
                                promotionPrice = String.format("￥%.2f", buy.getPrice());
                                promotion_money_orgial_tv.setText(String.format("￥%.2f", buy.getOriginal_price()));
                                promotion_money_orgial_line.setText(String.format("%.2f", buy.getOriginal_price()));
                                // The raw end time is cast to int and passed as the only argument,
                                // unlike the flash-sale branch, which multiplies by 1000 and
                                // passes false.
                                timer = Timer.build((int) buy.getEnd_time()).register(new Timer.TimerIInter() {
                                    @Override
                                    public void event(int day, int hour, int minte, int second) {

                                        // Days are shown as a number followed by 天. Hours, minutes
                                        // and seconds use the same two-digit padding as the
                                        // flash-sale countdown.
                                        count_down_day.setText(day + "天");
                                        count_down_hour.setText(String.valueOf(hour).length() == 1 ? ("0" + hour) : hour + "");
                                        count_down_minte.setText(String.valueOf(minte).length() == 1 ? ("0" + minte) : minte + "");
                                        count_down_second.setText(String.valueOf(second).length() == 1 ? ("0" + second) : second + "");

                                    }

                                    @Override
                                    public void over() {
                                        promotion_money_lay.setVisibility(View.GONE);
                                        price_tv.setVisibility(View.VISIBLE);
                                        price_tv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));
                                    }
                                }).executor();
                            } else {
                                // No main promotion: the block is hidden and the plain price, set
                                // on the line after this branch, is shown.
                                promotion_money_lay.setVisibility(View.GONE);
                                price_tv.setVisibility(View.VISIBLE);
                            }
                            // The plain price text is set in every branch, including when the
                            // price view is hidden, so it is ready if a countdown's over() reveals
                            // it.
                            price_tv.setText(String.format("￥%.2f", goodSingle.getData().getPrice()));
                            // Each side promotion below makes its own row and the shared per_ll
                            // container visible. Nothing here hides a row, so a row that is not
                            // listed keeps the visibility it has in the layout.
                            if (promotion.getData().getHalfPrice() != null) {//第二件半价
                                per_ll.setVisibility(View.VISIBLE);
                                goods_pro_singledatail_two_lin.setVisibility(View.VISIBLE);
                                goods_pro_singledatail_two_tv.setText(promotion.getData().getHalfPrice().getTitle());
                            }
                            if (promotion.getData().getMinus() != null) {//单品立减
                                per_ll.setVisibility(View.VISIBLE);
                                goods_pro_singgledatail_minus_lin.setVisibility(View.VISIBLE);
                                goods_pro_singgledatail_minus_tv.setText(String.format("立减%.2f元", promotion.getData().getMinus().getMinus_price()));
                            }
                            // This row is shown only when exchange and group-buy data are both
                            // present. It shows original minus group price, e.g. 99 - 79 gives
                            // "团购优惠20.00元".
                            if (promotion.getData().getExchange() != null && promotion.getData().getGroupBuy() != null) {//拼团
                                per_ll.setVisibility(View.VISIBLE);
                                goods_pro_singledatail_groupbuy_lin.setVisibility(View.VISIBLE);
                                goods_pro_singledatail_groupbuy_tv.setText(String.format("团购优惠%.2f元", promotion.getData().getGroupBuy().getOriginal_price() - promotion.getData().getGroupBuy().getPrice()));
                            }
                            // Each flag of the full-discount data counts as on only when it equals
                            // 1, and each flag that is on adds one row.
                            if (promotion.getData().getFullDiscount() != null) {//满折

                                if (promotion.getData().getFullDiscount().getIs_free_ship() == 1) {//免邮费
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_freeship_lin.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_freeship_tv.setText("满" + promotion.getData().getFullDiscount().getFull_money() + "元免邮费");
                                }

                                if (promotion.getData().getFullDiscount().getIs_send_gift() == 1) {//赠送
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_gift_lin.setVisibility(View.VISIBLE);
                                    // Reads getGift() without a null check, so the response must
                                    // include gift data whenever is_send_gift is 1.
                                    goods_pro_datailgroup_gift_tv.setText("赠品【"+promotion.getData().getGift().getGift_name()+"】");
                                }
                                if (promotion.getData().getFullDiscount().getIs_send_point() == 1) {//赠送积分
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_point_line.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_point_tv.setText("赠" + promotion.getData().getFullDiscount().getPoint_value() + "积分");
                                }
                                if (promotion.getData().getFullDiscount().getIs_send_bonus() == 1) {//送优惠券
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_bouns_lin.setVisibility(View.VISIBLE);

                                    // Likewise needs bonus data whenever is_send_bonus is 1. Both
                                    // amounts are shown with two decimals.
                                    goods_pro_datailgroup_bouns_tv.setText(String.format("赠送优惠券【满%.2f元，减%.2f元】", promotion.getData().getBonus().getMin_goods_amount(), promotion.getData().getBonus().getType_money()));
                                }
                                if (promotion.getData().getFullDiscount().getIs_discount() == 1) {//打折
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_discont_lin.setVisibility(View.VISIBLE);
                                    // For a full amount of 200 and a discount value of 8.5, the
                                    // text reads "满200.00元，打8.50折".
                                    goods_pro_datailgroup_discont_tv.setText(String.format("满%.2f元，打%.2f折", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getDiscount_value()));
                                }
                                if (promotion.getData().getFullDiscount().getIs_full_minus() == 1) {//满减
                                    per_ll.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_fullmiuns_lin.setVisibility(View.VISIBLE);
                                    goods_pro_datailgroup_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getMinus_value()));
                                }
                            }
                            // A flash sale that has not started only adds a start-time row, and
                            // per_ll is then left without a click listener. In every other case,
                            // tapping per_ll opens OpenPro with this response.
                            if (promotion.getData().getSeckillGoodsVo() != null && promotion.getData().getSeckillGoodsVo().getIs_start() != 1) {
                                per_ll.setVisibility(View.VISIBLE);
                                goods_pro_secKill.setVisibility(View.VISIBLE);
                                goods_pro_secKill_tv.setText("预计" + promotion.getData().getSeckillGoodsVo().getSeckill_start_time() + ":00 点开始");
                            } else {
                                per_ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OpenPro(promotion);
                                    }
                                });
                            }
                        }

                        // Runs after the views are updated, and also when getData() is null.
                        activity.setGood(goodSingle);
                    }
                });
        // Runs straight after subscribing, before any promotion response has arrived.
        activity.setLike(goodSingle.getData().isFavorited());
        // Store id 1 gets the 自营 tag before the name, separated by an ideographic space.
        if (goodSingle.getData().getStore_id() == 1) {//自营

            SpannableStringBuilder builder = new SpannableStringBuilder("自营" + "　" + goodSingle.getData().getGoods_name());
            // The rounded background span covers characters 0 to 2, which is exactly the
            // two-character tag, and leaves the name unstyled.
            builder.setSpan(
                    new RadiusBackgroundSpan(0xffDD353F, 10, getContext())
                    , 0, "自营".length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name_tv.setText(builder);
        } else {
            name_tv.setText(goodSingle.getData().getGoods_name());
        }
        // The stock count is shown as a number, or a sold-out message when it is 0. The cart
        // button is updated only in the sold-out case.
        if (goodSingle.getData().getEnable_quantity() != 0) {
            store_tv.setText(String.format("%d", goodSingle.getData().getEnable_quantity()));
        } else {
            store_tv.setText("所选商品暂时无货");
        }
        if (goodSingle.getData().getEnable_quantity() == 0) {
            activity.setCartBut(goodSingle.getData().getEnable_quantity());
        }
        // The no-stock hint uses getStore(), a separate field from the enable_quantity used just
        // above, and is hidden only when getStore() is greater than 0.
        if (goodSingle.getData().getStore() > 0) {
            noStore_tv.setVisibility(View.GONE);
        } else
            noStore_tv.setVisibility(View.VISIBLE);
        weight_tv.setText(goodSingle.getData().getWeight() + " g");
        spec_tv.setText("1件");
        commentPercent.setText(goodSingle.getData().getComment_percent());
        // A count of 0 shows the no-reviews message instead of "N人评价".
        if (goodSingle.getData().getComment_count() != 0) {
            commentCount.setText(goodSingle.getData().getComment_count() + "人评价");
        } else
            commentCount.setText("该商品暂无人评价！");
    }

    private void initRecommendGoods() {
        DataUtils.getRecommendGoods(category_id, goodsid, new DataUtils.Get<RecommendGoodsBean>() {
            @Override
            public void Success(RecommendGoodsBean data) {
                // After onDestroyView, activity is null, and a late response stops here.
                if (null == activity){
                    return;
                }
                // A null or empty list hides the recommendation area. Any goods shows it with a
                // grid adapter.
                if (null != data.getData() && data.getData().size() > 0) {
                    activity.findViewById(R.id.ll_recommend_goods).setVisibility(View.VISIBLE);
                    recommendList.setAdapter(new RecommendGoodsAdapter(activity, data.getData()));

                    recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping an item stores its id under "goodsid", starts a new
                            // GoodsActivity and finishes this one. The new page's initDatas then
                            // reads that id.
                            Application.put("goodsid", data.getData().get(position).getGoods_id());
                            startActivity(GoodsActivity.class);
                            getActivity().finish();
                        }
                    });
                } else {
                    activity.findViewById(R.id.ll_recommend_goods).setVisibility(View.GONE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                // A failed request hides the recommendation area, but only if the host is still
                // attached.
                if (null != activity){
                    activity.findViewById(R.id.ll_recommend_goods).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 点击展示优惠信息
     */
    private void OpenPro(GoodsPromotionDetail promotion) {
        // The popup is inflated fresh each time it opens and takes the full width and half the
        // screen height.
        View protView = getActivity().getLayoutInflater().inflate(R.layout.group_pro_lay, null);
        PopWindowView pro_pop = new PopWindowView(activity, protView, ViewGroup.LayoutParams.MATCH_PARENT, Application.SCREEN_HEIGHT / 2);
        LinearLayout cart_item_groupdatail_fullmiuns_lin = (LinearLayout) protView.findViewById(R.id.cart_item_groupdatail_fullmiuns_lin);
        LinearLayout cart_item_pro_groupdatail_discont_lin = (LinearLayout) protView.findViewById(R.id.cart_item_pro_groupdatail_discont_lin);
        LinearLayout cart_item_pro_groupdatail_point_line = (LinearLayout) protView.findViewById(R.id.cart_item_pro_groupdatail_point_line);
        LinearLayout cart_item_pro_groupdatail_freeship_lin = (LinearLayout) protView.findViewById(R.id.cart_item_pro_groupdatail_freeship_lin);
        LinearLayout cart_item_pro_groupdatail_gift_lin = (LinearLayout) protView.findViewById(R.id.cart_item_pro_groupdatail_gift_lin);
        LinearLayout cart_item_pro_groupdatail_bouns_lin = (LinearLayout) protView.findViewById(R.id.cart_item_pro_groupdatail_bouns_lin);
        LinearLayout cart_item_pro_singledatail_minus_lin = (LinearLayout) protView.findViewById(R.id.cart_item_pro_singledatail_minus_lin);
        LinearLayout cart_item_pro_singledatail_tow_lin = (LinearLayout) protView.findViewById(R.id.cart_item_pro_singledatail_tow_lin);
        LinearLayout cart_item_pro_time = (LinearLayout) protView.findViewById(R.id.cart_item_pro_time);
        LinearLayout cart_item_pro_singgle_minus_time = (LinearLayout) protView.findViewById(R.id.cart_item_pro_singgle_minus_time);
        LinearLayout cart_item_pro_singgle_tow_time = (LinearLayout) protView.findViewById(R.id.cart_item_pro_singgle_tow_time);
        TextView cart_item_pro_groupdatail_timetv = (TextView) protView.findViewById(R.id.cart_item_pro_groupdatail_timetv);
        TextView cart_item_groupdatail_fullmiuns_tv = (TextView) protView.findViewById(R.id.cart_item_groupdatail_fullmiuns_tv);
        TextView cart_item_pro_groupdatail_discont_tv = (TextView) protView.findViewById(R.id.cart_item_pro_groupdatail_discont_tv);
        TextView cart_item_pro_groupdatail_point_tv = (TextView) protView.findViewById(R.id.cart_item_pro_groupdatail_point_tv);
        TextView cart_item_pro_groupdatail_freeship_tv = (TextView) protView.findViewById(R.id.cart_item_pro_groupdatail_freeship_tv);
        TextView cart_item_pro_groupdatail_gift_tv = (TextView) protView.findViewById(R.id.cart_item_pro_groupdatail_gift_tv);
        TextView cart_item_pro_groupdatail_bouns_tv = (TextView) protView.findViewById(R.id.cart_item_pro_groupdatail_bouns_tv);
        TextView cart_item_pro_singledatail_minus_tv = (TextView) protView.findViewById(R.id.cart_item_pro_singledatail_minus_tv);
        TextView cart_item_pro_singledatail_tow_tv = (TextView) protView.findViewById(R.id.cart_item_pro_singledatail_tow_tv);
        TextView cart_item_pro_singgle_minus_timetv = (TextView) protView.findViewById(R.id.cart_item_pro_singgle_minus_timetv);
        TextView cart_item_pro_singgle_two_timetv = (TextView) protView.findViewById(R.id.cart_item_pro_singgle_two_timetv);
        // 拼团
        LinearLayout group_buy_lin = (LinearLayout) protView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_lin);
        TextView group_buy_tv = (TextView) protView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_tv);
        LinearLayout group_buy_time = (LinearLayout) protView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_time);
        TextView group_buy_timetv = (TextView) protView.findViewById(R.id.cart_item_pro_singledatail_groupbuy_timetv);
        // The popup is shown only when the result is 1 and data is present. In any other case the
        // method returns without showing anything.
        if (promotion.getResult() == 1) {
            if (promotion.getData() == null) return;
            if (promotion.getData().getFullDiscount() != null) {
                // Full-discount rows here are set to either VISIBLE or GONE explicitly, unlike the
                // detail rows in onNext. The time row shows the full discount's start and end
                // strings.
                if (promotion.getData().getFullDiscount().getIs_full_minus() == 1) {
                    cart_item_groupdatail_fullmiuns_lin.setVisibility(View.VISIBLE);//满减
                    cart_item_groupdatail_fullmiuns_tv.setText(String.format("满%.2f元，减%.2f元.", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getMinus_value()));
                } else cart_item_groupdatail_fullmiuns_lin.setVisibility(View.GONE);
                if (promotion.getData().getFullDiscount().getIs_discount() == 1) {
                    cart_item_pro_groupdatail_discont_lin.setVisibility(View.VISIBLE);//打折
                    cart_item_pro_groupdatail_discont_tv.setText(String.format("满%.2f元,打%.2f折.", promotion.getData().getFullDiscount().getFull_money(), promotion.getData().getFullDiscount().getDiscount_value()));
                } else cart_item_pro_groupdatail_discont_lin.setVisibility(View.GONE);
                if (promotion.getData().getFullDiscount().getIs_free_ship() == 1) {
                    cart_item_pro_groupdatail_freeship_lin.setVisibility(View.VISIBLE);//免邮费
                    cart_item_pro_groupdatail_freeship_tv.setText("满" + promotion.getData().getFullDiscount().getFull_money() + "元免邮费");
                } else cart_item_pro_groupdatail_freeship_lin.setVisibility(View.GONE);
                if (promotion.getData().getFullDiscount().getIs_send_bonus() == 1) {
                    cart_item_pro_groupdatail_bouns_lin.setVisibility(View.VISIBLE);
                    cart_item_pro_groupdatail_bouns_tv.setText(String.format("送优惠券【满%.2f元,减%.2f元】", promotion.getData().getBonus().getMin_goods_amount(), promotion.getData().getBonus().getType_money()));
                } else cart_item_pro_groupdatail_bouns_lin.setVisibility(View.GONE);
                if (promotion.getData().getFullDiscount().getIs_send_point() == 1) {
                    cart_item_pro_groupdatail_point_line.setVisibility(View.VISIBLE);
                    cart_item_pro_groupdatail_point_tv.setText("送" + promotion.getData().getFullDiscount().getPoint_value() + "积分");
                } else cart_item_pro_groupdatail_point_line.setVisibility(View.GONE);
                if (promotion.getData().getFullDiscount().getIs_send_gift() == 1) {
                    cart_item_pro_groupdatail_gift_lin.setVisibility(View.VISIBLE);
                    // For a gift named A costing 5.0, the text reads "送赠品  【A】￥5.0元", with the
                    // price concatenated as is.
                    cart_item_pro_groupdatail_gift_tv.setText("送赠品" + "  【" + promotion.getData().getGift().getGift_name() + "】￥" + promotion.getData().getGift().getGift_price() + "元");
                } else cart_item_pro_groupdatail_gift_lin.setVisibility(View.GONE);
                cart_item_pro_time.setVisibility(View.VISIBLE);
                cart_item_pro_groupdatail_timetv.setText(promotion.getData().getFullDiscount().getStart_time_str() + " - " + promotion.getData().getFullDiscount().getEnd_time_str());
            } else cart_item_pro_time.setVisibility(View.GONE);
            // The minus and half-price rows, with their time ranges, are only made visible here
            // and are never hidden.
            if (promotion.getData().getMinus() != null) {
                cart_item_pro_singgle_minus_time.setVisibility(View.VISIBLE);
                cart_item_pro_singgle_minus_timetv.setText(promotion.getData().getMinus().getStart_time_str() + " - " + promotion.getData().getMinus().getEnd_time_str());
                cart_item_pro_singledatail_minus_lin.setVisibility(View.VISIBLE);
                cart_item_pro_singledatail_minus_tv.setText(String.format("立减%.2f元", promotion.getData().getMinus().getMinus_price()));
            }
            if (promotion.getData().getHalfPrice() != null) {
                cart_item_pro_singledatail_tow_lin.setVisibility(View.VISIBLE);
                cart_item_pro_singledatail_tow_tv.setText(promotion.getData().getHalfPrice().getTitle());
                cart_item_pro_singgle_tow_time.setVisibility(View.VISIBLE);
                cart_item_pro_singgle_two_timetv.setText(promotion.getData().getHalfPrice().getStart_time_str() + " - " + promotion.getData().getHalfPrice().getEnd_time_str());
            }
            // Like the matching detail row, this needs both group-buy and exchange data, and shows
            // the same savings amount.
            if (promotion.getData().getGroupBuy() != null && promotion.getData().getExchange() != null) {
                group_buy_lin.setVisibility(View.VISIBLE);
                group_buy_time.setVisibility(View.VISIBLE);
                group_buy_tv.setText(String.format("团购优惠%.2f元", promotion.getData().getGroupBuy().getOriginal_price() - promotion.getData().getGroupBuy().getPrice()));

                // Seconds left, computed as end time minus the current epoch seconds, which
                // assumes the end time is also given in epoch seconds. Timer turns this into days,
                // hours and minutes.
                int max = (int) (promotion.getData().getGroupBuy().getEnd_time() - System.currentTimeMillis() / 1000);
                group_buy_timetv.setText(Timer.getDay(max) + "天" + Timer.getHour(max) + "小时" + Timer.getMinute(max) + "分钟");
            }
            pro_pop.show();
        }
    }

    /**
     * Sticky delivery on the main thread means the last SpecEvent posted before registration is
     * delivered as soon as init registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setSpec(final SpecEvent event) {
        if (event.getGoods().getSpecList() == null) return;
        String sp = "";
        if (event.getGoods().getSpecList().size() > 0) {
            String sp2 = "";
            // Each spec value is added with a leading space. The values 红 and XL give " 红 XL", so
            // the label becomes "1件( 红 XL)". An empty list leaves only "1件".
            for (int k = 0; k < event.getGoods().getSpecList().size(); k++) {
                sp2 = sp2 + " " + event.getGoods().getSpecList().get(k).getSpec_value();
            }
            sp = "(" + sp2 + ")";
        }
        // The check sits after the string is built but before any view is used, so an event that
        // arrives once the views are unbound changes nothing.
        if (spec_tv == null) return;
        spec_tv.setText("1件" + sp);
        // The chosen spec's price replaces both the plain price and the original-price texts of
        // the promotion block.
        price_tv.setText(String.format("￥%.2f", event.getGoods().getPrice()));
        weight_tv.setText(event.getGoods().getWeight() + " g");

        promotion_money_orgial_tv.setText(String.format("￥%.2f", event.getGoods().getPrice()));
        promotion_money_orgial_line.setText(String.format("￥%.2f", event.getGoods().getPrice()));

        // The bar is recomputed from the spec's quantities in the same way as in the exchange
        // branch: total, and total minus available.
        promotion_money_buy_progress_bar.setTotalAndCurrentCount(event.getGoods().getQuantity(), event.getGoods().getQuantity() - event.getGoods().getEnable_quantity());

        // Zero available stock for the spec shows the sold-out text and the no-stock hint. Any
        // other number is shown as is and the hint is hidden.
        if (event.getGoods().getEnable_quantity() == 0) {
            store_tv.setText("所选规格暂时无货！");
            noStore_tv.setVisibility(View.VISIBLE);
        } else {
            noStore_tv.setVisibility(View.GONE);
            store_tv.setText(event.getGoods().getEnable_quantity() + "");
        }
    }

    //是否显示促销价格
    public void promotionConfig(boolean isPromotion) {
        // Exactly one of the two is visible: the promotion block when the flag is true, the plain
        // price when it is false.
        promotion_money_lay.setVisibility(isPromotion ? View.VISIBLE : View.GONE);
        price_tv.setVisibility(!isPromotion ? View.VISIBLE : View.GONE);
    }

    private void initRefresh() {

        // The outer layer, goods_load, has pull-down refresh turned off. Its bottom height is a
        // sixth of the screen.
        refreshLayout.setHeaderView(new HeadView(getContext(), false));
        refreshLayout.setBottomView(new BottomView(getContext()));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setBottomHeight(Application.SCREEN_HEIGHT / 6);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // After 200 ms the load-more finishes and the outer layer is hidden in favour of
                // goods_ll. GoodsActDetail.this is needed because the callback's parameter has the
                // same name as the field.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GoodsActDetail.this.refreshLayout.finishLoadmore();
                        GoodsActDetail.this.refreshLayout.setVisibility(View.GONE);
                        goods_ll.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        refreshLayout.setEnableLoadmore(false);
        goods_refreshLayout.setEnableLoadmore(false);
        goods_refreshLayout.setHeaderView(new HeadView(getContext()));
        goods_refreshLayout.setHeaderHeight(Application.SCREEN_HEIGHT / 6);
        // Pulling down on goods_refreshLayout reverses the switch after 200 ms: the outer layer is
        // shown again and goods_ll is hidden.
        goods_refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goods_refreshLayout.finishRefreshing();
                        GoodsActDetail.this.refreshLayout.setVisibility(View.VISIBLE);
                        goods_ll.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // JavaScript and pinch zoom with the built-in controls are on, and scroll bars are hidden.
        goods_web.getSettings().setJavaScriptEnabled(true);
        goods_web.getSettings().setSupportZoom(true); //手势放大
        goods_web.getSettings().setBuiltInZoomControls(true);//显示放大缩小
        goods_web.setVerticalScrollBarEnabled(false);
        goods_web.setHorizontalScrollBarEnabled(false);


        // A wide viewport together with overview mode makes the page start zoomed out to fit the
        // screen width.
        WebSettings settings = goods_web.getSettings();//初始化webview，适应手机的分辨率
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置此属性，可任意比例缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        goods_web.setWebViewClient(new JWebViewClient());
        // The goods id is inserted into the page name, so goodsid 42 loads goods-42.html.
        goods_web.loadUrl("http://api.shop.example/mobile/goods-" + goodsid + ".html");

    }

    private void initVp(final List<GoodsGallery.DataBean> list) {
        // The counter starts at "1/N". An empty list shows "1/0".
        textview.setText("1/" + list.size());
        vp.setAdapter(new GoodsGalleryPagerAdapter(list, (GoodsActivity) getActivity()));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so position 2 of 5 images shows "3/5".
                textview.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab listeners are attached here, so they exist only once the gallery request has
        // succeeded. Each click sends the view's index in lineas.
        for (int i = 0; i < lineas.size(); i++) {
            final int finalI = i;
            lineas.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.topage(new GoodsGoToEvent(finalI));
                }
            });
        }

    }

    public void initViewOper() {
    }

    @Override
    public void onDestroyView() {
        // Drawables are released while the bound fields still point at the views, because
        // ButterKnife.unbind below sets all of them to null.
        unbindDrawables(comment_lv);
        unbindDrawables(vp);
        // Setting these references to null is what makes the null checks in the callbacks
        // (bounsdata, bouns_llll, activity and others) reject responses that arrive late.
        goods_web = null;
        bounsdata = null;
        bouns_llll = null;
        unbindDrawables(bouns_list);
        listadapter = null;
        map = null;
        adapter = null;
        activity = null;
        System.gc();
        // Unregistering before unbinding means no SpecEvent can reach setSpec after this point.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // Cancels the countdown so that no further ticks write to the views released above.
        destory();
        super.onDestroyView();
    }

}
