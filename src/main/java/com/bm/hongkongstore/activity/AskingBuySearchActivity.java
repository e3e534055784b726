/*
 * Searches purchase requests by keyword and lists paged results in a ListView inside a
 * SmartRefreshLayout. The search button stores keyword and resets page to 1, and pull-to-refresh,
 * load-more and an UnDateAskingBuyEvent all reuse that stored keyword through loadData. loadData
 * sends keyword, status and page to DataUtils.askingList. Its callbacks read page to decide
 * whether to clear the list, and step page back after a failed load-more. Tapping a row opens
 * AskingDetailActivity with that row's purchase_id.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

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

public class AskingBuySearchActivity extends BaseActivity {

    @Bind(R.id.edt_keyword)
    EditText edtKeyword;
    @Bind(R.id.lv_asktobuy)
    ListView lvAsktobuy;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * The single list the adapter shows; a row position indexes straight into it.
     */
    private List<AskingBuyBean.DataBean> askingList = new ArrayList<>();
    private String status;//求购状态
    private MyAsktobuyAdapter adapter;
    private String keyword;//查询关键字
    /**
     * The 1-based page last requested; every path into loadData sets it first.
     */
    private int page = 1;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initOper() {
        adapter = new MyAsktobuyAdapter(AskingBuySearchActivity.this, askingList);
        lvAsktobuy.setAdapter(adapter);
        lvAsktobuy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AskingBuySearchActivity.this, AskingDetailActivity.class);
                // position indexes askingList, so the adapter must show exactly this list in the
                // same order.
                intent.putExtra("purchase_id", askingList.get(position).getPurchase_id());
                startActivity(intent);
            }
        });
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request and rolled back on error, but not on an empty page,
                // so the next load-more skips ahead; e.g. an empty page 3 leaves page at 3 and the
                // next pull asks for 4.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes Success clear the list, so a refresh replaces the
                // results instead of appending them.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.activity_asking_buy_search;
    }

    @OnClick({R.id.img_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            case R.id.btn_search:
                // Stored in the field because refresh, load-more and the update event reuse it;
                // before any search it is still null.
                keyword = edtKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    toastS("请输入关键词");
                    return;
                }
                // A search starts again from page 1 so the new keyword replaces the old results.
                page = 1;
                javashopLoadShow();
                loadData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateData(UnDateAskingBuyEvent event) {
        page = 1;
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    private void loadData() {
        DataUtils.askingList(keyword, status, page, new DataUtils.Get<AskingBuyBean>() {
            @Override
            public void Errors(Throwable e) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Undoes the increment from onLoadMore, e.g. a failed page 3 returns page to 2 so
                // the next pull retries page 3.
                if (page > 1) {
                    page--;
                }
                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(AskingBuyBean succData) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                javashopLoadDismiss();
                // Page 1 starts from an empty list; later pages append to what is shown.
                if (page == 1){
                    askingList.clear();
                }
                // A load-more that returns nothing only shows a toast and leaves the list and
                // views as they are.
                if (page != 1 && (succData.getData() == null || succData.getData().size() == 0)) {
                    toastS("没有更多数据了");
                } else {
                    // Page 1 reaching here with null data adds nothing and shows the no-data view.
                    if (succData.getData() != null) {
                        askingList.addAll(succData.getData());
                    }
                    adapter.setData(askingList);
                    // When the list is empty, the no-data view replaces the whole refresh layout,
                    // not just the ListView.
                    if (askingList == null || askingList.size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
