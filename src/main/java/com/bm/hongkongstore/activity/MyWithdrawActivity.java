/*
 * Lists the user's withdrawal requests page by page and opens the detail of the one that is
 * tapped. Refresh and load-more share loadData, which replaces the list on page 1 and appends on
 * later pages. An UndateCoffersEvent from EventBus reloads page 1, so the list stays current when
 * that event is posted elsewhere.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyWithdrawAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.UndateCoffersEvent;
import com.bm.hongkongstore.model.WithdrawBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：分页列出提现申请，点击一条进入提现详情
 */
public class MyWithdrawActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private ListView lvWithdraw;

    /**
     * 1-based page for the next request; an error on a later page moves it back one.
     */
    private int page = 1;//当前页
    private MyWithdrawAdapter adapter;
    /**
     * The click handler reads ids from this list, so its positions must match the rows the adapter
     * shows.
     */
    private List<WithdrawBean.DataBean> withdrawList = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_my_withdraw;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, R.color.white);
        StatusBarUtils.setStatusBarTextColor(this, true);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        lvWithdraw = (ListView) findViewById(R.id.lv_withdraw);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    protected void initData() {
        // Registration is needed for undateCoffers to receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initOper() {
        adapter = new MyWithdrawAdapter(this, withdrawList);
        lvWithdraw.setAdapter(adapter);
        lvWithdraw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyWithdrawActivity.this, WithdrawDetailActivity.class);
                // The ListView position is used as an index into withdrawList, which is the list
                // given to the adapter.
                intent.putExtra("withdraw_id", withdrawList.get(position).getWithdraw_id());
                startActivity(intent);
            }
        });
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
        javashopLoadShow();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateCoffers(UndateCoffersEvent event) {
        // Loads page 1 again; the Success callback clears the old rows before adding the new ones.
        page = 1;
        loadData();
    }

    //数据加载
    private void loadData() {
        DataUtils.myWithdrawList(page, new DataUtils.Get<WithdrawBean>() {
            @Override
            public void Errors(Throwable e) {
                // Only a failed load-more steps back, so the next pull asks for the same page
                // again.
                if (page > 1) {
                    page--;
                }
                javashopLoadDismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                toastS(e.getMessage());
            }

            @Override
            public void Success(WithdrawBean bean) {
                javashopLoadDismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // An empty later page keeps the rows already shown and only shows a message.
                if (page != 1 && (bean.getData() == null || bean.getData().size() < 1)) {
                    toastS("没有更多数据了");
                    return;
                }
                if (page == 1) {
                    // Page 1 replaces the list, both on refresh and after an event.
                    withdrawList.clear();
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        toastS("暂无提现记录");
                    }
                }
                if (bean.getData() != null) {
                    withdrawList.addAll(bean.getData());
                }
                // The adapter is given the updated list so it can redraw.
                adapter.setData(withdrawList);
            }
        });
    }

}
