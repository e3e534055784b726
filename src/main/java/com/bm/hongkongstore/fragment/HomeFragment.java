/*
 * Builds the home screen from a WebView that shows a remote page, plus a tab strip and pager with
 * one recommended-goods page per category fetched from the server. Link clicks inside the page
 * reach the WebViewClient listener, which tests the URL for substrings in a fixed order and opens
 * the matching native screen, passing parameters through the Application key-value store. The
 * page's JavaScript can also call the methods exposed under the name "app". Pull-to-refresh
 * reloads the page and returns the pager to its first tab, while load-more is forwarded to the
 * page of the selected tab, with currentIndex and currentCategoryId shared between the tab
 * listener, the refresh callbacks and the category load.
 */
package com.bm.hongkongstore.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.BounsActivity;
import com.bm.hongkongstore.activity.FavoriteActivity;
import com.bm.hongkongstore.activity.GoodsListActivity;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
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
import com.bm.hongkongstore.event.HomeRecommendEvent;
import com.bm.hongkongstore.event.IndexEvent;
import com.bm.hongkongstore.model.HomeCategoryBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.JWebViewClient;
import com.bm.hongkongstore.other_utils.RgexUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页
 */
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class HomeFragment extends BaseFragment {
    @Bind(R.id.home_frag_refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.home_frag_webview)
    WebView webView;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.point_goods_viewPager)
    ViewPager pointGoodsViewPager;
    // Rebuilt on every successful category load and given the same list objects as this fragment
    // holds.
    private PageAdapter viewPagerAdapter;

    // One page per category, in the same order as titleList and homeCategoryBean's data, so a tab
    // position indexes all three.
    private List<HomeRecommendGoodsFragment> fragments;
    private List<String> titleList;
    private HomeActivity activity;
    private View view;
    // Position of the selected tab, set by the tab listener and put back to 0 on refresh.
    private int currentIndex = 0;
    // 0 means not yet set; the first successful load fills it with the first category's id, and
    // later tab selections overwrite it.
    private int currentCategoryId = 0;
    // Last server response, kept so the tab listener can map a position to a category id and the
    // error callback can tell whether tabs are already on screen.
    private HomeCategoryBean homeCategoryBean;

    @Override
    public View initLayout(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.home_frag, null);
        return view;
    }

    @Override
    protected void initView() {
        // Tabs and pager stay hidden until a category load returns at least one item.
        tablayout.setVisibility(View.GONE);
        pointGoodsViewPager.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The cast requires the host to be HomeActivity; the field is later used to run JavaScript
        // bridge calls on the UI thread.
        activity = (HomeActivity) getActivity();
        fragments = new ArrayList<>();
    }

    @Override
    protected void initOper() {
        // The category request runs last; its Success callback fills the pager and builds the
        // tabs.
        initWebView();
        initRefreshLayout();
        loadCategoryData();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Before any categories arrive there are no pages, so load-more only finishes the
                // loading animation.
                if (fragments != null && fragments.size() > 0) {
                    // Passes the stored category id, not the one held by the page itself.
                    fragments.get(currentIndex).loadMore(currentCategoryId);
                }
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                webView.loadUrl("https://wap.shop.example/app.html");
                // The category request is retried only when no pages exist yet, so tabs that
                // already loaded are kept.
                if (fragments == null || fragments.size() == 0) {
                    loadCategoryData();
                }
                // Posted before currentIndex is reset, so the event carries the tab that was
                // selected before the refresh.
                EventBus.getDefault().post(new HomeRecommendEvent(currentIndex));
                pointGoodsViewPager.setCurrentItem(0);
                currentIndex = 0;
                // Ends the refresh animation after 1000 ms whether or not the reload and requests
                // have finished.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private void loadCategoryData() {
        DataUtils.getHomeCategory(new DataUtils.Get<HomeCategoryBean>() {
            @Override
            public void Errors(Throwable e) {
                Log.e("loadCategoryData", "error = " + e.toString());
                // On failure, tabs from an earlier load stay visible; they are hidden only when
                // nothing has been loaded.
                if (homeCategoryBean == null || homeCategoryBean.getData() == null || homeCategoryBean.getData().size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    pointGoodsViewPager.setVisibility(View.GONE);
                }
            }

            @Override
            public void Success(final HomeCategoryBean data) {
                Log.e("loadCategoryData", "Success = " + new Gson().toJson(data).toString());
                // Stored even when empty, so a later error still sees no data and keeps the tabs
                // hidden.
                homeCategoryBean = data;
                if (data == null || data.getData() == null || data.getData().size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    pointGoodsViewPager.setVisibility(View.GONE);
                } else {
                    tablayout.setVisibility(View.VISIBLE);
                    pointGoodsViewPager.setVisibility(View.VISIBLE);
                    // The title and page lists are reused and emptied so a repeated load replaces
                    // the tabs instead of adding to them.
                    if (titleList == null) {
                        titleList = new ArrayList<>();
                    } else {
                        titleList.clear();
                    }
                    fragments.clear();
                    for (int i = 0; i < data.getData().size(); i++) {
                        // Each title is name, newline, tag; createTabView splits at that newline.
                        // A category named "Snacks" with tag "Hot" gives "Snacks\nHot".
                        titleList.add(data.getData().get(i).getName() + "\n" + data.getData().get(i).getTag());
                        HomeRecommendGoodsFragment fragment = new HomeRecommendGoodsFragment();
                        // Only the first category's id is taken, and only while the id is still 0,
                        // so a reload keeps the id chosen earlier.
                        if (currentCategoryId == 0) {
                            currentCategoryId = data.getData().get(i).getCategory_id();
                        }
                        // Each page is told its category id and position before the adapter hands
                        // it to the pager.
                        fragment.category_id = data.getData().get(i).getCategory_id();
                        fragment.position = i;
                        fragments.add(fragment);
                    }
                    viewPagerAdapter = new PageAdapter(getChildFragmentManager(), fragments, titleList);
                    pointGoodsViewPager.setAdapter(viewPagerAdapter);
                    // Keeps every page alive; with 5 categories the limit is 5, so switching tabs
                    // never rebuilds a page.
                    pointGoodsViewPager.setOffscreenPageLimit(titleList.size());
                    tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Tabs are created here from getPageTitle, so initTabLayout has to run
                    // afterwards to replace them with custom views.
                    tablayout.setupWithViewPager(pointGoodsViewPager);
                    initTabLayout();
                }
            }
        });
    }

    private void initTabLayout() {
        // Gives each tab a two-size custom label in place of the plain title text.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // A new listener is added on every call, which means on every successful category load.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentIndex = tab.getPosition();
                // Reads the category id from homeCategoryBean at the tab's position, which relies
                // on the data and the page list having the same order and size.
                currentCategoryId = homeCategoryBean.getData().get(currentIndex).getCategory_id();
                fragments.get(currentIndex).category_id = homeCategoryBean.getData().get(currentIndex).getCategory_id();
                fragments.get(currentIndex).position = currentIndex;
                pointGoodsViewPager.setCurrentItem(tab.getPosition());
                // The selected tab is coloured with base_color and the unselected one with
                // color_3.
                View view = tab.getCustomView();
                if (view!=null&&view instanceof TextView) {
                    ((TextView) view).setTextColor(getActivity().getResources().getColor(R.color.base_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view!=null&&view instanceof TextView) {
                    ((TextView) view).setTextColor(getActivity().getResources().getColor(R.color.color_3));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_category_layout, null);
        TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        String text = titleList.get(position);
        SpannableString spannableString = new SpannableString(text);
        // The name gets 15 and the tag 13, with the true flag meaning the sizes are in dip. For
        // "Snacks\nHot" the newline is at 6, so the first span covers 0 to 6 and the second 7 to
        // 10.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, text.indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), text.indexOf("\n") + 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_tab.setText(spannableString);
        // The first tab starts highlighted because the pager opens on position 0.
        if (position == 0) {
            ((TextView) view).setTextColor(getActivity().getResources().getColor(R.color.base_color));
        } else {
            ((TextView) view).setTextColor(getActivity().getResources().getColor(R.color.color_3));
        }
        return view;
    }

    // Serves the stored page instances by position, with titles from the matching list.
    class PageAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        List<HomeRecommendGoodsFragment> fragments;
        private List<String> titleList;

        public PageAdapter(FragmentManager fm, List<HomeRecommendGoodsFragment> fragments, List<String> titleList) {
            super(fm);
            fragmentManager = fm;
            this.fragments = fragments;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, so the category_id and position set on it beforehand
            // are what the page sees.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return null != fragments ? fragments.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * The empty destroyItem overrides leave the super calls out, so no page is detached when
         * it leaves the offscreen range.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initWebView() {
        // Mixed content mode only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // The client reports clicked links to action, and load start, finish and error to the
        // other three callbacks, which drive the loading indicator.
        webView.setWebViewClient(new JWebViewClient(new JWebViewClient.WebViewListener() {
            @Override
            public void action(String link) {
                // Branches are tested in order and the first matching substring wins: a link with
                // both "my-collect" and "goods" opens favourites, not goods detail, and "keyword"
                // is tested before "cat".
                if (TextUtils.isEmpty(link)) return;
                if (link.contains("keyword")) {
                    // Append a terminator so the lazy pattern can match up to the end of the link
                    link += "javashop";
                    // For a link ending in "keyword=tea", the terminator is added and the captured
                    // search text is "tea".
                    Application.put("find_data", RgexUtils.getSubUtilSimple(link, "keyword=(.*?)javashop"));
                    startActivity(GoodsListActivity.class);
                } else if (link.contains("exchange")) {
                    startActivity(PointMallActivity.class);
                } else if (link.contains("cat")) {
                    link += "javashop";
                    // A category value that is not a number is logged and the click is ignored.
                    if (!TextUtils.isEmpty(RgexUtils.getSubUtilSimple(link, "cat=(.*?)javashop"))) {
                        try {
                            int catId = Integer.valueOf(RgexUtils.getSubUtilSimple(link, "cat=(.*?)javashop"));
                            showList(catId);
                        } catch (NumberFormatException e) {
                            Log.e("HomeFragment", "invalid category id in link: " + link);
                        }
                    }
                } else if (link.contains("my-collect")) {
                    // Branches that need a user show a toast, open the login screen and stop there
                    // when no member is signed in.
                    if (Application.userMember == null) {
                        toastL(getString(R.string.string_qdlhcz));
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // The same favourites screen opens on goods or on stores, chosen by whether
                    // the link also contains "goods".
                    if (link.contains("goods")) {
                        Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                        intent.putExtra("type", "goods");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                        intent.putExtra("type", "store");
                        startActivity(intent);
                    }
                } else if (link.contains("goods")) {
                    // A link containing "goods-123.html" opens the detail screen for goods 123.
                    if (!TextUtils.isEmpty(RgexUtils.getSubUtilSimple(link, "goods-(.*?).html"))) {
                        int goodsId = Integer.valueOf(RgexUtils.getSubUtilSimple(link, "goods-(.*?).html"));
                        showGoods(goodsId);
                    }
                } else if (link.contains("comment")) {
                    if (Application.userMember == null) {
                        toastL(getString(R.string.string_qdlhcz));
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // The order screen reads its title and status filter from the Application
                    // store, so both are set before it starts.
                    Application.put("order_title", "评价中心");
                    Application.put("order_status", "wait_comment");
                    startActivity(MyOrderActivity.class);
                } else if (link.contains("my-bonus")) {
                    if (Application.userMember == null) {
                        toastL(getString(R.string.string_qdlhcz));
                        startActivity(LoginActivity.class);
                        return;
                    }
                    startActivity(BounsActivity.class);
                } else if (link.contains("order-list")) {
                    // Reuses the bridge method, which has its own login check.
                    myorder();
                } else if (link.contains("store-list")) {
                    startActivity(SreachStoreActivity.class);
                } else if (link.contains("group-buy") || link.contains("collage/collage")) {
                    startActivity(GroupBookingActivity.class);
                } else if (link.contains("seckill")) {
                    startActivity(SecKillActicity.class);
                } else if (link.contains("menu=store&store_id=7")) {
                    // The store id is the text after the last '='; for a link ending "store_id=7"
                    // it is 7. If it cannot be parsed, store_id stays 0 and the screen still
                    // opens.
                    String store = link.substring(link.lastIndexOf("=") + 1).trim();
                    int store_id = 0;
                    if (!TextUtils.isEmpty(store)) {
                        try {
                            store_id = Integer.valueOf(store);
                        } catch (NumberFormatException e) {
                            Log.e("HomeFragment", "invalid store id in link: " + link);
                        }
                    }
                    gotoMyh(store_id);
                } else if (link.contains("my-wallet")) {
                      if (Application.userMember == null) {
                          toastS(getString(R.string.string_qdlhcz));
                            startActivity(LoginActivity.class);
                            return;
                        }
                      startActivity(MyCoffersActivity.class);
                } else if (link.contains("my-demands")) {
                    if (Application.userMember == null) {
                        toastS(getString(R.string.string_qdlhcz));
                        startActivity(LoginActivity.class);
                        return;
                    }
                    startActivity(MyAsktobuyActivity.class);

                } else {
                    // Any link matching no rule opens in WebviewActivity, with the URL passed
                    // under "home_url".
                    if(!TextUtils.isEmpty(link)){
                        Intent intent = new Intent(getActivity(),WebviewActivity.class);
                        intent.putExtra("home_url",link);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void over() {
                // The loading indicator is hidden both when the page finishes and when it fails.
                dismissJavaShopLoad();
            }

            @Override
            public void error() {
                dismissJavaShopLoad();

            }

            @Override
            public void start() {
                showJavaShopLoad();
            }
        }));
        // Makes this fragment's JavascriptInterface methods callable from page scripts as the
        // "app" object.
        webView.addJavascriptInterface(this, "app");
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl("https://wap.shop.example/app.html");
        // The scroll listener is attached only from API 23 and does nothing.
        if (Build.VERSION.SDK_INT >= 23)
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                }
            });
    }

    @JavascriptInterface
    public void changeTab(int index) {
        // Page tab indexes 2, 3 and 4 become IndexEvent 1, 2 and 3; any other index posts nothing.
        // Sticky posting lets a subscriber that registers later still get the event.
        switch (index) {
            case 2:
                EventBus.getDefault().postSticky(new IndexEvent(1));
                break;
            case 3:
                EventBus.getDefault().postSticky(new IndexEvent(2));
                break;
            case 4:
                EventBus.getDefault().postSticky(new IndexEvent(3));
                break;
        }
    }


    @JavascriptInterface
    public void myorder() {
        // With no signed-in member, the login screen opens in place of the order list.
        if (Application.userMember == null) {
            toastL(getString(R.string.string_qdlhcz));
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(MyOrderActivity.class);
    }

    /**
     * 品牌列表
     */
    @JavascriptInterface
    public void showBrand(final int brandId) {
        // Bridge calls arrive off the main thread, so starting the screen is posted to the
        // activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The brand id is stored as a string under "brand" for the goods list screen.
                Application.put("brand", "" + brandId);
                startActivity(GoodsListActivity.class);
            }
        });
    }

    /**
     * 商品详情
     */
    @JavascriptInterface
    public void showGoods(final int goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The goods id is stored as an int under "goodsid" before the detail screen
                // starts.
                Application.put("goodsid", goodsId);
                startActivity(GoodsNewDetailActivity.class);
            }
        });
    }

    /**
     * 搜索列表
     */
    @JavascriptInterface
    public void showList(final int cid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list screen gets a two-item array: the category id as text and a fixed
                // title.
                String[] listData = new String[]{"" + cid, "搜索到的商品"};
                Application.put("goodlist_data", listData);
                startActivity(GoodsListActivity.class);
            }
        });
    }

    @Override
    public void destory() {

    }

    @JavascriptInterface
    private void gotoMyh(final int store_id) {
        // Uses getActivity() in place of the stored activity field, with the same UI-thread
        // posting as the other bridge methods.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("storeid", store_id);
                startActivity(HealthActivity.class);
            }
        });
    }
}
