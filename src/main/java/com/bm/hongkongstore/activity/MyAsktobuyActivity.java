/*
 * Shows the user's purchase requests in a paged list filtered by one of three tabs: all, in
 * progress and under review. A tab click, pull-to-refresh or an update event resets page to 1 and
 * calls loadData; load-more raises page first. loadData's callback either replaces or appends to
 * askingList depending on page. The tab index, status filter and page are shared state read by
 * each request, and textViews and lines are parallel arrays indexed by the tab index, built in
 * initData before any tab click can call refreshStatus. Tapping a row opens its detail by purchase
 * id.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyAsktobuyAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.UnDateAskingBuyEvent;
import com.bm.hongkongstore.model.AskingBuyBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAsktobuyActivity extends BaseActivity {


    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.lv_asktobuy)
    ListView lvAsktobuy;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.tv_asking)
    TextView tvAsking;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tv_checking)
    TextView tvChecking;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;
    private MyAsktobuyAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<AskingBuyBean.DataBean> askingList = new ArrayList<>();
    /**
     * One-based number of the last requested page; it is stepped back on a failed load-more so a
     * retry asks for the same page.
     */
    private int page = 1;
    /**
     * 2   求购中
     1   审核中
     空 全部
     */
    private String status;
    /**
     * Not assigned in this class, so every request passes null.
     */
    private String keyword;
    private TextView[] textViews;
    private View[] lines;
    /**
     * Selected tab: 0 is all, 1 is in progress (status "2"), 2 is under review (status "1").
     */
    private int index = 0;


    @Override
    protected void initView() {
        titleTv.setText(getString(R.string.string_wdqg));
        backIv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(getString(R.string.string_fbqg));
        // Registered so that undateData receives update events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        textViews = new TextView[]{tvAll, tvAsking, tvChecking};
        lines = new View[]{line1, line2, line3};
    }

    @Override
    protected void initOper() {
        adapter = new MyAsktobuyAdapter(this, askingList);
        lvAsktobuy.setAdapter(adapter);
        lvAsktobuy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyAsktobuyActivity.this, AskingDetailActivity.class);
                // Position indexes askingList, the same list the adapter shows.
                intent.putExtra("purchase_id", askingList.get(position).getPurchase_id());
                startActivity(intent);
            }
        });
        initRefresh();
        // Shows the loading indicator for the first load; both callbacks of loadData dismiss it.
        javashopLoadShow();
        loadData();
    }

    private void loadData() {
        DataUtils.askingList(keyword, status, page, new DataUtils.Get<AskingBuyBean>() {
            @Override
            public void Errors(Throwable e) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Undoes the increment made by onLoadMore. For example, a failed request for page
                // 3 leaves page at 2, and page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(AskingBuyBean bean) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                javashopLoadDismiss();
                // Page 1 means a fresh load, so the old rows are dropped before the new ones are
                // added.
                if (page == 1) {
                    askingList.clear();
                }
                // An empty later page only shows a no-more-data toast and returns, leaving the
                // list and the empty-state panel as they were.
                if (page != 1 && (bean.getData() == null || bean.getData().size() == 0)) {
                    toastS(getString(R.string.string_mygdsjl));
                    return;
                }
                if (bean.getData() != null) {
                    askingList.addAll(bean.getData());
                }
                adapter.setData(askingList);
                // With no rows, the empty-state panel replaces the refresh layout, and the reverse
                // once rows exist.
                if (askingList == null || askingList.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request and lowered again if the request fails.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
    }

    /**
     * Delivered on the main thread, so it may touch views; it reloads from the first page with the
     * current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateData(UnDateAskingBuyEvent event) {
        page = 1;
        loadData();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_my_asktobuy;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.back_iv, R.id.img_search, R.id.right_tv, R.id.tv_all, R.id.tv_asking, R.id.tv_checking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                popActivity();
                break;
            case R.id.img_search:
                startActivity(AskingBuySearchActivity.class);
                break;
            case R.id.right_tv:
                startActivity(IssueAskingActivity.class);
                break;
            case R.id.tv_all:
                // Re-tapping the active tab does nothing, which avoids a duplicate request.
                if (index == 0) return;
                index = 0;
                refreshStatus();
                // A null status requests all entries.
                status = null;
                page = 1;
                javashopLoadShow();
                loadData();
                break;
            case R.id.tv_asking:
                if (index == 1) return;
                index = 1;
                refreshStatus();
                // Status "2" selects entries still being requested, per the note on the status
                // field.
                status = "2";
                page = 1;
                javashopLoadShow();
                loadData();
                break;
            case R.id.tv_checking:
                if (index == 2) return;
                index = 2;
                refreshStatus();
                status = "1";
                page = 1;
                javashopLoadShow();
                loadData();
                break;
        }
    }

    /**
     * Highlights the tab at index and shows its underline, then greys the others and hides their
     * underlines.
     */
    private void refreshStatus() {
        for (int i = 0; i < textViews.length; i++) {
            if (index == i) {
                textViews[i].setTextColor(getResources().getColor(R.color.base_color));
                lines[i].setVisibility(View.VISIBLE);
            } else {
                textViews[i].setTextColor(getResources().getColor(R.color.color_3));
                lines[i].setVisibility(View.GONE);
            }
        }
    }
}
