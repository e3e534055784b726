/*
 * Shows the user's favorite stores as a paged list. loadData requests the current page through
 * DataUtils.getFavoriteStoreData, appends the results to the shared data list, tells
 * LoveShopAdapter to redraw and shows the nodata layout when the list is empty. init runs
 * initDatas, which wires the back button and title, creates the adapter and starts the first load.
 * It then runs initViewOper, whose pull-to-refresh resets to page 1 and whose load-more advances
 * the page. onDestroy nulls the list and adapter, and pending callbacks check the list before they
 * touch views.
 */
package com.bm.hongkongstore.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.LoveShopAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.IndexEvent;
import com.bm.hongkongstore.model.LoveStoreModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我关注的店铺
 */

public class MyFvaShoreActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.taglist)//关注的店铺列表
            ListView listView;
    @Bind(R.id.noData)//没有数据显示的页面
            LinearLayout nodata;
    @Bind(R.id.index_btn)//返回主页的按钮
            Button index_btn;
    @Bind(R.id.store_refresh)
    TwinklingRefreshLayout refreshLayout;

    private MyFvaShoreActivity activity;
    /**
     * Rows shown by the adapter. The list is changed in place, and each change is followed by
     * notifyDataSetChanged. It is set to null in onDestroy, which late callbacks test for.
     */
    private List<LoveStoreModel.DataBean> data = new ArrayList<>();
    private LoveShopAdapter adapter;
    /**
     * One-based page sent with each request. Refresh sets it to 1, load-more adds 1 before
     * loading, and a failed load takes 1 back off while it is above 1.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.my_fav_lay;
    }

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

    private void loadData() {
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getFavoriteStoreData(page, new DataUtils.Get<LoveStoreModel>() {
            @Override
            public void Success(LoveStoreModel s) {
                dialog.dismiss();
                // After onDestroy the list is null, so a late response returns here without
                // touching the adapter or the views.
                if (data == null) {
                    return;
                }
                data.addAll(s.getData());
                adapter.notifyDataSetChanged();
                if (data.size()==0) {
                    nodata.setVisibility(View.VISIBLE);
                }else {
                    nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void Errors(Throwable error) {
                dialog.dismiss();
                // Undoes the load-more increment so the same page is requested again. For example,
                // a failed request for page 3 leaves page at 2, and the next load-more retries 3.
                // Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    protected void init() {
     initDatas();
     initViewOper();
    }

    public void initDatas() {
        activity = this;

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
        title.setText(getString(R.string.string_wscddp));
        adapter = new LoveShopAdapter(data,activity,nodata);
        listView.setAdapter(adapter);
        loadData();
    }

    public void initViewOper() {
        final SinaRefreshView headerView = new SinaRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // Waits 500 ms through a Handler on the calling thread's looper before resetting.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) return;
                        // Resetting page and clearing the rows before loadData makes the response
                        // replace the list instead of being appended to the old pages.
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                       // The header closes as soon as the request starts, not when its response
                       // arrives.
                       refreshLayout.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        activity = null;
        data = null;
        adapter = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Closes this screen and posts a sticky IndexEvent(0). Because the event is sticky, EventBus
     * keeps it and also delivers it to subscribers that register later.
     */
    @OnClick(R.id.index_btn)
    void toIndesx() {
       popActivity();
        EventBus.getDefault().postSticky(new IndexEvent(0));
    }
}
