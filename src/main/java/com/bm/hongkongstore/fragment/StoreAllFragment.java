/*
 * Lists one store's goods, paged and sorted, in a RecyclerView that can switch between a
 * single-column list and a two-column grid. Six tabs map by array index to a sort key from 0 to 5.
 * That key is sent with the host's store id, the page and the order to
 * DataUtils.getStoreGoodsList. Results are appended to the list the adapter reads directly, so
 * every reset clears that list before reloading. Pull-to-refresh restarts at page 1, and load-more
 * moves to the next page. init must run after the views are bound, because it builds the tab
 * arrays from bound fields and fires the first load.
 */
package com.bm.hongkongstore.fragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.adapter.GoodsListAdapter;
import com.bm.hongkongstore.adapter.StoreGoodsListAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.StoreGoodsList;
import com.bm.hongkongstore.model.StoreSearchModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreAllFragment extends BaseFragment {
    /**
     * Shared with the adapter by reference: loadData appends to it, while re-sorting and refresh
     * clear it.
     */
    private List<StoreGoodsList.DataBean> data = new ArrayList<>();
    private GridLayoutManager girdlay = new GridLayoutManager(getActivity(), 2);
    /**
     * True while the linear manager is installed; setLay flips it on every toggle.
     */
    private boolean isLinearLayout = true;
    /**
     * Adapter position of the first attached child, read at each toggle and restored on the
     * incoming manager.
     */
    private int lastPosition = 0;
    private RelativeLayout[] Items;
    private TextView[] tvs;
    /**
     * Index into layouts of the manager in use: 0 for linear, 1 for grid.
     */
    private int layFlag = 0;
    private RecyclerView.LayoutManager[] layouts = new RecyclerView.LayoutManager[2];
    private LinearLayoutManager linearLay = new LinearLayoutManager(getActivity());
    /**
     * 1-based page number of the next request.
     */
    private int page = 1;
    private StoreGoodsListAdapter adapter;
    /**
     * Order string sent with each request, "desc" or "asc"; only the price tab ever sets "asc".
     */
    private String sort = "desc";
    /**
     * Index of the selected tab, sent as the request key.
     */
    private int sortKey = 0;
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
    @Bind(R.id.def_tv)
    TextView defTv;
    @Bind(R.id.new_tv)
    TextView newTv;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.price_iv)
    ImageView priceIv;
    @Bind(R.id.bug_tv)
    TextView bugTv;
    @Bind(R.id.love_tv)
    TextView loveTv;
    @Bind(R.id.per_tv)
    TextView perTv;
    @Bind(R.id.store_goodlist_recycle)
    RecyclerView storeGoodlistRecycle;
    @Bind(R.id.store_goodlist_refresh)
    TwinklingRefreshLayout storeGoodlistRefresh;
    @Bind(R.id.noData_tv)
    TextView noDataTv;
    @Bind(R.id.store_lay)
    ImageView storeLay;
    private ShopActivity activity;

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_all_frag, null);
    }

    /**
     * Restarts at page 1 with an empty list for the chosen tab. Price (key 2) toggles the order on
     * every tap: starting from "desc", the first tap sends "asc" with sort_price_down and a second
     * sends "desc" with sort_price_up. Any other tab forces "desc", resets the arrow to
     * sort_price_normal and colours only its own label red.
     */
    private void Sorts(int key) {
        page = 1;
        sortKey = key;
        // Cleared before the request so Success appends to an empty list rather than after rows in
        // the old order.
        data.clear();
        if (key == 2) {
            if (sort.equals("desc")) {
                sort = "asc";
                priceIv.setImageResource(R.drawable.sort_price_down);
                tvs[key].setTextColor(getResources().getColor(R.color.red));
            } else {
                sort = "desc";
                priceIv.setImageResource(R.drawable.sort_price_up);
                tvs[key].setTextColor(getResources().getColor(R.color.red));
            }
            for (int i = 0; i < tvs.length; i++) {
                if (i != key) {
                    tvs[i].setTextColor(getResources().getColor(R.color.light));
                }
            }
            loadData();
            return;
        }
        for (int i = 0; i < tvs.length; i++) {
            if (key == i) {
                sort = "desc";
                tvs[i].setTextColor(getResources().getColor(R.color.red));
            } else {
                tvs[i].setTextColor(getResources().getColor(R.color.light));
            }
            priceIv.setImageResource(R.drawable.sort_price_normal);
        }
        loadData();
    }


    private void initItem() {
        for (int i = 0; i < Items.length; i++) {
            // finalI captures each index, so tab i calls Sorts(i); the order of Items therefore
            // fixes the key each tab sends.
            int finalI = i;
            Items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Sorts(finalI);
                }
            });
        }
    }

    private void initRefeuh() {
        SinaRefreshView view = new SinaRefreshView(getActivity());
        storeGoodlistRefresh.setHeaderView(view);
        storeGoodlistRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Runs 500 ms later on a Handler of the calling thread and does nothing if
                // onDestroyView has nulled the adapter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null) return;
                        // The page advances before loading; if that request fails, Errors steps it
                        // back so the next load-more retries the same page. The load-more
                        // indicator is finished right after the request starts, not when it
                        // returns.
                        page++;
                        loadData();
                        storeGoodlistRefresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null) return;
                        // Clears the list and notifies at once, so the old rows disappear before
                        // page 1 arrives.
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        storeGoodlistRefresh.finishRefreshing();
                    }
                },500);
                super.onRefresh(refreshLayout);
            }
        });
    }

    /**
     * Builds the request from the current sortKey, sort and page plus the host's storeid, so
     * callers must set those fields before calling.
     */
    private void loadData() {
        showJavaShopLoad();
        StoreSearchModel model = new StoreSearchModel();
        model.setKey(sortKey);
        model.setOrder(sort);
        model.setPage(page);
        model.setStoreid(activity.storeid);
        DataUtils.getStoreGoodsList(model, new DataUtils.Get<StoreGoodsList>() {
            @Override
            public void Errors(Throwable e) {
                dismissJavaShopLoad();
                // A failed page 3 leaves page at 2, so the next load-more asks for 3 again. A
                // failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                toastL(e.getMessage());
            }

            @Override
            public void Success(StoreGoodsList storeGoodsList) {
                // Returns early once onDestroyView has nulled adapter or data, because the
                // callback may arrive after the view is gone.
                if (adapter == null || data == null) return;
                // Appends rather than replaces: callers reset data before requesting page 1, so
                // page 2 lands after page 1's rows.
                data.addAll(storeGoodsList.getData());
                adapter.notifyDataSetChanged();
                dismissJavaShopLoad();
            }
        });
    }

    /**
     * Swaps between the linear and grid managers while keeping the same item in view. For example,
     * if the first attached child is at position 8, the incoming manager scrolls to 8 before it is
     * installed. The adapter type follows the manager, 1 for grid and 0 for list. The icon becomes
     * goods_list_list in grid mode and good_list_grid in list mode.
     */
    private void setLay() {
        // Needs at least one attached child; setImageLay guards this by refusing an empty list.
        View v = storeGoodlistRecycle.getLayoutManager().getChildAt(0);
        lastPosition = storeGoodlistRecycle.getLayoutManager().getPosition(v);
        if (isLinearLayout) {
            layFlag = 1;
            storeLay.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_list));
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

    public void init() {
        // The cast ties this fragment to ShopActivity, whose storeid every request uses.
        activity = (ShopActivity) getActivity();
        // layouts is null only after onDestroyView. When the view is recreated for the same
        // instance, the managers, list and page released there are rebuilt here.
        if (layouts == null) {
            data = new ArrayList<>();
            linearLay = new LinearLayoutManager(getActivity());
            girdlay = new GridLayoutManager(getActivity(), 2);
            layouts = new RecyclerView.LayoutManager[2];
            page = 1;
        }
        // Index 0 must stay the linear manager and index 1 the grid, matching layFlag and setLay.
        layouts[0] = linearLay;
        layouts[1] = girdlay;
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // Index i of Items and tvs is the tab and label for sort key i. Price must stay at index 2
        // because Sorts treats that key specially.
        Items = new RelativeLayout[]{defRl, newRl, priceRl, buyRl, loveRl, perRl};
        tvs = new TextView[]{defTv, newTv, price, bugTv, loveTv, perTv};
    }

    public void initViewOper() {
        initItem();
        initRefeuh();
        storeGoodlistRecycle.setLayoutManager(layouts[layFlag]);
        adapter = new StoreGoodsListAdapter(getActivity(), data);
        // Type 0 is the list row type used by setLay when the linear manager is installed.
        adapter.setType(0);
        adapter.setOnItemClickListener(new GoodsListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                // The listener passes the row position as a string, which is parsed back to index
                // this fragment's list. For example, "3" stores data.get(3)'s goods id under
                // "goodsid".
                Application.put("goodsid", StoreAllFragment.this.data.get(Integer.valueOf(data)).getGoods_id());
                startActivity(GoodsNewDetailActivity.class);
            }
        });
        storeGoodlistRecycle.setAdapter(adapter);
        final StoreSearchModel model = new StoreSearchModel();
        model.setStoreid(activity.storeid);
        model.setKey(sortKey);
        model.setOrder(sort);
        model.setPage(page);
        loadData();
    }

    @Override
    public void onDestroyView() {
        unbindDrawables(storeGoodlistRecycle);
        Items = null;
        tvs = null;
        // Nulling layouts is what makes init rebuild the managers and list if the view is created
        // again.
        data = null;
        adapter = null;
        activity = null;
        girdlay = null;
        linearLay = null;
        layouts = null;
        System.gc();
        // Guarded so the call is skipped when nothing has registered this fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        destory();
        super.onDestroyView();
    }

    @Override
    public void destory() {

    }

    @OnClick(R.id.store_lay)
    void setImageLay() {
        // An empty list has no attached child for setLay to read a position from, so the toggle is
        // ignored.
        if (data.size() == 0) return;
        setLay();
    }

}
