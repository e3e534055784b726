/*
 * Lists back orders page by page in a pull-to-refresh list and opens a detail screen for a tapped
 * order. initView runs init, which sets up the title bar, builds the adapter over the shared
 * orderList, requests page 1 and installs the refresh callbacks. Refresh and load more each change
 * page and then call loadData. Its success callback appends the returned page to orderList and
 * shows or hides the empty view.
 */
package com.bm.hongkongstore.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.BaceOrderListAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.BackOrderModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BackOrderListActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.backorder_list)
    ListView list;
    @Bind(R.id.noData)
    LinearLayout noData;
    @Bind(R.id.backorder_refresh)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Shared by the adapter and loadData. Items are appended in the order pages arrive and are
     * cleared only on refresh.
     */
    private List<BackOrderModel.DataBean> orderList = new ArrayList<>();
    private BaceOrderListAdapter adapter;
    /**
     * The next page to request, starting at 1. Refresh resets it to 1 and load more raises it by
     * one.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.backorderlist_lay;
    }

    @Override
    protected void initView() {
        // All setup happens here; initData and initOper are left empty.
        init();
    }

    private void initRefresh() {
        SinaRefreshView headerMaterial = new SinaRefreshView(this);
        refreshLayout.setHeaderView(headerMaterial);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The work runs 500 ms after the pull, through a Handler on the calling thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderList == null) {
                            return;
                        }
                        // Refresh resets to page 1 and empties the list first, so the reply
                        // rebuilds the list instead of adding to the old rows.
                        page = 1;
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        // finishRefreshing is called right after the request is sent, not when its
                        // reply arrives.
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request and lowered again on error, so a
                        // failed page is asked for again on the next load more.
                        page++;
                        loadData();
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });
    }

    private void loadData() {
        javashopLoadShow();
        DataUtils.getBackOrderListData(page, new DataUtils.Get<BackOrderModel>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                // Only a load-more page is rolled back, and page 1 stays at 1. For example, a
                // failed request for page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(BackOrderModel backOrderModel) {
                javashopLoadDismiss();
                if (orderList == null) {
                    return;
                }
                // The reply's data is appended, so page 2 rows follow page 1 rows. The empty view
                // shows only when the combined list is empty.
                orderList.addAll(backOrderModel.getData());
                adapter.notifyDataSetChanged();
                if (orderList.size() > 0) {
                    noData.setVisibility(View.GONE);
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOper() {
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        title.setText(getString(R.string.string_shzx));

        // The adapter holds orderList itself, so changes made by loadData and by refresh appear
        // after notifyDataSetChanged.
        adapter = new BaceOrderListAdapter(orderList, getBaseContext(), new BaceOrderListAdapter.BackInterface() {

            @Override
            public void toDetail(int id, String order_sn) {
                // The order number is passed through Application.put under "orderSn", and
                // ShowCancelOrderActivity is started with no extras. The id argument is not used.
                Application.put("orderSn", order_sn);
                startActivity(ShowCancelOrderActivity.class);
            }
        });
        list.setAdapter(adapter);
        // The first page is requested before the refresh listener is attached.
        loadData();
        initRefresh();
    }

    public void initViewOper() {
    }


    /**
     * Fields are cleared before super.onDestroy; a late network callback finds a null
     * orderList and is ignored.
     */
    @Override
    protected void onDestroy() {
        // unbindDrawables runs while list is still bound; after ButterKnife.unbind the field is
        // null.
        unbindDrawables(list);
        adapter = null;
        orderList = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
