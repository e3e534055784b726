/*
 * Builds the store's home screen: a five-column icon grid, an endlessly looping banner carousel
 * with dots, two single ad images, and several horizontal product, brand and store rows plus one
 * three-column grid, all filled from two network calls. initView creates each list's layout
 * manager and adapter and wires its arrow buttons, initData records the host activity and attaches
 * item click listeners, and initOper starts both loads and the scroll listener that hides the
 * activity's bottom tab. initData reads the adapters that initView creates, and initOper needs the
 * activity field that initData sets, so these steps must run in that order. Every tap ends in
 * showType, showHomeHeader, showActivity or one of the show helpers, which either pass values
 * through the Application store or put extras on an Intent, and then start another activity.
 */
package com.bm.hongkongstore.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.BounsActivity;
import com.bm.hongkongstore.activity.FavoriteActivity;
import com.bm.hongkongstore.activity.GoodsListActivity;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.GoodsOrBrandMoreActivity;
import com.bm.hongkongstore.activity.GroupBookingActivity;
import com.bm.hongkongstore.activity.HealthActivity;
import com.bm.hongkongstore.activity.HomeActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.MyAsktobuyActivity;
import com.bm.hongkongstore.activity.MyCoffersActivity;
import com.bm.hongkongstore.activity.MyOrderActivity;
import com.bm.hongkongstore.activity.PointMallActivity;
import com.bm.hongkongstore.activity.SecKillActicity;
import com.bm.hongkongstore.activity.SreachStoreActivity;
import com.bm.hongkongstore.activity.WebviewActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.GoodsDetailTabEvent;
import com.bm.hongkongstore.model.HeaderEntity;
import com.bm.hongkongstore.model.HomeEntity;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.MyBaseViewHolder;
import com.bm.hongkongstore.other_utils.RgexUtils;
import com.bm.hongkongstore.other_utils.TopSmoothScroller;
import com.bm.hongkongstore.view.ObservableScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */

public class HomeNewFragment extends BaseFragment {

    /**
     * Root view returned from initLayout. It is what the Bind fields below are resolved against.
     */
    private View view;
    /**
     * Every field carrying Bind is filled by the ViewBinder when the fragment binds and is set
     * back to null in onDestroyView. Code that runs after that point must not rely on them.
     */
    @Bind(R.id.icon_home_recyclerView)
    RecyclerView iconHomeRecyclerView;
    @Bind(R.id.iv_dz_imgone)
    ImageView ivDzImgOne;
    @Bind(R.id.loopviewpager)
    ViewPager viewPager;
    @Bind(R.id.group)
    RadioGroup group;
    @Bind(R.id.ll_luanbo)
    LinearLayout llLuanbo;
    @Bind(R.id.iv_gz)
    ImageView ivGz;
    @Bind(R.id.ll_gz)
    LinearLayout llGz;
    @Bind(R.id.img_home_top)
    ImageView imgHomeTop;
    @Bind(R.id.iv_top_left)
    ImageView ivTopLeft;
    @Bind(R.id.one_recyclerView)
    RecyclerView oneRecyclerView;
    @Bind(R.id.iv_top_you)
    ImageView ivTopYou;
    @Bind(R.id.ll_home_top)
    LinearLayout llHomeTop;
    @Bind(R.id.fl_top)
    FrameLayout flTop;
    @Bind(R.id.img_home_sj)
    ImageView imgHomeSj;
    @Bind(R.id.iv_sj_left)
    ImageView ivSjLeft;
    @Bind(R.id.two_recyclerView)
    RecyclerView twoRecyclerView;
    @Bind(R.id.iv_sj_you)
    ImageView ivSjYou;
    @Bind(R.id.fl_sj)
    FrameLayout flSj;
    @Bind(R.id.iv_dz_img_two)
    ImageView ivDzImgTwo;
    @Bind(R.id.rl_img_two)
    RelativeLayout rlImgTwo;
    @Bind(R.id.img_home_ysbl)
    ImageView imgHomeYsbl;
    @Bind(R.id.iv_ysbl_left)
    ImageView ivYsblLeft;
    @Bind(R.id.three_recyclerView)
    RecyclerView threeRecyclerView;
    @Bind(R.id.iv_ysbl_you)
    ImageView ivYsblYou;
    @Bind(R.id.fl_ysbl)
    FrameLayout flYsbl;
    @Bind(R.id.img_home_pp)
    ImageView imgHomePp;
    @Bind(R.id.iv_pp_left)
    ImageView ivPpLeft;
    @Bind(R.id.four_recyclerView)
    RecyclerView fourRecyclerView;
    @Bind(R.id.iv_pp_you)
    ImageView ivPpYou;
    @Bind(R.id.fl_pp)
    FrameLayout flPp;
    @Bind(R.id.img_home_qcdcl)
    ImageView imgHomeQcdcl;
    @Bind(R.id.qcdxd_recyclerView)
    RecyclerView qcdxdRecyclerView;
    @Bind(R.id.fl_qcdcl)
    FrameLayout flQcdcl;
    @Bind(R.id.img_home_nknxh)
    ImageView imgHomeNknxh;
    @Bind(R.id.iv_nknxh_left)
    ImageView ivNknxhLeft;
    @Bind(R.id.six_recyclerView)
    RecyclerView sixRecyclerView;
    @Bind(R.id.iv_nknxh_you)
    ImageView ivNknxhYou;
    @Bind(R.id.fl_nknxh)
    FrameLayout flNknxh;
    @Bind(R.id.img_home_bhgg)
    ImageView imgHomeBhgg;
    @Bind(R.id.iv_bhgg_logo)
    ImageView ivBhggLogo;
    @Bind(R.id.tv_bhgg_text)
    TextView tvBhggText;
    @Bind(R.id.iv_bhgg_left)
    ImageView ivBhggLeft;
    @Bind(R.id.seven_recyclerView)
    RecyclerView sevenRecyclerView;
    @Bind(R.id.iv_bhgg_you)
    ImageView ivBhggYou;
    @Bind(R.id.fl_bhgg)
    FrameLayout flBhgg;
    @Bind(R.id.img_home_xxgg)
    ImageView imgHomeXxgg;
    @Bind(R.id.iv_xxgg_logo)
    ImageView ivXxggLogo;
    @Bind(R.id.tv_xxgg_text)
    TextView tvXxggText;
    @Bind(R.id.iv_xxgg_left)
    ImageView ivXxggLeft;
    @Bind(R.id.eight_recyclerView)
    RecyclerView eightRecyclerView;
    @Bind(R.id.iv_xxgg_you)
    ImageView ivXxggYou;
    @Bind(R.id.fl_xxgg)
    FrameLayout flXxgg;
    /**
     * Its scroll callbacks drive the hide and show animation of the host activity's navigation tab
     * in initOper.
     */
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    /**
     * Each of the six clickable text views below holds its section id as a tag, set when home data
     * loads. onViewClicked reads that tag when opening the more screen.
     */
    @Bind(R.id.tv_top_gd)
    TextView tvTopGd;
    @Bind(R.id.tv_sj_gd)
    TextView tvSjGd;
    @Bind(R.id.tv_ysbl_gd)
    TextView tvYsblGd;
    @Bind(R.id.tv_pp_gd)
    TextView tvPpGd;
    @Bind(R.id.tv_qcdcl_gd)
    TextView tvQcdclGd;
    @Bind(R.id.tv_nknxh_gd)
    TextView tvNknxhGd;

    /**
     * Operation type values matched by showType. A type other than these four selects no case, so
     * nothing happens.
     */
    private static final String NONE = "none";
    private static final String GOODS_SN = "goods-sn";//商品id
    private static final String GOODS_CAT = "goods-cat";//分类
    private static final String LINK = "link";//链接

    /**
     * Set in initData. It stays null until then, yet it is used by showType, showActivity, the
     * show helpers, setHd and the adapters' image loading.
     */
    private HomeActivity activity;

    /**
     * The managers are kept as fields because setjT's arrow buttons scroll through them. Each one
     * exists only after its initSet call has run.
     */
    LinearLayoutManager ysbllayoutManager, nknxhlayoutManager, bhgglayoutManager, xxgglayoutManager, sjlayoutManager, onelayoutManager, pplayoutManager;
    GridLayoutManager qcdclGridLayoutManager, iconHomeGridLayoutManager;
    BaseQuickAdapter oneAdapter, sjAdapter, ysblAdapter, nknxhAdapter, bhggAdapter, xxggAdapter, ppAdapter, qcdclAdapter, iconHomeAdapter;
    private int[] imageIds = new int[]{
            R.drawable.banner2,
            R.drawable.banner3,
            R.drawable.banner4,
            R.drawable.banner5,
            R.drawable.banner3,
            R.drawable.banner4,
            R.drawable.banner4,
    };

    /**
     * imagePath and focusList are filled together, so index i in both refers to the same banner.
     * The touch handler reads the action from focusList using the index of the image on screen.
     */
    private List<String> imagePath = new ArrayList<>();
    private List<HeaderEntity.DataBean.FocusListBean> focusList = new ArrayList<>();
    /**
     * Holds the ImageViews the pager currently has instantiated. Entries are added in
     * instantiateItem and removed in destroyItem.
     */
    private List<ImageView> mList;//轮播数据
    PagerAdapter pagerAdapter;
    /**
     * Checked by the timer task before each advance. The touch listener sets it to false while a
     * finger is down on the carousel.
     */
    private boolean isContinue = true;
    /**
     * One timer per fragment instance, cancelled in onDestroy. A cancelled Timer cannot schedule
     * further tasks.
     */
    private Timer timer = new Timer();
    /**
     * Static, so that the static MyHandler can increment it. It holds the pager position most
     * recently selected, and auto-advance moves to index + 1.
     */
    private static int index = 0;
    /**
     * Static index of the dot that setCurrentDot last disabled; a disabled dot is the one shown as
     * current. onDestroy resets it to 0.
     */
    private static int preIndex = 0;
    /**
     * Whether the navigation tab is currently shown. It stops the scroll listener from restarting
     * the same animation on every scroll event.
     */
    private boolean isShow = true;
    /**
     * Paging touch slop in pixels, read in initView. The banner touch listener uses it to tell a
     * tap from a swipe.
     */
    private static int mTouchSlop;
    /**
     * The item click handlers in initData index these lists by adapter position. That matches what
     * is displayed only while each adapter keeps the same list object it was given in initView as
     * its data.
     */
    ArrayList<HeaderEntity.DataBean.MenuListBean> iconHomeList = new ArrayList<>();
    List<HomeEntity.DataBean.GoodsListBean> GoodsTopList = new ArrayList<>();
    List<HomeEntity.DataBean.GoodsListBean> GoodsSjList = new ArrayList<>();
    List<HomeEntity.DataBean.GoodsListBean> GoodsYsblList = new ArrayList<>();
    List<HomeEntity.DataBean.BrandListBean> brandList = new ArrayList<>();
    List<HomeEntity.DataBean.GoodsListBean> GoodsQcdclList = new ArrayList<>();
    List<HomeEntity.DataBean.GoodsListBean> GoodsNknxhList = new ArrayList<>();
    List<HomeEntity.DataBean.GoodsListBean> GoodsBhggList = new ArrayList<>();
    List<HomeEntity.DataBean.GoodsListBean> GoodsXxggList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        // Unbinding after super clears every Bind field. The carousel timer keeps running until
        // onDestroy, and MyHandler still holds its own pager reference.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent. The fragment base class decides where the returned view is
        // attached.
        view = inflater.inflate(R.layout.home_frag_new, null);
        return view;
    }

    @Override
    protected void initView() {
        // When the language string is neither empty nor "HK", five of the section labels get blue
        // text; otherwise the same five get the bg_home_gd background. tvPpGd is in neither
        // branch, so it keeps its layout styling.
        if (!"".equals(getString(R.string.language)) && !"HK".equals(getString(R.string.language))) {
            tvTopGd.setTextColor(getContext().getResources().getColor(R.color.Blue));
            tvSjGd.setTextColor(getContext().getResources().getColor(R.color.Blue));
            tvYsblGd.setTextColor(getContext().getResources().getColor(R.color.Blue));
            tvQcdclGd.setTextColor(getContext().getResources().getColor(R.color.Blue));
            tvNknxhGd.setTextColor(getContext().getResources().getColor(R.color.Blue));
        } else {
            tvTopGd.setBackgroundResource(R.drawable.bg_home_gd);
            tvSjGd.setBackgroundResource(R.drawable.bg_home_gd);
            tvYsblGd.setBackgroundResource(R.drawable.bg_home_gd);
            tvQcdclGd.setBackgroundResource(R.drawable.bg_home_gd);
            tvNknxhGd.setBackgroundResource(R.drawable.bg_home_gd);
        }
        // Read once here so that the banner touch listener can compare finger movement against it.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        // Each initSet call must come before the setjT call for the same row, because setjT
        // receives the manager field's value at that moment. For example, onelayoutManager is null
        // until initSetGoodsData with type 1 assigns it.
        iconHomeAdapter = initSetIconData(iconHomeRecyclerView, iconHomeList);

        oneAdapter = initSetGoodsData(oneRecyclerView, GoodsTopList, R.layout.item_one_home, 1);
        setjT(oneRecyclerView, ivTopLeft, ivTopYou, onelayoutManager);
        sjAdapter = initSetGoodsData(twoRecyclerView, GoodsSjList, R.layout.item_one_home, 2);
        setjT(twoRecyclerView, ivSjLeft, ivSjYou, sjlayoutManager);
        ysblAdapter = initSetGoodsData(threeRecyclerView, GoodsYsblList, R.layout.item_one_home, 3);
        setjT(threeRecyclerView, ivYsblLeft, ivYsblYou, ysbllayoutManager);

        ppAdapter = initSetBrandData(fourRecyclerView, brandList);
        setjT(fourRecyclerView, ivPpLeft, ivPpYou, pplayoutManager);

        // The qcdxd row is a three-column grid with no arrow buttons, so setjT is not called for
        // it.
        qcdclAdapter = initSetGoodsData(qcdxdRecyclerView, GoodsQcdclList, R.layout.item_qcdxd_home, 4);
        nknxhAdapter = initSetGoodsData(sixRecyclerView, GoodsNknxhList, R.layout.item_one_home, 5);
        setjT(sixRecyclerView, ivNknxhLeft, ivNknxhYou, nknxhlayoutManager);

        bhggAdapter = initSetGoodsData(sevenRecyclerView, GoodsBhggList, R.layout.item_one_home, 6);
        setjT(sevenRecyclerView, ivBhggLeft, ivBhggYou, bhgglayoutManager);

        xxggAdapter = initSetGoodsData(eightRecyclerView, GoodsXxggList, R.layout.item_one_home, 7);
        setjT(eightRecyclerView, ivXxggLeft, ivXxggYou, xxgglayoutManager);
    }

    @OnClick({R.id.iv_dz_imgone, R.id.ll_gz, R.id.rl_img_two, R.id.tv_nknxh_gd, R.id.tv_pp_gd, R.id.tv_qcdcl_gd, R.id.tv_sj_gd, R.id.tv_top_gd, R.id.tv_ysbl_gd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dz_imgone:
                HeaderEntity.DataBean.AdvListBean advListBean = (HeaderEntity.DataBean.AdvListBean) ivDzImgOne.getTag();
                showType(advListBean.getOperation_type(), advListBean.getOperation_param());
                break;
            case R.id.ll_gz:
                HeaderEntity.DataBean.AdvListBean advListBean2 = (HeaderEntity.DataBean.AdvListBean) llGz.getTag();
                showType(advListBean2.getOperation_type(), advListBean2.getOperation_param());
                break;
            case R.id.rl_img_two:
                HomeEntity.DataBean dataBean = (HomeEntity.DataBean) rlImgTwo.getTag();
                showType(dataBean.getAd_type(), dataBean.getAd_param());
                break;
            case R.id.tv_nknxh_gd:
                // Only tv_pp_gd passes "Brands"; every other label opens the more screen with type
                // "Goods".
                showActivity(tvNknxhGd.getTag().toString(), "Goods");
                break;
            case R.id.tv_pp_gd:
                showActivity(tvPpGd.getTag().toString(), "Brands");
                break;
            case R.id.tv_qcdcl_gd:
                showActivity(tvQcdclGd.getTag().toString(), "Goods");
                break;
            case R.id.tv_sj_gd:
                showActivity(tvSjGd.getTag().toString(), "Goods");
                break;
            case R.id.tv_top_gd:
                showActivity(tvTopGd.getTag().toString(), "Goods");
                break;
            case R.id.tv_ysbl_gd:
                showActivity(tvYsblGd.getTag().toString(), "Goods");
                break;
        }
    }

    void showType(String type, String operationParam) {
        // A String switch throws NullPointerException when type is null. For GOODS_CAT the
        // parameter must be a decimal integer, because Integer.valueOf throws
        // NumberFormatException on anything else, for example "12a".
        switch (type) {
            case NONE:
                break;
            case GOODS_SN://商品
                showGoods(operationParam);
                break;
            case GOODS_CAT:
                showList(Integer.valueOf(operationParam));
                break;
            case LINK:
                Intent intent = new Intent(activity, WebviewActivity.class);
                intent.putExtra("home_url", operationParam);
                startActivity(intent);
                break;
        }
    }

    void showActivity(String id, String type) {
        // Hands the section id and the kind of list to the more screen as intent extras.
        Intent intent = new Intent(activity, GoodsOrBrandMoreActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void setjT(RecyclerView recyclerView, ImageView left, ImageView you, LinearLayoutManager linearLayoutManager) {
        // The arrows only change drawable after a scroll event, so before the first scroll they
        // show whatever the layout set. setOnScrollListener keeps a single listener, so calling
        // setjT again on the same list replaces this one.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollHorizontally(-1) is true when there is content before the visible area,
                // which darkens the left arrow (icon_left_hei). At the start of the row it turns
                // grey (icon_left_hui). The check with +1 does the same for the other arrow at the
                // end of the row.
                if (recyclerView.canScrollHorizontally(-1)) {
                    left.setBackgroundResource(R.drawable.icon_left_hei);
                } else {
                    left.setBackgroundResource(R.drawable.icon_left_hui);
                }
                if (recyclerView.canScrollHorizontally(1)) {
                    you.setBackgroundResource(R.drawable.icon_you_hei);
                } else {
                    you.setBackgroundResource(R.drawable.icon_you_hui);
                }
            }
        });
        // The left arrow passes 1 to setHd to step back; the other arrow passes 2 to step forward.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHd(linearLayoutManager, 1);
            }
        });
        you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHd(linearLayoutManager, 2);
            }
        });
    }


    /**
     * Moves three positions from the first visible item and clamps the result to the range 0 to
     * itemCount. For example, first visible 5 with i = 1 gives 2; first visible 1 gives -2, which
     * is clamped to 0; with 8 items, first visible 6 and i = 2 gives 9, which is clamped to 8. An
     * empty list reports -1, which becomes 2 and is then clamped to 0.
     */
    public void setHd(LinearLayoutManager manager, int i) {
        int lastItemPosition = manager.findFirstVisibleItemPosition();
        if (1 == i) {
            lastItemPosition = lastItemPosition - 3;
        } else {
            lastItemPosition = lastItemPosition + 3;
        }
        if (lastItemPosition < 0) {
            lastItemPosition = 0;
        }
        if (lastItemPosition > manager.getItemCount()) {
            lastItemPosition = manager.getItemCount();
        }
        // The scroll itself is carried out by the TopSmoothScroller helper, moving toward the
        // computed position.
        LinearSmoothScroller smoothScroller = new TopSmoothScroller(activity);
        smoothScroller.setTargetPosition(lastItemPosition);
        manager.startSmoothScroll(smoothScroller);
    }

    @Override
    protected void initData() {
        // The cast fails with ClassCastException if the fragment is hosted by anything other than
        // HomeActivity.
        activity = (HomeActivity) getActivity();

        // Each item listener reads the bean at the tapped position from the list that backs that
        // row. Icons are routed by their url, goods by goods id and brands by brand id.
        iconHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeaderEntity.DataBean.MenuListBean menuListBean = iconHomeList.get(position);
                showHomeHeader(menuListBean.getUrl());
            }
        });

        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsTopList.get(position).getGoods_id());
            }
        });

        sjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsSjList.get(position).getGoods_id());
            }
        });

        ysblAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsYsblList.get(position).getGoods_id());
            }
        });

        ppAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showBrand(brandList.get(position).getBrand_id());
            }
        });

        qcdclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsQcdclList.get(position).getGoods_id());
            }
        });

        nknxhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsNknxhList.get(position).getGoods_id());
            }
        });

        bhggAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsBhggList.get(position).getGoods_id());
            }
        });

        xxggAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoods(GoodsXxggList.get(position).getGoods_id());
            }
        });

        // A plain click listener on the pager. Taps on a banner page are instead detected and
        // routed by onTouchListener.
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastS("12");
            }
        });
    }

    //header 标签 处理
    private void showHomeHeader(String url) {
        // Branches are tested in order with contains, so the first match wins. A url holding both
        // "goods" and "cat" takes the category branch, and one with "my-collect" and "goods" opens
        // favourites, not a product. Any url that matches nothing opens in the web view.
        if (TextUtils.isEmpty(url))
            return;
        if (url.contains("keyword")) {
            // Appending "javashop" gives the lazy pattern an end marker, so everything after
            // "keyword=" up to the end of the url is captured. For example, "...?keyword=tea"
            // yields "tea", which is stored under "find_data" for the goods list.
            String key = RgexUtils.getSubUtilSimple(url + "javashop", "keyword=(.*?)javashop");
            Application.put("find_data", key);
            startActivity(GoodsListActivity.class);

        } else if (url.contains("exchange")) {//兑换中心
            startActivity(PointMallActivity.class);
        } else if (url.contains("cat")) {  //商品分类
            String str = url + "javashop";
            // The same end-marker trick captures everything after "cat=". For "...cat=12", "12"
            // goes to showList. An empty capture is skipped, and non-numeric text makes
            // Integer.valueOf throw.
            String cat = RgexUtils.getSubUtilSimple(str, "cat=(.*?)javashop");
            if (!TextUtils.isEmpty(cat))
                showList(Integer.valueOf(RgexUtils.getSubUtilSimple(str, "cat=(.*?)javashop")));
        } else if (url.contains("my-collect")) {//收藏
            // Screens for a member follow the same gate: with no logged-in member, show a toast,
            // open the login screen and stop.
            if (Application.userMember == null) {
                toastL(getString(R.string.string_qdlhcz));
                startActivity(LoginActivity.class);
                return;
            }
            // Within favourites, a url that also contains "goods" opens the goods tab; everything
            // else opens the store tab.
            if (url.contains("goods")) {
                Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                intent.putExtra("type", "goods");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                intent.putExtra("type", "store");
                startActivity(intent);
            }
        } else if (url.contains("goods")) {//判断是不是商品链接
            // The dot in the pattern is unescaped, so it matches any character. "goods-123.html"
            // captures "123", which showGoods then parses as an int.
            if (!TextUtils.isEmpty(RgexUtils.getSubUtilSimple(url, "goods-(.*?).html"))) {
                showGoods(RgexUtils.getSubUtilSimple(url, "goods-(.*?).html"));
            }
        } else if (url.contains("comment")) {//评价中心
            if (Application.userMember == null) {
                toastL(getString(R.string.string_qdlhcz));
                startActivity(LoginActivity.class);
                return;
            }
            // The list title and status filter reach the order screen through the Application
            // store, not through the intent.
            Application.put("order_title", "评价中心");
            Application.put("order_status", "wait_comment");
            startActivity(MyOrderActivity.class);
        } else if (url.contains("my-bonus")) {//优惠券
            if (Application.userMember == null) {
                toastL(getString(R.string.string_qdlhcz));
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(BounsActivity.class);
        } else if (url.contains("order-list")) {//我的订单
            myorder();
        } else if (url.contains("store-list")) {//门店列表
            startActivity(SreachStoreActivity.class);
        } else if (url.contains("group-buy") || url.contains("collage/collage")) {// 拼团
            startActivity(GroupBookingActivity.class);
        } else if (url.contains("seckill")) {//秒杀
            startActivity(SecKillActicity.class);
        } else if (url.contains("menu=store&store_id=7")) {//会员店
            String id = url.substring(url.lastIndexOf("=") + 1).trim();
            gotoMyh(!TextUtils.isEmpty(id) ? Integer.valueOf(id) : 0);
        } else if (url.contains("my-wallet")) {
            if (Application.userMember == null) {
                toastS("请登录后操作");
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(MyCoffersActivity.class);
        } else if (url.contains("my-demands")) {//我的求购
            if (Application.userMember == null) {
                toastS(getString(R.string.string_qdlhcz));
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(MyAsktobuyActivity.class);
        } else {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("home_url", url);
                startActivity(intent);
            }
        }
    }

    //商品数据填充适配器
    private BaseQuickAdapter initSetGoodsData(RecyclerView recyclerView, final List<HomeEntity.DataBean.GoodsListBean> list, int layout, int type) {
        // type chooses which manager field is created. Types 1 to 3 and 5 to 7 give horizontal
        // lists, and 4 gives the three-column grid with nested scrolling off so it lays out inside
        // the outer scroll view. Any other value leaves the RecyclerView without a layout manager.
        switch (type) {
            case 1:
                onelayoutManager = new LinearLayoutManager(getContext());
                onelayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(onelayoutManager);
                break;
            case 2:
                sjlayoutManager = new LinearLayoutManager(getContext());
                sjlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(sjlayoutManager);
                break;
            case 3:
                ysbllayoutManager = new LinearLayoutManager(getContext());
                ysbllayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(ysbllayoutManager);
                break;
            case 4:
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                qcdclGridLayoutManager = new GridLayoutManager(getContext(), 3);
                qcdxdRecyclerView.setLayoutManager(qcdclGridLayoutManager);
                break;
            case 5:
                nknxhlayoutManager = new LinearLayoutManager(getContext());
                nknxhlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(nknxhlayoutManager);
                break;
            case 6:
                bhgglayoutManager = new LinearLayoutManager(getContext());
                bhgglayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(bhgglayoutManager);
                break;
            case 7:
                xxgglayoutManager = new LinearLayoutManager(getContext());
                xxgglayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(xxgglayoutManager);
                break;
        }
        // Fills one goods card. The market price appears struck through after "HK", followed by
        // the HKD and RMB prices and the capacity when present. The title is "brand -name"; for
        // example, brand "A" and name "B" give "A -B", and with no brand only the name is shown.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<HomeEntity.DataBean.GoodsListBean, MyBaseViewHolder>(layout, list) {
            @Override
            protected void convert(MyBaseViewHolder helper, HomeEntity.DataBean.GoodsListBean item) {
                AndroidUtils.setImageForError(activity, (ImageView) helper.getView(R.id.goods_image), item.getThumbnail());
                TextView tvJg = helper.getView(R.id.tv_jg);
                tvJg.setText("HK" + item.getMktprice());
                // Sets the struck-through style on the text view's paint so the market price reads
                // as the old price.
                tvJg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_hk_jg, "HK $" + item.getPrice_hkd());
                helper.setText(R.id.tv_rmb_jg, "￥" + item.getPrice());
                TextView tvZl = helper.getView(R.id.tv_zl);
                if (!TextUtils.isEmpty(item.getGoods_capacity())) {
                    tvZl.setText(item.getGoods_capacity());
                }
                helper.setText(R.id.tv_ppm, (TextUtils.isEmpty(item.getBrand_name()) ? "" : item.getBrand_name() + " -") + item.getGoods_name());
                helper.setText(R.id.tv_dpmc, item.getStore_name());
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        return baseQuickAdapter;
    }

    //品牌数据填充适配器
    private BaseQuickAdapter initSetBrandData(RecyclerView recyclerView, final List<HomeEntity.DataBean.BrandListBean> list) {
        // Brand row: a horizontal list whose cards show only the brand logo. Its manager is kept
        // in pplayoutManager for the arrow buttons.
        pplayoutManager = new LinearLayoutManager(getContext());
        pplayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(pplayoutManager);
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<HomeEntity.DataBean.BrandListBean, MyBaseViewHolder>(R.layout.item_four_home, list) {
            @Override
            protected void convert(MyBaseViewHolder helper, HomeEntity.DataBean.BrandListBean item) {
                AndroidUtils.setImageForError(activity, (ImageView) helper.getView(R.id.fruit_image), item.getLogo());
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        return baseQuickAdapter;
    }

    //首页图标适配器
    private BaseQuickAdapter initSetIconData(RecyclerView recyclerView, final List<HeaderEntity.DataBean.MenuListBean> list) {
        // Icons are laid out five per row, each showing its image and name. The list passed in is
        // iconHomeList, which the header load refills.
        iconHomeGridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(iconHomeGridLayoutManager);
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<HeaderEntity.DataBean.MenuListBean, MyBaseViewHolder>(R.layout.item_home_icon, list) {
            @Override
            protected void convert(MyBaseViewHolder helper, HeaderEntity.DataBean.MenuListBean item) {
                AndroidUtils.setImageForError(activity, (ImageView) helper.getView(R.id.img_icon), item.getImage_path());
                helper.setText(R.id.txt_icon, item.getName());
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
        return baseQuickAdapter;
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        // touchFlag stays 0 while the gesture still counts as a tap and becomes -1 once it counts
        // as a swipe. x and y hold where the finger went down.
        int touchFlag = 0;
        float x = 0;
        float y = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Pauses auto-advance as soon as the finger lands, so the timer does not move
                    // the page under the user.
                    isContinue = false;
                    touchFlag = 0;
                    x = event.getX();
                    y = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isContinue = false;
                    float dx = Math.abs(event.getX() - x);
                    float dy = Math.abs(event.getY() - y);
                    // A move still counts as a tap only while horizontal travel is under the slop
                    // and at least as large as vertical travel. With a slop of 16, dx 5 and dy 2
                    // stay a tap, while dx 5 and dy 8 or dx 20 mark a swipe.
                    if (dx < mTouchSlop && dx >= dy) {
                        touchFlag = 0;
                    } else {
                        touchFlag = -1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchFlag == 0) {
                        // Maps the looping pager position back to a banner. With 3 images, item
                        // 301 gives 1, so focusList entry 1 supplies the action passed to
                        // showType.
                        int index = viewPager.getCurrentItem() % (imagePath.size());
                        showType(focusList.get(index).getOperation_type(), focusList.get(index).getOperation_param());
                    }
                    isContinue = true;
                    break;
                // Auto-advance resumes on ACTION_UP above and on any other action, such as
                // ACTION_CANCEL.
                default:
                    isContinue = true;
                    break;
            }
            // Returning false lets the pager consume the same events, so swiping still works
            // alongside tap detection.
            return false;
        }
    };


    /**
     * Called from initLunBo only after the pager has its adapter and mHandler exists.
     */
    public void addListener() {
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setOnTouchListener(onTouchListener);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Writing the selected position into the shared index makes auto-advance continue from
            // a page the user swiped to. The dot shown is that position modulo the number of
            // images.
            index = position;
            setCurrentDot(index % imagePath.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 开启循环切换
     */
    public void startSwitch() {
        // The first run comes after 3000 ms, then one every 3500 ms, all on the timer's background
        // thread. The task only posts message 1 to mHandler, so the page change happens on the
        // handler's thread, and it posts nothing while isContinue is false.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isContinue) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 3000, 3500);
    }

    /**
     * 设置RadioGroup
     */
    private void initRadioButton(int count) {
        // Adds one dot per banner and disables dot 0, which marks it as current; setCurrentDot
        // treats the disabled dot as the selected one.
        for (int i = 0; i < count; i++) {
            ImageView bt = new ImageView(getContext());
            bt.setImageResource(R.drawable.dot);
            bt.setPadding(5, 0, 0, 0);
            group.addView(bt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            group.getChildAt(0).setEnabled(false);
        }
    }

    //选中底部小圆点
    private void setCurrentDot(int position) {
        // Disables the new dot, re-enables the previous one and remembers the new index. For
        // example, with preIndex 0 and position 1, dot 1 becomes disabled, dot 0 enabled, and
        // preIndex becomes 1. Missing children are skipped, which covers calls made before the
        // dots exist.
        if (group.getChildAt(position) != null) {
            group.getChildAt(position).setEnabled(false);
        }
        if (group.getChildAt(preIndex) != null) {
            group.getChildAt(preIndex).setEnabled(true);
            preIndex = position;
        }
    }

    /**
     * Created in initLunBo, before startSwitch schedules the task that posts to it.
     */
    private MyHandler mHandler;

    /**
     * Static so it holds no reference to the fragment. It keeps the context only weakly and the
     * pager directly. Every message advances the shared index by one and shows that page, and
     * skips the advance once the context has been collected.
     */
    public static class MyHandler extends Handler {

        private ViewPager viewPager;
        private WeakReference<Context> weakReference;

        public MyHandler(Context context, ViewPager viewPager) {
            weakReference = new WeakReference<Context>(context);
            this.viewPager = viewPager;
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = weakReference.get();
            if (context != null) {
                index++;
                // Setting the page fires onPageSelected, which writes the same value back into
                // index and moves the dot.
                viewPager.setCurrentItem(index);
            }
            super.handleMessage(msg);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the auto-advance task. preIndex is static, so it is reset here so that the next
        // instance starts its dot tracking at 0.
        if (timer != null) {
            preIndex = 0;
            timer.cancel();
        }
    }

    @Override
    protected void initOper() {
        // The lookup goes through activity, which initData sets, and the listener keeps tabLayout
        // for the rest of the view's life.
        initRefreshLayout();
        LinearLayout tabLayout = (LinearLayout) activity.findViewById(R.id.navigation_tab);
        scrollView.setOnScrollChangeListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrolledToBottom() {
            }

            @Override
            public void onScrolledToTop() {
            }

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldL, int oldT) {
                // Every scroll position is posted as a sticky event, so a subscriber that
                // registers later still receives the latest offset.
                EventBus.getDefault().postSticky(new GoodsDetailTabEvent(t));
                // A positive delta hides the tab, a delta below -10 shows it, and deltas from -10
                // to 0 are ignored. For example, 490 to 500 hides it, 500 to 495 does nothing, and
                // 500 to 485 shows it again.
                int scrollY = t - oldT;
                boolean up;
                if (scrollY > 0) {
                    up = true;
                } else if (scrollY < -10) {
                    up = false;
                } else {
                    return;
                }
                if (up && isShow) {
                    isShow = false;
                    // Moves the tab below its own bottom edge by its height plus 100 px, so it is
                    // fully off screen. isShow makes sure each animation starts only once per
                    // direction change.
                    tabLayout.animate().translationY(tabLayout.getHeight() + 100);

                } else if (!up && !isShow) {
                    isShow = true;
                    tabLayout.animate().translationY(0);

                }
            }

        });
    }

    /**
     * 展示列表/轮播
     */
    private void initRefreshLayout() {
        // Sends two independent requests, the header (menu, banners, ads) and the sections. Either
        // may finish first, and each callback only touches its own views.
        DataUtils.getHomeHeaderData(new DataUtils.Get<HeaderEntity>() {
            @Override
            public void Errors(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void Success(HeaderEntity data) {
                // The icon adapter holds iconHomeList itself, so clearing it and then appending
                // gives the grid the fresh menu items.
                iconHomeList.clear();
                iconHomeAdapter.addData(data.getData().getMenuList());
                /*获取轮播图*/
                if (data.getData().getFocusList().size() != 0) {
                    llLuanbo.setVisibility(View.VISIBLE);
                    for (HeaderEntity.DataBean.FocusListBean focusListBean : data.getData().getFocusList()) {
                        /*词条*/
                        focusList.add(focusListBean);
                        /*图片*/
                        imagePath.add(focusListBean.getPic_url());
                    }
                    initLunBo();
                }

                // The first ad fills ivDzImgOne only when it has a picture url. The second fills
                // llGz whenever it exists. Both store the ad as the view's tag for onViewClicked.
                if (data.getData().getAdvList().size() > 0) {
                    HeaderEntity.DataBean.AdvListBean advListBean = data.getData().getAdvList().get(0);
                    if (!TextUtils.isEmpty(advListBean.getPic_url())) {
                        ivDzImgOne.setVisibility(View.VISIBLE);
                        ivDzImgOne.setTag(advListBean);
                        AndroidUtils.setImageForError(getContext(), ivDzImgOne, advListBean.getPic_url());
                    }
                }
                if (data.getData().getAdvList().size() > 1) {
                    llGz.setVisibility(View.VISIBLE);
                    llGz.setTag(data.getData().getAdvList().get(1));
                    AndroidUtils.setImageForError(getContext(), ivGz, data.getData().getAdvList().get(1).getPic_url());
                }
            }
        });

        DataUtils.getHomeData(new DataUtils.Get<HomeEntity>() {
            @Override
            public void Errors(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void Success(HomeEntity data) {
                List<HomeEntity.DataBean> dataBeanList = data.getData();
                // Dispatches each section by its type. Type 1 fills the first empty row among top,
                // sj, ysbl and nknxh in that order, so three type-1 sections land in top, sj and
                // ysbl, and a fifth is dropped. Type 2 fills the brand row, 3 the grid, 4 the
                // second ad, and 5 the bhgg then xxgg store rows; other types are ignored.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    switch (dataBeanList.get(i).getType()) {
                        case 1:
                            if (oneAdapter.getItemCount() == 0) {
                                flTop.setVisibility(View.VISIBLE);
                                tvTopGd.setTag(dataBeanList.get(i).getId());
                                setData(dataBeanList.get(i), oneAdapter, imgHomeTop, 1);
                            } else if (sjAdapter.getItemCount() == 0) {
                                flSj.setVisibility(View.VISIBLE);
                                tvSjGd.setTag(dataBeanList.get(i).getId());
                                setData(dataBeanList.get(i), sjAdapter, imgHomeSj, 1);
                            } else if (ysblAdapter.getItemCount() == 0) {
                                flYsbl.setVisibility(View.VISIBLE);
                                tvYsblGd.setTag(dataBeanList.get(i).getId());
                                setData(dataBeanList.get(i), ysblAdapter, imgHomeYsbl, 1);
                            } else if (nknxhAdapter.getItemCount() == 0) {
                                flNknxh.setVisibility(View.VISIBLE);
                                tvNknxhGd.setTag(dataBeanList.get(i).getId());
                                setData(dataBeanList.get(i), nknxhAdapter, imgHomeNknxh, 1);
                            }
                            break;
                        case 2:
                            flPp.setVisibility(View.VISIBLE);
                            tvPpGd.setTag(dataBeanList.get(i).getId());
                            setData(dataBeanList.get(i), ppAdapter, imgHomePp, 2);
                            break;
                        case 3:
                            flQcdcl.setVisibility(View.VISIBLE);
                            tvQcdclGd.setTag(dataBeanList.get(i).getId());
                            setData(dataBeanList.get(i), qcdclAdapter, imgHomeQcdcl, 1);
                            break;
                        case 4:
                            // The whole section DataBean becomes the tag, because onViewClicked
                            // reads its ad type and parameter from it.
                            rlImgTwo.setVisibility(View.VISIBLE);
                            rlImgTwo.setTag(dataBeanList.get(i));
                            setData(dataBeanList.get(i), null, ivDzImgTwo, 3);
                            break;
                        case 5:
                            if (bhggAdapter.getItemCount() == 0) {
                                flBhgg.setVisibility(View.VISIBLE);
                                HomeEntity.DataBean dataBean1 = dataBeanList.get(i);
                                // Store rows also show the section's store logo and name above the
                                // goods.
                                AndroidUtils.setImageForError(getContext(), ivBhggLogo, dataBean1.getStore_logo());
                                tvBhggText.setText(dataBean1.getStore_name());
                                setData(dataBean1, bhggAdapter, imgHomeBhgg, 1);
                            } else if (xxggAdapter.getItemCount() == 0) {
                                flXxgg.setVisibility(View.VISIBLE);
                                HomeEntity.DataBean dataBean1 = dataBeanList.get(i);
                                AndroidUtils.setImageForError(getContext(), ivXxggLogo, dataBean1.getStore_logo());
                                tvXxggText.setText(dataBean1.getStore_name());
                                setData(dataBean1, xxggAdapter, imgHomeXxgg, 1);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * The background image is always loaded into imageView. type 1 appends the goods list, type 2
     * the brand list, and any other type, such as 3 for the single ad, adds nothing, so the
     * adapter may be null only in that case.
     */
    public void setData(HomeEntity.DataBean dataBean, BaseQuickAdapter baseQuickAdapter, ImageView imageView, int type) {
        AndroidUtils.setImageForError(getContext(), imageView, dataBean.getBackgound());
        if (1 == type) {
            baseQuickAdapter.addData(dataBean.getGoods_list());
        }
        if (2 == type) {
            baseQuickAdapter.addData(dataBean.getBrand_list());
        }
    }

    private void initLunBo() {
        mList = new ArrayList<>();
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is Integer.MAX_VALUE, so the pager never reaches an end. Every
                // position is mapped onto a banner by taking it modulo the number of images.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE tells the pager that no existing page can be kept after a data
                // change, so every page is rebuilt.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 把imageView放到ViewGroup中
                position = position % imagePath.size();
                ImageView imageView = new ImageView(getContext());
                AndroidUtils.setImageForError(getContext(), imageView, imagePath.get(position));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(imageView);
                mList.add(imageView);
                return imageView;
            }

            // Pages leaving the pager are removed from the container and from mList.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mList.remove(object);
            }
        };
        // Order matters: the adapter and handler must exist before the listeners are added and the
        // first page is set. Starting at size × 100 (300 with 3 images) maps to image 0 and leaves
        // room to swipe back. If that selection fires onPageSelected, the dot group is still
        // empty, so nothing changes until initRadioButton marks dot 0.
        viewPager.setAdapter(pagerAdapter);
        mHandler = new MyHandler(getContext(), viewPager);
        addListener();
        viewPager.setCurrentItem(imagePath.size() * 100);
        initRadioButton(imagePath.size());
        startSwitch();
    }

    @JavascriptInterface
    public void myorder() {
        if (Application.userMember == null) {
            toastL(getString(R.string.string_qdlhcz));
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(MyOrderActivity.class);
    }

    public void showBrand(final String brandId) {
        // Runs on the UI thread so it can be called from any thread. The brand id is passed as a
        // string under "brand" in the Application store, not as an intent extra.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("brand", "" + brandId);
                startActivity(GoodsListActivity.class);
            }
        });
    }

    public void showGoods(final String goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // goodsId must be a decimal integer; Integer.valueOf throws NumberFormatException
                // inside this runnable otherwise.
                Application.put("goodsid", Integer.valueOf(goodsId));
                startActivity(GoodsNewDetailActivity.class);
            }
        });
    }

    @JavascriptInterface
    public void showList(final int cid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores the category id as a string together with a fixed title for the goods
                // list.
                Application.put("goodlist_data", new String[]{cid + "", "搜索到的商品"});
                startActivity(GoodsListActivity.class);
            }
        });
    }

    @Override
    public void destory() {

    }

    @JavascriptInterface
    private void gotoMyh(final int store_id) {
        // Uses getActivity() rather than the activity field and passes the store id under
        // "storeid" in the Application store.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("storeid", store_id);
                startActivity(HealthActivity.class);
            }
        });
    }
}
