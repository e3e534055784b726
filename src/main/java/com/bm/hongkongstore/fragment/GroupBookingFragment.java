/*
 * Builds a group booking page with an image banner and its dot indicator, a horizontal list of
 * today's goods and a paged grid of brand goods. Pull-to-refresh and load-more are supported.
 * initOper sets up refresh, the banner and both adapters, then starts two DataUtils requests.
 * Their callbacks fill goodsList_today and goodsList_brand, hand them to the adapters, and call
 * setViewVisiable, which picks which sections show from the two list sizes. The page field is
 * shared by load-more, refresh and loadGBData. Callbacks test bound views for null so replies that
 * arrive after unbinding change nothing on screen.
 */
package com.bm.hongkongstore.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GroupBookingGoodsDetailActivity;
import com.bm.hongkongstore.adapter.GroupBookingGoodsAdapter;
import com.bm.hongkongstore.adapter.GroupBookingTodayAdapter;
import com.bm.hongkongstore.adapter.GroupBookingViewpagerAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.GroupBookingBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.view.HorizontalListView;
import com.bm.hongkongstore.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingFragment extends BaseFragment {
    @Bind(R.id.refresh_layout)//下拉刷新
            SmartRefreshLayout refreshLayout;
    @Bind(R.id.edt_search)
    EditText edtSearch;
    @Bind(R.id.tv_cart_count)
    TextView tvCartCount;
    @Bind(R.id.vp_banner)//banner
            ViewPager vpBanner;
    @Bind(R.id.ll_point_container)//circle
            LinearLayout llPointContainer;
    @Bind(R.id.lv_goods_horizontal)//今日特价
            HorizontalListView lvGoodsHorizontal;
    @Bind(R.id.gv_goods)//品牌团购
            MyGridView gvGoods;
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    @Bind(R.id.ll_all)//品牌团全部
            LinearLayout llAll;
    @Bind(R.id.tv_noData)
    TextView tvNoData;
    /**
     * Holds drawable resource ids, boxed as Objects, one per banner page.
     */
    private List<Object> bannerList = new ArrayList<>();
    private GroupBookingTodayAdapter todayAdapter;
    /**
     * Replaced, not mutated, when today's goods arrive. The item click handler reads this field,
     * so it must stay the list last passed to todayAdapter.
     */
    private List<GroupBookingBean.DataBean> goodsList_today = new ArrayList<>();
    /**
     * Shared with gbGoodsAdapter from construction and mutated in place: cleared on a successful
     * page 1, appended on later pages.
     */
    private List<GroupBookingBean.DataBean> goodsList_brand = new ArrayList<>();
    private GroupBookingGoodsAdapter gbGoodsAdapter;
    /**
     * One-based number of the brand page last requested.
     */
    private int page = 1;

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_group_booking, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The adapters are created before either request starts, since both success callbacks call
     * setData on them.
     */
    @Override
    protected void initOper() {
        initRefresh();
        initViewpager();
        initAdapter();
        getGBTodayGoods();
        loadGBData();
    }

    /**
     * Requests brand page `page`. On success, page 1 replaces the grid's items and later pages
     * append. The refresh layout's spinners are stopped on both success and failure.
     */
    private void loadGBData() {
        DataUtils.GBGoods(page, new DataUtils.Get<GroupBookingBean>() {
            @Override
            public void Errors(final Throwable e) {
                if (null != refreshLayout) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Steps back after a failed later page. For example, if a load-more to page 3
                // fails, page returns to 2 and the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                toastS(e.getMessage());
                setViewVisiable();
            }

            @Override
            public void Success(GroupBookingBean bean) {
                if (null != refreshLayout) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                } else {
                    // The view is unbound (or the fragment detached): the reply is dropped.
                    return;
                }

                // The list is cleared only after a successful reply, so a failed refresh keeps the
                // items already shown.
                if (page == 1) {
                    goodsList_brand.clear();
                }

                // An empty later page ends here with a toast; the list and section visibility stay
                // as they were.
                if (page > 1 && (bean.getData() == null || bean.getData().size() == 0)) {
                    toastS("没有更多数据了" + getString(R.string.string_mygdsjl));
                    return;
                } else {
                    // On page 1 a null getData() adds nothing and leaves the list cleared.
                    if (bean.getData() != null) {
                        goodsList_brand.addAll(bean.getData());
                    }
                    gbGoodsAdapter.setData(goodsList_brand);
                }
                setViewVisiable();
            }
        });
    }

    //获取团购的今日推荐商品
    private void getGBTodayGoods() {
        DataUtils.GBTodayGoods(new DataUtils.Get<GroupBookingBean>() {
            @Override
            public void Errors(final Throwable e) {
                // On failure the previous today list and adapter data are left unchanged.
                toastS(e.getMessage());
                setViewVisiable();
            }

            @Override
            public void Success(GroupBookingBean bean) {
                // Replaces the list reference; a null getData() leaves an empty list.
                goodsList_today = bean.getData() == null ? new ArrayList<GroupBookingBean.DataBean>() : bean.getData();
                todayAdapter.setData(goodsList_today);
                setViewVisiable();
            }
        });
    }

    /**
     * Chooses among three layouts. Both lists empty shows only the no-data text. Today empty with
     * brand items shows only the brand section. Any other case shows both sections; for example, 3
     * today items and 0 brand items still leaves llAll visible.
     */
    private void setViewVisiable() {
        // Nothing to show once the view is unbound.
        if (null == tvNoData) {
            return;
        }
        if (goodsList_today.size() == 0 && goodsList_brand.size() == 0) {
            llToday.setVisibility(View.GONE);
            llAll.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else if (goodsList_today.size() == 0 && goodsList_brand.size() > 0) {
            llToday.setVisibility(View.GONE);
            llAll.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            llToday.setVisibility(View.VISIBLE);
            llAll.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    private void initRefresh() {
        // The listener's refreshLayout parameter shadows the field; the bodies only touch page and
        // the loaders.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; the failure path rolls page back.
                page++;
                loadGBData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful brand reply clear the list instead of
                // appending. Today's goods are refetched as well.
                page = 1;
                getGBTodayGoods();
                loadGBData();
            }
        });
    }

    /**
     * Item clicks look up goods by position in the fragment's own lists, so each adapter must be
     * showing the same list object the field points to.
     */
    private void initAdapter() {
        todayAdapter = new GroupBookingTodayAdapter(getActivity(), goodsList_today);
        lvGoodsHorizontal.setAdapter(todayAdapter);
        lvGoodsHorizontal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goActivity(goodsList_today.get(position).getGoods_id());
            }
        });

        gbGoodsAdapter = new GroupBookingGoodsAdapter(getActivity(), goodsList_brand);
        gvGoods.setAdapter(gbGoodsAdapter);
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goActivity(goodsList_brand.get(position).getGoods_id());
            }
        });
    }

    /**
     * Opens the goods detail screen, passing the id as an int extra under "goods_id".
     */
    private void goActivity(int goodsId) {
        Intent i = new Intent(getActivity(), GroupBookingGoodsDetailActivity.class);
        i.putExtra("goods_id", goodsId);
        startActivity(i);
    }

    /**
     * Fills the banner with four fixed drawables, sizes the pager, and keeps the dot row in step
     * with the selected page.
     */
    private void initViewpager() {
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        bannerList.add(R.drawable.banner4);
        bannerList.add(R.drawable.banner5);

        {RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vpBanner.getLayoutParams();
        params.width = Application.SCREEN_WIDTH - 20;
        // Keeps a 355:142 shape 20 px narrower than the screen. For example, SCREEN_WIDTH 1080
        // gives width 1060 and height 1060*142/355 = 424.
        params.height = (Application.SCREEN_WIDTH - 20) * 142 / 355;
        vpBanner.setLayoutParams(params);}

        vpBanner.setAdapter(new GroupBookingViewpagerAdapter(getActivity(), bannerList));
        // Starts at 4*10000 = 40000, a multiple of the list size, so 40000 % 4 = 0 matches the
        // first dot drawn below.
        vpBanner.setCurrentItem(bannerList.size() * 10000);
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Rebuilds every dot on each selection. The selected dot is 20x10 and the others
                // 10x10, each with 5 px side margins. For example, page 40005 gives 40005 % 4 = 1,
                // so the second dot is the wide one.
                llPointContainer.removeAllViews();
                for (int j = 0; j < bannerList.size(); j++) {
                    if (j == i % (bannerList.size())) {
                        View childView = new View(getActivity());
                        childView.setBackgroundResource(R.drawable.goodsdetail_pointview_selected);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 10);
                        params.setMargins(5, 0, 5, 0);
                        childView.setLayoutParams(params);
                        llPointContainer.addView(childView);
                    } else {
                        View childView = new View(getActivity());
                        childView.setBackgroundResource(R.drawable.goodsdetail_pointview_normal);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
                        params.setMargins(5, 0, 5, 0);
                        childView.setLayoutParams(params);
                        llPointContainer.addView(childView);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Draws the initial dots with the first one selected, matching the start index. The row is
        // hidden when there is a single banner or none.
        if (bannerList != null && bannerList.size() > 1) {
            llPointContainer.setVisibility(View.VISIBLE);
            llPointContainer.removeAllViews();
            for (int j = 0; j < bannerList.size(); j++) {
                if (j == 0) {
                    View childView = new View(getActivity());
                    childView.setBackgroundResource(R.drawable.goodsdetail_pointview_selected);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 10);
                    params.setMargins(5, 0, 5, 0);
                    childView.setLayoutParams(params);
                    llPointContainer.addView(childView);
                } else {
                    View childView = new View(getActivity());
                    childView.setBackgroundResource(R.drawable.goodsdetail_pointview_normal);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
                    params.setMargins(5, 0, 5, 0);
                    childView.setLayoutParams(params);
                    llPointContainer.addView(childView);
                }
            }

        } else {
            llPointContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Receives clicks from the search box and the cart area through the generated binder.
     */
    @OnClick({R.id.edt_search, R.id.rl_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void destory() {

    }
}
