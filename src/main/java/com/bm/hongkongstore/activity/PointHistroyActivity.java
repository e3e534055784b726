/*
 * Shows a paged list of point history records, with pull-to-refresh and load-more. Setup runs from
 * initView rather than initData. init reads the point type from the Application store, sets the
 * title and the adapter, and then requests the first page. loadData appends each page to
 * historyList and toggles the empty label. Refresh clears the list and reloads from page 1, while
 * load-more moves to the next page first. onDestroy sets the list and adapter to null so that
 * responses arriving later are ignored.
 */
package com.bm.hongkongstore.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyPointHistoryAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.Point;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointHistroyActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.history_prlv)
    ListView history_prlv;
    @Bind(R.id.noData_tv)
    TextView noData_tv;
    @Bind(R.id.point_resuh)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.title_tv)
    TextView title_tv;
    private boolean bigflag = true;
    private MyPointHistoryAdapter adapter;
    private List<Point.DataBean> historyList = new ArrayList<>();
    /**
     * The 1-based page number sent to the server. Load-more and refresh change it, and a failed
     * load steps it back.
     */
    private int page = 1;
    private int type = 1; //1--> 升级积分
    @Override
    protected void initView() {
        init();
    }

    private void loadData(boolean isLoadMore) {
        // Each request shows its own loading dialog, which both callbacks dismiss.
        MyDialog myDialog = AndroidUtils.createLoadingDialog(this);
        myDialog.show();
        DataUtils.getPointHistory(page, new DataUtils.Get<Point>() {
            @Override
            public void Success(Point point) {
                myDialog.dismiss();
                // onDestroy sets both to null, so a late response is dropped here.
                if (historyList == null || adapter == null) {
                    return;
                }
                // Pages are appended, so page 1 must be loaded into an empty list; refresh clears
                // the list first.
                historyList.addAll(point.getData());
                adapter.notifyDataSetChanged();
                // The empty label shows only when no records have arrived from any page loaded so
                // far.
                if (historyList.size() > 0) {
                    noData_tv.setVisibility(View.GONE);
                } else {
                    noData_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errors(Throwable e) {
                myDialog.dismiss();
                // Undoes the increment made by load-more so the same page is requested again next
                // time; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                toastL(e.getMessage());
            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.point_histroy_act;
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

        // The cast unboxes, so a type entry must be present in the Application store. A value of 1
        // selects the first title and any other value the second; the value is also passed to the
        // adapter.
        type = (int) Application.get("type", true);
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        if (type==1){
            title_tv.setText("等级积分");
        }else {
            title_tv.setText("我的积分");
        }
        // historyList is passed by reference, and later changes to it are signalled with
        // notifyDataSetChanged.
        adapter = new MyPointHistoryAdapter(this, historyList,type);
        history_prlv.setAdapter(adapter);
        SinaRefreshView headerView = new SinaRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout layout) {
                // Load-more waits 500 ms before sending its request. finishLoadmore closes the
                // footer right after the request is sent, not when its data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page advances before the request and is rolled back if the load
                        // fails.
                        page++;
                        loadData(true);
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against a refresh that fires after onDestroy has set the list to
                        // null.
                        if (historyList == null) return;
                        // Resets to page 1 and empties the list before reloading, since loadData
                        // appends.
                        page = 1;
                        historyList.clear();
                        adapter.notifyDataSetChanged();
                        loadData(true);
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    public void initViewOper() {
        loadData(bigflag);
    }

    @Override
    protected void onDestroy() {
        unbindDrawables(history_prlv);
        // The null check in loadData's success callback relies on these two fields being set to
        // null here.
        adapter = null;
        historyList = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
