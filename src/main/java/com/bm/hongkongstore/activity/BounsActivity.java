/*
 * Shows the user's coupons in three tabs, each with a count in its label, a paged list and its own
 * empty-state layout. initView runs init, which builds the arrays of tab views, requests the
 * counts, attaches BounsAdapter to the list and loads page 1 of type 1. init then wires
 * pull-to-refresh, load-more, tab clicks and item clicks. Every load appends to the shared list,
 * so refresh and tab changes clear it and reset page to 1 first, and type picks both what the
 * server returns and which empty layout is shown.
 */
package com.bm.hongkongstore.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.BounsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.Bouns;
import com.bm.hongkongstore.model.BounsCount;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BounsActivity extends BaseActivity {

    /**
     * This is the adapter's data, which loads append to and which refresh or a tab change clears,
     * and it is set to null in onDestroy.
     */
    private List<Bouns.DataBean> list = new ArrayList<Bouns.DataBean>(); // 优惠卷集合

    @Bind(R.id.back_iv)
    ImageView backIv; // 返回
    @Bind(R.id.title_tv)
    TextView titleTv; // 标题
    @Bind(R.id.left_tv)
    TextView leftTv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.right_tv)
    TextView rightTv;

    @Bind(R.id.bouns_in1)
    View in1;
    @Bind(R.id.bouns_in2)
    View in2;
    @Bind(R.id.bouns_in3)
    View in3;
    @Bind(R.id.bouns_tv1)
    TextView tv1;
    @Bind(R.id.bouns_tv2)
    TextView tv2;
    @Bind(R.id.bouns_tv3)
    TextView tv3;

    @Bind(R.id.nodata_Y)
    LinearLayout YLin;
    @Bind(R.id.nodata_W)
    LinearLayout WLin;
    @Bind(R.id.nodata_G)
    LinearLayout GLin;

    @Bind(R.id.bouns_lv)
    ListView bounsLv;
    private BounsAdapter adapter;

    @Bind(R.id.bouns_resoufh)
    TwinklingRefreshLayout bounsResoufh;

    /**
     * Index j of tvs and views belongs to the tab whose type is j + 1.
     */
    private TextView[] tvs; // 3个tv 为了效果
    private LinearLayout[] noDatas; // 3个没数据 显示的页面
    private View[] views; // 3个view 为了效果

    /**
     * A 1-based page number sent with each load; load-more raises it, and a failed request past
     * page 1 lowers it again.
     */
    private int page = 1;

    /**
     * The selected tab, 1 to 3, which is sent to the server and copied to adapter.type on a tab
     * change.
     */
    private int type = 1; // 请求数据的条件

    /**
     * Only the latest dialog is kept so that onDestroy can dismiss it, and earlier dialogs close
     * in their own callbacks.
     */
    private MyDialog currentDialog; // 最近显示的加载框

    @Override
    protected void initView() {

        init();
    }

    private void BounsCount() {

        // Failures are ignored, leaving the tab labels as they were.
        DataUtils.getBounsCount(new DataUtils.Get<BounsCount>() {
            @Override
            public void Errors(Throwable e) { }

            @Override
            public void Success(BounsCount result) {
                // A zero count leaves that label unchanged; for example, an unused count of 5
                // makes tvs[0] read the string_wsy text followed by "(5)".
                if (result.getData().getUnused_count() != 0) {
                    tvs[0].setText(getString(R.string.string_wsy) + "(" + result.getData().getUnused_count() + ")");
                }
                if (result.getData().getUsed_count() != 0) {
                    tvs[1].setText(getString(R.string.string_ysy) + "(" + result.getData().getUsed_count() + ")");
                }
                if (result.getData().getExpired_count() != 0) {
                    tvs[2].setText(getString(R.string.string_ygq) + "(" + result.getData().getExpired_count() + ")");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /*
        加载数据
     */
    private void loadData() {
        // Each call makes its own dialog and its callback closes that one, so overlapping loads
        // each dismiss their own.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        currentDialog = loadingDialog;
        loadingDialog.show();
        DataUtils.getBounsListData(page, type, new DataUtils.Get<Bouns>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                // Page 1 is never lowered to 0 by a failure.
                if (page > 1) {
                    page--;
                }
                toastL(e.getMessage());
            }

            @Override
            public void Success(Bouns result) {
                loadingDialog.dismiss();
                if (list == null) return;
                // The rows are appended rather than replacing the list, which makes paging work,
                // so callers clear the list whenever they start over at page 1.
                list.addAll(result.getData());
                adapter.notifyDataSetChanged();

                // All three empty layouts are hidden first and then at most the one for the
                // current type is shown, so switching tabs never leaves a stale one visible.
                WLin.setVisibility(View.GONE);
                YLin.setVisibility(View.GONE);
                GLin.setVisibility(View.GONE);
                // Checked after appending, so a later page with no rows keeps the earlier rows and
                // shows no empty layout.
                if (list.size() == 0) { // 判断是否为空 再显示无数据的页面
                    switch (type) {
                        case 1: {
                            WLin.setVisibility(View.VISIBLE);
                        }
                        break;
                        case 2: {
                            YLin.setVisibility(View.VISIBLE);
                        }
                        break;
                        case 3: {
                            GLin.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.back_iv})
    void Click() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.bouns_lay;
    }

    @Override
    protected void initOper() {

    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {

        // The order here fixes the index-to-type mapping that the tab listener relies on.
        views = new View[]{in1, in2, in3};
        tvs = new TextView[]{tv1, tv2, tv3};
        // Highlights the first tab's view to match the starting type of 1.
        views[0].setBackgroundColor(Color.parseColor("#DA434E"));
        BounsCount(); // 数量请求
        noDatas = new LinearLayout[]{WLin, YLin, GLin};


        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_yhj));
        // The list is handed to the adapter here, and each later change to it is followed by
        // notifyDataSetChanged.
        adapter = new BounsAdapter(list, getBaseContext());
        bounsLv.setAdapter(adapter);
        // The first load requests page 1 of type 1.
        loadData();


    }

    public void initViewOper() {

        SinaRefreshView headerView = new SinaRefreshView(this);
        bounsResoufh.setHeaderView(headerView);
        bounsResoufh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Each load-more waits 500 ms before it requests the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number goes up before the request and back down if it fails,
                        // so that page is asked for again on the next load more.
                        page++;
                        loadData();
                        // The load-more indicator closes as soon as the request starts, and the
                        // loading dialog covers the wait.
                        bounsResoufh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null) return;
                        // Resets to page 1 and empties the list before loading, because loadData
                        // appends.
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        bounsResoufh.finishRefreshing();
                    }
                }, 500);
            }

        });


        for (int i = 0; i < tvs.length; i++) {
            final int finalI = i;
            tvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped tab becomes selected and starts a fresh load, and the other tabs
                    // turn grey with transparent views; tapping tvs[1], for example, sets type to
                    // 2.
                    for (int j = 0; j < tvs.length; j++) {
                        if (finalI == j) {
                            type = j + 1;
                            tvs[j].setTextColor(Color.parseColor("#DA434E"));
                            views[j].setBackgroundColor(Color.parseColor("#DA434E"));
                            page = 1;
                            list.clear();
                            // Keeps the adapter's type in step with the selected tab before the
                            // new rows arrive.
                            adapter.type = type;
                            loadData();
                        } else {
                            tvs[j].setTextColor(Color.parseColor("#757575"));
                            views[j].setBackgroundColor(Color.parseColor("#00000000"));
                        }

                    }
                }
            });
        }

        bounsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the tap after the screen is destroyed, on a null entry, or for a coupon
                // whose shop id is 0.
                if (list==null||list.get(position) == null || list.get(position).getShop_id() == 0) return;

                // In tabs 2 and 3 a tap only shows a toast.
                if (type == 2) {
                    toastL(getString(R.string.string_gyhjysy));
                } else if (type == 3) {
                    toastL(getString(R.string.string_gyhjygq));
                } else {
                    // The shop id is passed on through Application under "storeid"; id 7 opens
                    // HealthActivity and any other id opens ShopActivity.
                    Application.put("storeid", list.get(position).getShop_id());
                    if (list.get(position).getShop_id() == 7) {
                        startActivity(HealthActivity.class);
                    } else {
                        startActivity(ShopActivity.class);
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Closes the latest loading dialog so it does not outlive the screen.
        if (currentDialog != null) currentDialog.dismiss();
        unbindDrawables(bounsLv);
        views = null;
        tvs = null;
        noDatas = null;
        // The list is set to null here, so a request that finishes after this returns before
        // addAll.
        list = null;
        adapter = null;
        // Clears the bound view fields through the view binder's unbind.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
