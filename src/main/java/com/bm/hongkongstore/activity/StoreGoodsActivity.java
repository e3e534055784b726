/*
 * Lists the goods of one store, optionally limited to a category. The screen offers six sort tabs,
 * a keyword search, pull-to-refresh, load-more and a toggle between a list and a two-column grid.
 * Store id, category id and category name are read from Application storage at start. loadData
 * builds every request from the shared state sortKey, sort, page, storeid, keyword and catid. Each
 * response is appended to data and handed to the adapter, so any action that starts a new result
 * set (a sort tab, a search or a refresh) clears data and resets page to 1 first. init must fill
 * the layouts array before initViewOper reads layouts[layFlag].
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.GoodsListAdapter;
import com.bm.hongkongstore.adapter.StoreGoodsListAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.StoreGoodsList;
import com.bm.hongkongstore.model.StoreSearchModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：店铺内部商品列表
 */
public class StoreGoodsActivity extends BaseActivity {
    @Bind(R.id.store_goodlist_recycle)
    RecyclerView storeGoodlistRecycle;
    @Bind(R.id.store_goodlist_refresh)
    TwinklingRefreshLayout storeGoodlistRefresh;
    @Bind(R.id.store_lay)
    ImageView storeLay;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.price_iv)
    ImageView priceIv;
    @Bind(R.id.love_tv)
    TextView loveTv;
    @Bind(R.id.def_rl)
    RelativeLayout defRl;
    @Bind(R.id.new_rl)
    RelativeLayout newRl;
    @Bind(R.id.price_rl)
    RelativeLayout priceRl;
    @Bind(R.id.buy_rl)
    RelativeLayout buyRl;
    @Bind(R.id.love_rl)
    RelativeLayout loveRl;
    @Bind(R.id.per_rl)
    RelativeLayout perRl;
    @Bind(R.id.new_tv)
    TextView newTv;
    @Bind(R.id.def_tv)
    TextView defTv;
    @Bind(R.id.bug_tv)
    TextView bugTv;
    @Bind(R.id.per_tv)
    TextView perTv;
    @Bind(R.id.store_keyword_tv)
    AutoCompleteTextView text;
    @Bind(R.id.header)
    RelativeLayout header;
    @Bind(R.id.noData_tv)
    TextView noDataTv;

    /**
     * Index into layouts, where 0 is the linear list and 1 is the grid; setLay keeps it in step
     * with isLinearLayout.
     */
    private int layFlag = 0;
    /**
     * Both managers are created with the activity and reused on every toggle instead of being
     * rebuilt.
     */
    private GridLayoutManager girdlay = new GridLayoutManager(this, 2);
    private LinearLayoutManager linearLay = new LinearLayoutManager(this);
    private boolean isLinearLayout = true;
    private RecyclerView.LayoutManager[] layouts = new RecyclerView.LayoutManager[2];
    /**
     * Adapter position of the first child on screen, carried across a layout switch so that the
     * new manager scrolls to it.
     */
    private int lastPosition = 0;
    /**
     * Sort tab containers in the same order as tvs; a tab's index becomes sortKey in the request,
     * from 0 for the first tab to 5 for the last.
     */
    private RelativeLayout[] Items;
    private TextView[] tvs;
    private List<StoreGoodsList.DataBean> data = new ArrayList<>();
    private StoreGoodsListAdapter adapter;
    private boolean showFlag;
    private int page = 1;
    /**
     * Order sent with each request; only the price tab (index 2) flips it, and every other tab
     * resets it to desc.
     */
    private String sort = "desc";
    private int sortKey = 0;
    private int storeid = 0;
    /**
     * storeid and catid stay 0 when nothing is stored; search also sets catid back to 0.
     */
    private int catid = 0;
    private String catname = null;
    private String keyword = "";
    @Override
    protected int getLay() {
        return R.layout.store_sory_goodsact;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        header.setBackgroundColor(getResources().getColor(R.color.base_color));
        init();
    }

    @Override
    protected void initOper() {

    }


    public void init() {
        // Index 0 must be linear and index 1 grid to match layFlag and the adapter types that
        // setLay uses.
        layouts[0] = linearLay;
        layouts[1] = girdlay;
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        if (Application.get("catid", false) != null){
            // The stored value is unboxed from Integer, so it must have been stored as an Integer.
            // The category name is also shown in the keyword field.
            catid = ((Integer)Application.get("catid",true)).intValue();
            catname = ""+Application.get("catname",true);
            text.setText(catname);
        }
        if (Application.get("storeid",false) != null){
            storeid = ((Integer)Application.get("storeid",true)).intValue();
        }
        // Both arrays list the tabs in the same order, so Items[i] pairs with label tvs[i] and
        // with sort key i; price sits at index 2.
        Items = new RelativeLayout[]{defRl, newRl, priceRl, buyRl, loveRl, perRl};
        tvs = new TextView[]{defTv, newTv, price, bugTv, loveTv, perTv};
    }

    public void initViewOper() {
        initItem();
        initRefeuh();
        storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
        adapter = new StoreGoodsListAdapter(getBaseContext(), data);
        // Type 0 matches the initial linear layout; setLay switches it to 1 for the grid.
        adapter.setType(0);
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                // The listener passes the position as a String, which is parsed back into an index
                // into data. That row's goods id is stored under goodsid before the detail screen
                // opens.
                Application.put("goodsid",StoreGoodsActivity.this.data.get(Integer.valueOf(data)).getGoods_id());
                startActivity(GoodsNewDetailActivity.class);
            }
        });
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)
                            text.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            StoreGoodsActivity.this
                                    .getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        storeGoodlistRecycle.setAdapter(adapter);
        // The first load uses sort key 0, desc, page 1 and any stored category.
        loadData();
    }


    /**
     * Any tab tap restarts at page 1 with a cleared list. Each tap on price (index 2) toggles the
     * order: desc becomes asc with the down arrow, and asc becomes desc with the up arrow. Any
     * other tab forces desc, highlights only its own label and resets the price arrow. For
     * example, tapping index 4 and then price sends key 2 with asc, and tapping price again sends
     * desc.
     */
    private void Sorts(int position) {
        page = 1;
        sortKey = position;
        data.clear();
        if (position == 2) {
            if (sort.equals("desc")) {
                sort = "asc";
                priceIv.setImageResource(R.drawable.sort_price_down);
                tvs[2].setTextColor(getResources().getColor(R.color.red));
            } else {
                sort = "desc";
                priceIv.setImageResource(R.drawable.sort_price_up);
                tvs[2].setTextColor(getResources().getColor(R.color.red));
            }
            loadData();
        } else {
            for (int i = 0; i < tvs.length; i++) {
                if (position == i) {
                    sort = "desc";
                    tvs[i].setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvs[i].setTextColor(getResources().getColor(R.color.light));
                }
                priceIv.setImageResource(R.drawable.sort_price_normal);
            }
            loadData();
        }
    }

    private void initItem() {
        for (int i = 0; i < Items.length; i++) {
            // Copied to a final local so that each listener captures its own index.
            final int finalI = i;
            Items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Sorts(finalI);
                }
            });
        }
    }

    private void initRefeuh() {
        // 下拉刷新样式
        SinaRefreshView headerView = new SinaRefreshView(this);
        storeGoodlistRefresh.setHeaderView(headerView);
        // 设置下拉刷新和上拉加载监听
        storeGoodlistRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) return;
                        // The page advances before the request, and the Errors callback in
                        // loadData steps it back if the load fails.
                        page++;
                        loadData();
                        // Called as soon as the request is sent rather than when it completes; the
                        // loading indicator shown by loadData covers the wait.
                        storeGoodlistRefresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) return;
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        storeGoodlistRefresh.finishRefreshing();
                    }
                }, 500);
                super.onRefresh(refreshLayout);
            }
        });
    }

    /**
     * Reads all request fields at call time, so callers must set sortKey, sort, page, keyword and
     * catid before calling. On success the page is appended to data and the whole list is handed
     * to the adapter.
     */
    private void loadData() {
        setWheelVisavle();
        StoreSearchModel next = new StoreSearchModel();
        next.setKey(sortKey);
        next.setOrder(sort);
        next.setPage(page);
        next.setStoreid(storeid);
        next.setKeyword(keyword);
        next.setStc_id(catid);
        DataUtils.getStoreGoodsList(next, new DataUtils.Get<StoreGoodsList>() {
            @Override
            public void Errors(Throwable e) {
                setWheelGone();
                // A failed load-more steps page back so the next attempt asks for the same page
                // again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(StoreGoodsList storeGoodsList) {
                // data is null only after onDestroy, so late responses are ignored.
                if (data == null) return;
                // A null page adds nothing but still refreshes the adapter and the no-data label.
                if (storeGoodsList.getData() != null) data.addAll(storeGoodsList.getData());
                adapter.setData(data);
                setWheelGone();
                if (data.size() == 0){
                    noDataTv.setVisibility(View.VISIBLE);
                }else{
                    noDataTv.setVisibility(View.GONE);
                }
                // Only a later page that comes back null or empty triggers the end-of-list toast;
                // an empty first page shows the no-data label instead.
                if (page > 1 && (storeGoodsList.getData() == null || storeGoodsList.getData().size() == 0)) {
                    toastS("没有更多数据了");
                }
            }
        });
    }

    /**
     * Records the adapter position of the first visible child, then swaps the layout manager and
     * the adapter type together so rows are drawn for the new layout. For example, with row 10 at
     * the top of the list, switching sets layFlag to 1, adapter type to 1 and scrolls the grid to
     * 10.
     */
    private void setLay() {
        // Requires at least one child on screen; setImageLay ensures this by returning when data
        // is empty.
        View view = storeGoodlistRecycle.getLayoutManager().getChildAt(0);
        lastPosition = storeGoodlistRecycle.getLayoutManager().getPosition(view);
        if (isLinearLayout) {
            layFlag = 1;
            storeLay.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_list));
            // The scroll is requested on the manager before it is attached, and it takes effect
            // when that manager next lays out the list.
            girdlay.scrollToPosition(lastPosition);
            adapter.setType(1);
            storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
            adapter.notifyDataSetChanged();
            isLinearLayout = false;
        } else {
            layFlag = 0;
            storeLay.setImageDrawable(getResources().getDrawable(R.drawable.good_list_grid));
            linearLay.scrollToPosition(lastPosition);
            adapter.setType(0);
            storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
            adapter.notifyDataSetChanged();
            isLinearLayout = true;
        }
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected void onDestroy() {
        // data and adapter are nulled so that the delayed refresh tasks and the network callbacks,
        // which check data for null, return early once the screen is gone.
        unbindDrawables(storeGoodlistRecycle);
        Items = null;
        tvs = null;
        data = null;
        adapter = null;
        girdlay = null;
        linearLay = null;
        layouts = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.store_search_btn)
    void search() {
        // The search restarts at page 1 with the trimmed text. An empty field is not rejected, so
        // the request can go out with an empty keyword.
        data.clear();
        page = 1;
        keyword = text.getText().toString().trim();
        // 0 is also the value sent when no category was stored, so a search request matches one
        // from a screen opened without a category.
        catid = 0;
        loadData();
    }

    /**
     * Shows the base activity's loading indicator. loadData calls it before each request, and
     * Errors or a normal Success hides it again through setWheelGone.
     */
    public void setWheelVisavle() {
        javashopLoadShow();
    }

    public void setWheelGone() {
        javashopLoadDismiss();
    }
    @OnClick(R.id.store_lay)
    void setImageLay() {
        // With no rows there is no first child for setLay to read a position from, so the toggle
        // does nothing.
        if (data.size() == 0) return;
        setLay();
    }
}
