/*
 * Shows earnings records page by page, with pull-to-refresh and load-more. page holds the page to
 * request: refresh resets it to 1, load-more adds 1, and loadData fetches that page through
 * DataUtils.myDividendList. Results build up in dividendListBeanList, which the adapter also
 * holds; a page-1 result replaces the list, and later pages are appended.
 */
package com.bm.hongkongstore.activity;

import android.support.annotation.NonNull;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyEarningsAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.DividendBean;
import com.bm.hongkongstore.model.WalletDetailBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */

public class MyEarningsActivity extends BaseActivity {
    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.lv_earnings)
    MyListView lvEarnings;

    /**
     * Starts at 1. If a later page fails, it is stepped back so the next load-more asks for the
     * same page again.
     */
    private int page = 1;//当前页

    private MyEarningsAdapter adapter;
    /**
     * This same list instance is handed to the adapter when it is created and passed again through
     * setData after each load.
     */
    private List<WalletDetailBean.DataBean.DividendListBean> dividendListBeanList = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_my_earnings;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(MyEarningsActivity.this, R.color.white);
        StatusBarUtils.setStatusBarTextColor(MyEarningsActivity.this, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        initAdapter();
        loadData();
    }

    //数据加载
    private void loadData() {
        DataUtils.myDividendList(page, new DataUtils.Get<DividendBean>() {
            @Override
            public void Errors(Throwable e) {
                // Both finish calls run, so the indicator stops for whichever gesture started the
                // load; the null check skips this when the field is no longer set.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Example: a load-more from page 2 to 3 fails, so page goes back to 2; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                toastS(e.getMessage());
            }

            @Override
            public void Success(DividendBean bean) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // An empty result for a later page shows "no more data" and returns, leaving the
                // list as it was.
                if (page != 1 && bean.getData() != null && bean.getData().size() < 1) {
                    toastS("没有更多数据了");
                    return;
                }
                // Page 1 clears the list first, so a refresh replaces the entries instead of
                // appending to them.
                if (page == 1) {
                    dividendListBeanList.clear();
                }
                dividendListBeanList.addAll(bean.getData());
                adapter.setData(dividendListBeanList);
            }
        });
    }

    //初始化列表适配器
    private void initAdapter() {
        adapter = new MyEarningsAdapter(MyEarningsActivity.this, dividendListBeanList);
        lvEarnings.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        popActivity();
    }
}
