/*
 * Health store home screen. initData reads the store ID first, then starts independent network
 * requests that fill the store header, a category grid, coupons, recommended goods, a banner
 * carousel with a separate ad image, and a category dialog. Taps on banners, the ad, categories
 * and coupons hand values to the next screen through Application.put before starting it. A Timer
 * advances the carousel every five seconds on the UI thread. An EventBus sticky event carries the
 * scroll offset that fades the title bar in. Registration happens in initView, and onDestroy
 * cancels the timer and unregisters.
 */
package com.bm.hongkongstore.activity;

import android.app.Dialog;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.HealthBonusAdapter;
import com.bm.hongkongstore.adapter.HealthGoodsAdapter;
import com.bm.hongkongstore.adapter.HealthSortAdapter;
import com.bm.hongkongstore.adapter.StoreSortAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.FavoriteUpdataEvent;
import com.bm.hongkongstore.event.HealthTabEvent;
import com.bm.hongkongstore.model.HealthBannerBean;
import com.bm.hongkongstore.model.HealthSortBean;
import com.bm.hongkongstore.model.HealthStoreGoodsBean;
import com.bm.hongkongstore.model.StoreBonus;
import com.bm.hongkongstore.model.StoreCategory;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyGridView;
import com.bm.hongkongstore.view.MyListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大健康首页
 */

public class HealthActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.store_find)
    LinearLayout storeFind;
    @Bind(R.id.store_logo)
    ImageView storeLogo;
    @Bind(R.id.store_name)
    TextView storeName;
    @Bind(R.id.store_comment)
    TextView storeComment;
    @Bind(R.id.store_unlove)
    LinearLayout storeUnlove;
    @Bind(R.id.store_love)
    LinearLayout storeLove;
    @Bind(R.id.store_love_number)
    TextView storeLoveNumber;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.store_sort_grid)
    MyGridView storeSortGrid;
    @Bind(R.id.ad_image)
    ImageView ad_image;
    @Bind(R.id.bonus_list)
    RecyclerView bonusList;
    @Bind(R.id.coupon_ll)
    LinearLayout couponLl;
    @Bind(R.id.store_goods_recommend)
    MyListView storeGoodsRecommend;
    @Bind(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @Bind(R.id.banner)
    RelativeLayout banner;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tab_layout)
    LinearLayout tabLayout;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.store_background)
    LinearLayout storeBackground;
    @Bind(R.id.ad_llll)
    LinearLayout ad_llll;
    @Bind(R.id.store_sort)
    ImageView store_sort;
    /**
     * 当前显示的是第几个
     */
    private int previousSelectedPosition = 0;
    /**
     * 自动轮播条目
     */
    boolean isRunning = false;
    /**
     * Carousel timer. It is replaced whenever the banner is rebuilt and cancelled in onDestroy, so
     * at most one runs at a time.
     */
    private Timer timer;
    /**
     * Read from Application in initData before any request, because every store-scoped call and
     * the category dialog use it.
     */
    private int storeId; // 店铺id
    /**
     * Top-level store categories for the dialog, with a synthetic entry added at index 0. It stays
     * null until the first successful load, and that null also gates the fetch in initDialogSort.
     */
    private List<StoreCategory.DataBean> sortDialoglist; // 分类
    private StoreSortAdapter storeSortAdapter;
    /**
     * No-data text inside the category dialog, shown when the store returns no categories.
     */
    private TextView localTextView;
    /**
     * Created once in initDialogSort; the store_sort click toggles it, so that click relies on
     * initData having run.
     */
    private Dialog sortDialog;
    private List<HealthStoreGoodsBean.SortGoodsBean> sortGoodsBeanList; // 推荐
    private HealthBonusAdapter healthBonusAdapter; // 优惠券
    /**
     * Backs the category grid; the grid's item click reads the name and image by position from
     * this list.
     */
    private List<HealthSortBean.DataBean> healthSortList; // 营养品分类
    /**
     * Mirrors the server's favorited flag (1 means favorited) from the last store-info load.
     */
    private boolean isLove = false; // 收藏
    @Bind(R.id.ratingbar_ll)
    LinearLayout ratingbarLl;
    @Bind(R.id.love)
    RelativeLayout love;

    /**
     * Layout the base activity inflates for this screen.
     */
    @Override
    protected int getLay() {
        return R.layout.activity_health;
    }

    @Override
    protected void initOper() {
    }

    /**
     * Runs before initData, so the subscriber is registered before the title-bar scroll handler
     * can post events.
     */
    @Override
    protected void initView() {
        // Because setHealthTabEvent is a sticky subscriber, the most recent HealthTabEvent is
        // delivered at registration as well.
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = Application.SCREEN_WIDTH;
        // Keeps the banner at a 375:200 aspect ratio of the screen width; a width of 1080 gives
        // 1080*200/375 = 576.
        params.height = Application.SCREEN_WIDTH * 200 / 375;
        banner.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = ad_image.getLayoutParams();
        params1.width = Application.SCREEN_WIDTH;
        // Same idea for the ad image at 1112:198; a width of 1080 gives 213840/1112, truncated to
        // 192.
        params1.height = Application.SCREEN_WIDTH * 198 / 1112;
        ad_image.setLayoutParams(params1);
    }

    /**
     * Order matters only for storeId, which must be read before the loaders that use it. Each
     * loader fires its own request, and their callbacks can complete in any order.
     */
    @Override
    protected void initData() {
        // The stored value is cast straight to int, so a missing or non-integer entry fails here.
        storeId = (int) Application.get("storeid", true);
        initTitleBar(); // 标题栏
        initStoreInfo(); // 店铺信息
        initStoreSort(); // 店铺分类
        initBounslist(); // 优惠券
        initGoodsList(); // 推荐商品
        initViewpager(); // 广告
        initDialogSort(); // 分类
    }

    /**
     * 店铺信息
     */
    private void initStoreInfo() {
        // Each request that shows the loading indicator dismisses it in both its success and its
        // error callback.
        javashopLoadShow();
        DataUtils.getStoreInfo(storeId, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Success(final StoreDetil storeDetil) {
                javashopLoadDismiss();
                // A response without data leaves the header as laid out.
                if (storeDetil.getData() == null) return;
                Glide.with(HealthActivity.this).load(storeDetil.getData().getStore_logo()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.image_error).into(storeLogo);
                storeName.setText(storeDetil.getData().getStore_name());
                // The follower count sits between two string resources; the follow and unfollow
                // handlers later parse the number back out of this text.
                storeLoveNumber.setText(getString(R.string.string_fss) + storeDetil.getData().getStore_collect() + getString(R.string.string_r));
                ratingbar.setRating((float) storeDetil.getData().getStore_servicecredit());
                storeComment.setText(storeDetil.getData().getStore_servicecredit() + getString(R.string.string_fen));
                // Exactly one of storeLove and storeUnlove is made visible, matching the favorited
                // state.
                isLove = storeDetil.getData().getFavorited() == 1;
                if (isLove) {
                    storeLove.setVisibility(View.VISIBLE);
                    storeUnlove.setVisibility(View.GONE);
                } else {
                    storeLove.setVisibility(View.GONE);
                    storeUnlove.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
            }
        });
        // Tapping the not-followed view follows the store. It needs a logged-in member, otherwise
        // the user is sent to login.
        storeUnlove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                javashopLoadShow();
                DataUtils.collectStore(storeId, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart toCart) {
                        javashopLoadDismiss();
                        // Tells other screens that favorites changed.
                        EventBus.getDefault().post(new FavoriteUpdataEvent());
                        // The count is recovered from the label rather than a field: it takes the
                        // text after the first "数" and drops the last character. This relies on
                        // the number being the only text between those two points.
                        String label = storeLoveNumber.getText().toString().trim();
                        String countText = label.substring(label.indexOf("数") + 1, label.length() - 1);
                        // Adds one and floors the result at 1, so a parsed 5 shows 6.
                        int count = Integer.valueOf(countText) + 1 > 0 ? Integer.valueOf(countText) + 1 : 1;
                        storeLoveNumber.setText(getString(R.string.string_fss) + count + getString(R.string.string_r));
                        toastL(getString(R.string.string_gzcg));
                        storeUnlove.setVisibility(View.GONE);
                        storeLove.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                        javashopLoadDismiss();
                    }
                });

            }
        });
        // Mirror of the follow handler: unfollows, decrements the count, and swaps the two views
        // back.
        storeLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                javashopLoadShow();
                DataUtils.unCollectStore(storeId, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart toCart) {
                        javashopLoadDismiss();
                        EventBus.getDefault().post(new FavoriteUpdataEvent());
                        String label = storeLoveNumber.getText().toString().trim();
                        String countText = label.substring(label.indexOf("数") + 1, label.length() - 1);
                        // Subtracts one and floors the result at 0, so a parsed 0 stays 0 instead
                        // of going negative.
                        int count = Integer.valueOf(countText) - 1 > 0 ? Integer.valueOf(countText) - 1 : 0;
                        storeLoveNumber.setText(getString(R.string.string_fss) + count + getString(R.string.string_r));
                        toastL(getString(R.string.string_yqxgz));
                        storeUnlove.setVisibility(View.VISIBLE);
                        storeLove.setVisibility(View.GONE);

                    }

                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                        javashopLoadDismiss();
                    }
                });

            }
        });
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {
        // Scroll-change listeners exist only from API 23 on. There the bar starts transparent and
        // fades in on scroll, while older versions keep it fully opaque because no scroll events
        // will arrive.
        if (Build.VERSION.SDK_INT >= 23) {
            tabLayout.getBackground().setAlpha(0);
        } else {
            tabLayout.getBackground().setAlpha(255);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Posted as a sticky event. The subscriber below sets the alpha, and the last
                    // value is kept for late subscribers.
                    EventBus.getDefault().postSticky(new HealthTabEvent(false, scrollY));
                }
            });
        }
    }

    /**
     * Delivered on the main thread because it changes view state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setHealthTabEvent(HealthTabEvent healthTabEvent) {
        // Maps scrollY to alpha: a negative value gives 0, 0 to 180 passes through as is (scrollY
        // 90 gives alpha 90), and anything above 180 jumps to 255.
        if (healthTabEvent.getSy() < 0) {
            tabLayout.getBackground().setAlpha(0);
        } else {
            if (healthTabEvent.getSy() > 180) {
                tabLayout.getBackground().setAlpha(255);
            } else {
                tabLayout.getBackground().setAlpha(1 * healthTabEvent.getSy());
            }
        }
    }

    /**
     * 商品列表
     */
    private void initGoodsList() {
        // Recommended goods list, built once from the response.
        javashopLoadShow();
        DataUtils.getHealthMainGoods(new DataUtils.Get<HealthStoreGoodsBean>() {
            @Override
            public void Success(HealthStoreGoodsBean healthStoreGoodsBean) {
                javashopLoadDismiss();
                sortGoodsBeanList = healthStoreGoodsBean.getData();
                // A null data list leaves the list view without an adapter.
                if (sortGoodsBeanList != null) {
                    HealthGoodsAdapter healthGoodsAdapter = new HealthGoodsAdapter(HealthActivity.this, sortGoodsBeanList);
                    storeGoodsRecommend.setAdapter(healthGoodsAdapter);
                }
            }

            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
            }
        });
    }

    /**
     * Shared backing list for the coupon adapter, which is built on this instance and then
     * refreshed in place.
     */
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();

    /**
     * 优惠券
     */
    private void initBounslist() {
        // Cleared before the adapter is built, so the row starts empty until the request returns.
        bounsdata.clear();
        if (bonusList == null) {
            couponLl.setVisibility(View.GONE);
            return;
        }
        // Coupons scroll horizontally in a single row.
        bonusList.setLayoutManager(new LinearLayoutManager(HealthActivity.this, LinearLayout.HORIZONTAL, false));
        healthBonusAdapter = new HealthBonusAdapter(bounsdata, this, new HealthBonusAdapter.BonusListener() {
            @Override
            public void buyBonus(final StoreBonus.DataBean goodsbean, final View view) {
                // Claiming a coupon is per store and per coupon type; success and failure are both
                // reported only as a toast.
                DataUtils.buyStoreBonus(storeId, goodsbean.getType_id(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart bonusResul) {
                        toastL(bonusResul.getMessage());
                    }

                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                        // Only this exact error text sends the user to the login screen; any other
                        // error is just shown.
                        if ("请登陆后再领取优惠券！".equals(e.getMessage())) {
                            startActivity(LoginActivity.class);
                        }
                    }
                });

            }

        });
        bonusList.setAdapter(healthBonusAdapter);
        // Coupon row visibility follows the result: hidden on error or when the list is empty,
        // shown otherwise.
        DataUtils.getStoreBonus(storeId, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Success(StoreBonus storeBonus) {
                // Cleared again here so a repeated load replaces the entries instead of appending.
                bounsdata.clear();
                bounsdata.addAll(storeBonus.getData());
                healthBonusAdapter.notifyDataSetChanged();
                if (storeBonus.getData().size() == 0) {
                    couponLl.setVisibility(View.GONE);
                } else {
                    couponLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                couponLl.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 店铺分类
     */
    private void initStoreSort() {
        // The listener is attached before the data arrives. The grid has no items until the
        // adapter is set in Success, so healthSortList is filled before any click can happen.
        storeSortGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and image are passed to the goods screen through Application under the keys
                // it reads.
                Application.put("health_store_sort_name", healthSortList.get(position).getName());
                Application.put("health_store_sort_image", healthSortList.get(position).getBig());
                startActivity(HealthGoodsActivity.class);

            }
        });
        javashopLoadShow();
        DataUtils.getHealthSort(new DataUtils.Get<HealthSortBean>() {
            @Override
            public void Success(HealthSortBean healthSortBean) {
                javashopLoadDismiss();
                // Kept in a field because the item-click listener resolves positions against it.
                healthSortList = healthSortBean.getData();
                HealthSortAdapter healthSortAdapter = new HealthSortAdapter(HealthActivity.this, healthSortBean.getData());
                storeSortGrid.setAdapter(healthSortAdapter);
            }

            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
            }
        });
    }


    private ArrayList<ImageView> imageViewList;
    /**
     * Carousel entries: only response items of type 0 are added here.
     */
    List<HealthBannerBean.DataBean> bannerList = new ArrayList<>();
    /**
     * Single ad shown under the carousel. Items of type 1 overwrite it, so the last one in the
     * response wins.
     */
    private HealthBannerBean.DataBean adBean;

    /**
     * The page listener is attached before the banner request, so dot updates work as soon as the
     * adapter is set.
     */
    private void initViewpager() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are virtual (see MyAdapter), so the page index is reduced modulo the
                // banner count. With 3 banners, page 30001 selects dot 1.
                int realPosition = position % bannerList.size();
                llPointContainer.getChildAt(previousSelectedPosition).setEnabled(false);//把之前的设置为false
                llPointContainer.getChildAt(realPosition).setEnabled(true);//把当前设置为true
                // Remembered so the next selection can turn this dot off.
                previousSelectedPosition = realPosition;//记录之前的位置，用于下次变色用
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        javashopLoadShow();
        // The response is handed to refreshBannerUI, which builds the carousel, the ad image and
        // the timer.
        DataUtils.getHealthBannerData(new DataUtils.Get<HealthBannerBean>() {
            @Override
            public void Success(HealthBannerBean healthBannerBean) {
                javashopLoadDismiss();
                refreshBannerUI(healthBannerBean.getData());

            }


            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
            }
        });
    }

    /**
     * Splits the response into carousel entries and the ad. It then rebuilds the dot indicator,
     * sets the adapter at a starting page and restarts auto-advance.
     */
    private void refreshBannerUI(final List<HealthBannerBean.DataBean> dataBeanList) {
        // Defaults before inspecting the data: banner shown, ad hidden. An empty or null response
        // ends with both hidden.
        banner.setVisibility(View.VISIBLE);
        ad_image.setVisibility(View.GONE);
        if (dataBeanList == null || dataBeanList.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < dataBeanList.size(); i++) {
            // Type 0 goes to the carousel.
            if (dataBeanList.get(i).getType() == 0) {
                bannerList.add(dataBeanList.get(i));
            }
            // Type 1 reveals the ad image and loads its picture.
            if (dataBeanList.get(i).getType() == 1) {
                ad_image.setVisibility(View.VISIBLE);
                adBean = dataBeanList.get(i);
                AndroidUtils.setImageForError(this, ad_image, adBean.getImage());
            }
        }

        // If the response had only ads, the carousel is hidden and no adapter or timer is set.
        if (bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }

        //根据ViewPager的数据吹创建几个点
        llPointContainer.removeAllViews();
        // One dot per carousel entry.
        for (int i = 0; i < bannerList.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.hospital_points_color);
            // Each dot is 10x10 px, and every dot after the first gets a 15 px left margin as a
            // gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);

            //除了第一个点的左边距不要，其他点的左边距都为15
            if (i != 0) {
                params.leftMargin = 15;
            }
            // All dots start disabled; the enabled state marks the current one, and dot 0 is
            // turned on below.
            view.setEnabled(false);
            llPointContainer.addView(view, params);
        }
        //默认选中第一个点
        llPointContainer.getChildAt(0).setEnabled(true);


        //刷新数据后重置当前选中的条目
        previousSelectedPosition = 0;

        // Points the ViewPager at the virtual endless adapter.
        viewPager.setAdapter(new MyAdapter());
        //让滚动的中间的索引指向某个值
        int index = Integer.MAX_VALUE / 2 % bannerList.size();
        // Starts at a multiple of the banner count so the page maps to banner 0 and leaves room to
        // swipe backwards. With 3 banners it starts at page 30000, and 30000 % 3 = 0.
        viewPager.setCurrentItem(bannerList.size() * 10000);

        //自动轮播
        if (timer != null) {
            // Cancels any earlier timer so a rebuild does not leave two timers advancing the
            // pager.
            timer.cancel();
            timer = null;
        }
        // java.util.Timer类是一种工具，线程用其安排以后在后台线程中执行的任务。可安排任务执行一次，或者定期重复执行。
        // TimerTask 类代表一个可以由Timer 安排为一次执行或重复执行的任务。
        timer = new Timer();
        // First tick after 5000 ms, then every 5000 ms. The task runs on the timer's background
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isRunning = true;
                if (isRunning) {
                    // View changes must happen on the UI thread, so the page step is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 可以让轮播条目，已经增加1
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    });
                }


            }
        }, 5000, 5000);

        //手指触摸监听
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // Tracks whether the current touch moved; it is reset on each ACTION_DOWN.
            int flage = 0; //0代表点击，1。代表移动过

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tells a tap from a swipe: DOWN clears the flag, MOVE sets it, and UP acts only
                // if there was no move.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //1.按下
                        flage = 0; //0代表点击，1。代表移动过
                        break;
                    case MotionEvent.ACTION_MOVE: // 2.移动
                        // 按住不松然后布局被滑动
                        flage = 1; //0代表点击，1。代表移动过
                        break;
                    case MotionEvent.ACTION_UP: // 3.抬起
                        //判断是否是松开抬起
                        if (flage == 0) {
                            //有了移动就不用跳转了
                            int currentPosition = viewPager.getCurrentItem() % bannerList.size();
                            // The current page is reduced modulo the banner count, so page 30004
                            // with 3 banners opens banner 1.
                            if (bannerList != null && bannerList.get(currentPosition) != null) {
                                if (TextUtils.isEmpty(bannerList.get(currentPosition).getUrl())) {
                                    return false;
                                }
                                // Routing is chosen by the URL text. "i?" parses the part after
                                // the first "?" as a goods ID, so a URL ending "i?42" stores 42.
                                // "t?" passes that part as a category name, along with an optional
                                // image.
                                if (bannerList.get(currentPosition).getUrl().contains("i?")) {
                                    // Integer.valueOf throws if the text after "?" is not a plain
                                    // integer.
                                    Application.put("goodsid", Integer.valueOf(bannerList.get(currentPosition).getUrl().substring(bannerList.get(currentPosition).getUrl().indexOf("?") + 1)));
                                    startActivity(GoodsNewDetailActivity.class);
                                } else if (bannerList.get(currentPosition).getUrl().contains("t?")) {
                                    Application.put("health_store_sort_name", bannerList.get(currentPosition).getUrl().substring(bannerList.get(currentPosition).getUrl().indexOf("?") + 1));
                                    if(!TextUtils.isEmpty(bannerList.get(currentPosition).getMenu_image())){
                                        Application.put("health_store_sort_image", bannerList.get(currentPosition).getMenu_image());
                                    }
                                    startActivity(HealthGoodsActivity.class);

                                }
                            }
                        }
                        break;
                }

                // Always returns false so the ViewPager still receives the touch and can swipe.
                return false;
            }
        });

    }

    /**
     * Endless-loop pager adapter over bannerList: positions wrap around by modulo, and each page
     * is a fresh ImageView.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so identity is the
            // match.
            return view == object;
        }

        @Override
        public int getCount() {
            // Reports an effectively unbounded page count, which lets the pager keep advancing
            // without reaching an end.
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(HealthActivity.this);
            // Maps the virtual position onto a real banner; with 4 banners, position 40006 shows
            // banner 2.
            int bannerIndex = position % bannerList.size();
            AndroidUtils.setImageForError(HealthActivity.this, imageView, bannerList.get(bannerIndex).getImage());
            container.addView(imageView);
            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, so pages off screen are not kept
            // in the container.
            container.removeView((View) object);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the carousel so no more page steps are posted to a destroyed screen.
        isRunning = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // Restores the title bar background to full opacity before leaving, as the back button
        // does.
        tabLayout.getBackground().setAlpha(255);
        super.onBackPressed();
    }

    /**
     * Single handler for the five views the binder wires up; it branches on the view ID.
     */
    @OnClick({R.id.back, R.id.store_find, R.id.ad_llll, R.id.store_sort, R.id.love})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                tabLayout.getBackground().setAlpha(255);
                finish();

                break;
            case R.id.store_find:
                // Passes the store to the store goods screen through Application before starting
                // it.
                Application.put("storeid", storeId);
                startActivity(StoreGoodsActivity.class);
                break;
            case R.id.store_sort: // 店铺分类
                // Resets the dialog to the top-level categories before toggling it, so reopening
                // never starts inside a subcategory.
                if (storeSortAdapter != null) {
                    storeSortAdapter.setData(sortDialoglist);
                }
                // The same button opens and closes the dialog.
                if (!sortDialog.isShowing()) {
                    sortDialog.show();
                } else {
                    sortDialog.dismiss();
                }

                break;
            case R.id.ad_llll:
                // Nothing happens until an ad has loaded and has a URL. Routing then follows the
                // same "i?"/"t?" rules as a banner tap.
                if (adBean == null) return;
                if (TextUtils.isEmpty(adBean.getUrl())) {
                    return;
                }
                if (adBean.getUrl().contains("i?")) {
                    Application.put("goodsid", Integer.valueOf(adBean.getUrl().substring(adBean.getUrl().indexOf("?") + 1)));
                    startActivity(GoodsNewDetailActivity.class);
                } else if (adBean.getUrl().contains("t?")) {
                    Application.put("health_store_sort_name", adBean.getUrl().substring(adBean.getUrl().indexOf("?") + 1));
                    if (!TextUtils.isEmpty(adBean.getMenu_image())) {
                        Application.put("health_store_sort_image", adBean.getMenu_image());
                    }
                    startActivity(HealthGoodsActivity.class);

                }
                break;
        }
    }

    // 店铺分类
    private void initDialogSort() {
        // Builds the dialog only once; later calls skip straight to the category load.
        if (sortDialog == null) {
            sortDialog = new Dialog(this, R.style.Dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.store_sorts, null);
            sortDialog.setContentView(view);
            LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.lay);
            ImageView back = (ImageView) view.findViewById(R.id.back);
            ViewGroup.LayoutParams linearParams = dialogLayout.getLayoutParams(); //取控件当前的布局参数
            // Dialog size relative to the screen: a 1920 px height gives 1280, and a 1080 px width
            // gives 1080/1.3 = 830.
            linearParams.height = (int) (Application.SCREEN_HEIGHT / 1.5);// 高设为屏幕高度的1/1.5
            linearParams.width = (int) (Application.SCREEN_WIDTH / 1.3);// 宽设为屏幕宽度的1/1.3
            dialogLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            ListView lv = (ListView) view.findViewById(R.id.store_sort_list);
            localTextView = (TextView) view.findViewById(R.id.nodata);
            back.setVisibility(View.GONE);
            // The adapter starts on the current sortDialoglist, which may still be null; Success
            // later swaps in the loaded list.
            storeSortAdapter = new StoreSortAdapter(sortDialoglist, getBaseContext());
            lv.setAdapter(storeSortAdapter);
            // Two-level drill-down: a category with children replaces the list with those children
            // and shows back, while a leaf opens the store goods screen.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    StoreCategory.DataBean dataBean = (StoreCategory.DataBean) parent.getAdapter().getItem(position);
                    if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
                        storeSortAdapter.setData(dataBean.getChildren());
                        back.setVisibility(View.VISIBLE);
                    } else {
                        // Store, category ID and category name go through Application to the next
                        // screen, then the dialog closes.
                        Application.put("storeid", storeId);
                        Application.put("catid", dataBean.getStore_cat_id());
                        Application.put("catname", dataBean.getStore_cat_name());
                        startActivity(StoreGoodsActivity.class);
                        sortDialog.dismiss();
                    }
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A nonzero parent ID on the first shown item means a child level is on
                    // screen, so back restores the top-level list; at the top level it does
                    // nothing.
                    if (storeSortAdapter.data.get(0).getStore_cat_pid() != 0) {
                        storeSortAdapter.setData(sortDialoglist);
                        back.setVisibility(View.GONE);
                    }
                }
            });
            // Tapping outside the dialog closes it.
            sortDialog.setCanceledOnTouchOutside(true);
        }

        // Categories are fetched only while no list is held. A failed request leaves the list null
        // and shows nothing.
        if (sortDialoglist == null) {
            DataUtils.getStoreCategory(storeId, new DataUtils.Get<StoreCategory>() {
                @Override
                public void Success(StoreCategory storeCategory) {
                    // With no categories the dialog shows its no-data text and the opener is made
                    // invisible but keeps its space.
                    if (storeCategory.getData() == null || storeCategory.getData().size() == 0) {
                        localTextView.setVisibility(View.VISIBLE);
                        store_sort.setVisibility(View.INVISIBLE);
                        return;
                    }
                    localTextView.setVisibility(View.GONE);
                    store_sort.setVisibility(View.VISIBLE);
                    // Saved before the synthetic entry is added, so the held list includes it.
                    sortDialoglist = storeCategory.getData();
                    // Synthetic first entry with category ID 0. Its label is "全部" followed by a
                    // string resource.
                    StoreCategory.DataBean mm = new StoreCategory.DataBean();
                    mm.setStore_cat_id(0);
                    mm.setStore_cat_name("全部" + getString(R.string.string_qb));
                    sortDialoglist.add(0, mm);
                    // Pushes the loaded list into the adapter built when the dialog was created.
                    storeSortAdapter.setData(sortDialoglist);
                }

                @Override
                public void Errors(Throwable e) {

                }
            });
        }

    }
}
