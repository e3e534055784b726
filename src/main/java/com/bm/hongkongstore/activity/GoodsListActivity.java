/*
 * Shows a paged, sortable goods list for a search keyword, a category or a brand, with a filter
 * drawer on the right. initData reads the caller's condition once, then starts the first page and
 * the filter request, and both requests use the same query() map. loadData appends each page to
 * data, which the adapter also holds, and reload() starts again from page 1 whenever the sort or
 * the filters change. The drawer stays locked shut until loadFilter has received filters and added
 * the filter fragment.
 */
package com.bm.hongkongstore.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.GoodsListAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.fragment.GoodListFilterFragment;
import com.bm.hongkongstore.model.Goods;
import com.bm.hongkongstore.model.GoodsCart;
import com.bm.hongkongstore.model.GoodsFilter;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表：搜索关键字("find_data")、分类("goodlist_data": {分类id, 标题})或品牌("brand")的商品，
 * 可排序、分页加载，右侧抽屉按筛选项过滤
 */
public class GoodsListActivity extends BaseActivity {

    /**
     * Starts locked closed and is unlocked only after loadFilter succeeds, so it cannot be swiped
     * open while there is nothing to show in it.
     */
    private DrawerLayout drawerLayout;
    private TextView keywordTv;
    private ImageView layIv;
    /**
     * Ordered as default, sales, new and price, and the click handlers depend on this order: index
     * 3 is the price tab.
     */
    private TextView[] sortTvs;
    private ImageView priceIv;
    private TextView noDataTv;
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView goodsRv;

    private GoodsListAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so clearing or appending here followed by a
     * notify is enough to refresh the rows.
     */
    private List<Goods.DataBean> data = new ArrayList<>();
    /**
     * Stays null until loadFilter succeeds; the filter button and loadData both treat null as "no
     * filters available yet".
     */
    private List<GoodsFilter> filterList;

    private String keyword;
    /**
     * Category id taken from element 0 of the "goodlist_data" array.
     */
    private String cid;
    private String brand;
    /**
     * 1-based page for the next request; load-more increments it before loading, and a failed or
     * empty page moves it back.
     */
    private int page = 1;
    /** 排序：default 综合, buynum_desc 销量, new_desc 新品, price_asc / price_desc 价格 */
    private String sort = "default";
    /**
     * true means one item per row (adapter type 0); false means a two-column grid (adapter type
     * 1).
     */
    private boolean isLinear = true;

    @Override
    protected int getLay() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        keywordTv = (TextView) findViewById(R.id.keyword_tv);
        layIv = (ImageView) findViewById(R.id.lay_iv);
        priceIv = (ImageView) findViewById(R.id.price_iv);
        noDataTv = (TextView) findViewById(R.id.noData_tv);
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.goods_refresh);
        goodsRv = (RecyclerView) findViewById(R.id.goods_rv);
        sortTvs = new TextView[]{(TextView) findViewById(R.id.def_tv), (TextView) findViewById(R.id.buy_tv),
                (TextView) findViewById(R.id.new_tv), (TextView) findViewById(R.id.price_tv)};
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Starts in list mode to match isLinear = true and adapter type 0.
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter(this, data);
        adapter.setType(0);
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // The adapter reports the row position as text.
                Application.put("goodsid", data.get(Integer.valueOf(position)).getGoods_id());
                startActivity(GoodsNewDetailActivity.class);
            }
        });
        goodsRv.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Each caller leaves one of these in the Application store; they are taken out so that a
        // later list does not inherit an old search.
        Object findData = Application.get("find_data", true);
        Object listData = Application.get("goodlist_data", true);
        Object brandData = Application.get("brand", true);
        if (findData != null) {
            keyword = findData.toString();
            keywordTv.setText(keyword);
        }
        // The category extra is a two-element String array: element 0 is the id sent as "cat", and
        // element 1 is the title shown in place of a keyword.
        if (listData != null) {
            String[] cat = (String[]) listData;
            cid = cat[0];
            keywordTv.setText(cat[1]);
        }
        if (brandData != null) {
            brand = brandData.toString();
        }
        // Both requests are built from the condition fields set just above, so these calls must
        // come after them.
        loadData();
        loadFilter();
    }

    @Override
    protected void initOper() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        findViewById(R.id.filter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until filters have loaded, because the drawer would
                // otherwise open empty.
                if (filterList != null) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        layIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter type and the layout manager are switched together, so the item views
                // match the layout; notifyDataSetChanged then rebinds the existing rows in the new
                // style.
                isLinear = !isLinear;
                adapter.setType(isLinear ? 0 : 1);
                goodsRv.setLayoutManager(isLinear ? new LinearLayoutManager(GoodsListActivity.this)
                        : new GridLayoutManager(GoodsListActivity.this, 2));
                // The icon shows the mode a tap will switch to: the grid icon while in list mode,
                // and the list icon while in grid mode.
                layIv.setImageResource(isLinear ? R.drawable.good_list_grid : R.drawable.goods_list_list);
                adapter.notifyDataSetChanged();
            }
        });
        // Only three entries: the price tab (index 3) never reads this array and works out its
        // value from the current sort instead.
        final String[] sorts = {"default", "buynum_desc", "new_desc"};
        for (int i = 0; i < sortTvs.length; i++) {
            final int index = i;
            sortTvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == 3) {
                        // The price tab toggles between low-to-high and high-to-low.
                        sort = sort.equals("price_asc") ? "price_desc" : "price_asc";
                        priceIv.setImageResource(sort.equals("price_asc") ? R.drawable.sort_price_up : R.drawable.sort_price_down);
                    } else {
                        sort = sorts[index];
                        priceIv.setImageResource(R.drawable.sort_price_normal);
                    }
                    for (int j = 0; j < sortTvs.length; j++) {
                        // Highlights only the tapped tab in red and resets the other three.
                        sortTvs[j].setTextColor(getResources().getColor(j == index ? R.color.red : R.color.light));
                    }
                    // A new sort invalidates the pages already loaded, so the list restarts from
                    // page 1.
                    reload();
                }
            });
        }
        refreshLayout.setHeaderView(new SinaRefreshView(this));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                reload();
                // The refresh header is closed as soon as the request has been sent, not when the
                // response arrives.
                layout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                page++;
                loadData();
                layout.finishLoadmore();
            }
        });
    }

    /** 搜索条件：关键字、分类、品牌 */
    private Map<String, String> query() {
        Map<String, String> map = new HashMap<>();
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        if (cid != null) {
            map.put("cat", cid);
        }
        if (brand != null) {
            map.put("brand", brand);
        }
        return map;
    }

    private void reload() {
        // Resetting the page and clearing the rows before loading keeps the new results from being
        // appended after the old ones.
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = query();
        // A value chosen in the filter drawer replaces the caller's own condition of that type.
        if (filterList != null) {
            for (GoodsFilter filter : filterList) {
                if (filter.getSelectedValue() != null) {
                    map.put(filter.getType(), filter.getSelectedValue().getValue());
                }
            }
        }
        // sort and page are added after the filters, so these two keys always carry the activity's
        // own values.
        map.put("sort", sort);
        map.put("page", "" + page);
        javashopLoadShow();
        DataUtils.getGoodList(map, new DataUtils.Get<Goods>() {
            @Override
            public void Success(Goods goods) {
                javashopLoadDismiss();
                // onDestroy sets adapter to null, so a response that arrives after the screen is
                // gone is ignored.
                if (adapter == null) {
                    return;
                }
                // A missing data array is treated as an empty page.
                List<Goods.DataBean> list = goods.getData() == null ? new ArrayList<Goods.DataBean>() : goods.getData();
                if (page > 1 && list.isEmpty()) {
                    // An empty later page moves back one, so the next load-more asks for the same
                    // page number again. For example, if page 3 comes back empty, page returns to
                    // 2 and the next pull requests 3.
                    page--;
                    toastS("没有更多数据了");
                }
                data.addAll(list);
                adapter.setData(data);
                // The empty-state text is shown only when no rows have been loaded at all, not
                // when a later page is empty.
                noDataTv.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                // Only load-more steps back; page 1 is never decremented below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /** 筛选项随搜索条件从服务器取得，取到后放进右侧抽屉 */
    private void loadFilter() {
        DataUtils.getGoodsCatData(query(), new DataUtils.Get<GoodsCart>() {
            @Override
            public void Success(GoodsCart goodsCart) {
                // Nothing is added if the screen is gone or the server sent no filter list; the
                // drawer then stays locked.
                if (adapter == null || goodsCart.getData() == null) {
                    return;
                }
                filterList = goodsCart.getData();
                GoodListFilterFragment fragment = new GoodListFilterFragment();
                fragment.setFilterList(filterList);
                fragment.setDrawerLayout(drawerLayout);
                // commitAllowingStateLoss lets the fragment be added even if the response arrives
                // after the activity state has been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.right_layout, fragment).commitAllowingStateLoss();
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * The filter drawer's OK posts the filter list it edited in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilter(List<GoodsFilter> filters) {
        // reload makes loadData read each filter's selected value from filterList again.
        reload();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            // Inside the drawer back first leaves a filter's value list, then closes the drawer.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Setting this to null marks the screen as gone for the network callbacks above.
        adapter = null;
        super.onDestroy();
    }
}
