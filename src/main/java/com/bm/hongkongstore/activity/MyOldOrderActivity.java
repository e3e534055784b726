/*
 * Shows a paged list of old orders through OldOrderAdapter. init sets the hint and title texts and
 * the back button. initDatas then attaches the adapter to oldOrderList, calls loadData for the
 * first time and installs the refresh listener. On pull-down the listener resets page to 1 and
 * empties the list before reloading; on load-more it advances page before reloading. loadData's
 * single step is javashopLoadShow from the superclass chain.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.OldOrderAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.OldOrderListBean;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOldOrderActivity extends BaseActivity {

    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.myorder_prlv)
    ListView myorder_prlv;
    @Bind(R.id.noData_tv)
    LinearLayout noData;
    @Bind(R.id.nodata_hint)
    TextView nodata_hint;
    @Bind(R.id.order_refush)
    TwinklingRefreshLayout refush;
    @Bind(R.id.title_tv)
    TextView title_tv;

    /**
     * Backing list handed to OldOrderAdapter; onRefresh clears it before reloading.
     */
    List<OldOrderListBean.OldOrder> oldOrderList = new ArrayList<>();
    private OldOrderAdapter adapter;
    /**
     * Page counter changed only by the refresh listener: set to 1 on pull-down and incremented on
     * load-more.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.activity_my_old_order;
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

    protected void init() {
        nodata_hint.setText(getString(R.string.string_nmylsddxx_g));
        title_tv.setText(getString(R.string.string_lsdd));
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
        initDatas();
    }

    public void initDatas() {
        adapter = new OldOrderAdapter(this, oldOrderList);
        myorder_prlv.setAdapter(adapter);
        loadData();
        initRefresh();
    }

    private void initRefresh() {
        final SinaRefreshView headerView = new SinaRefreshView(this);
        refush.setHeaderView(headerView);
        refush.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                        page = 1;
                        // Clearing before loadData drops the old pages, so reloading from page 1
                        // does not duplicate rows.
                        oldOrderList.clear();
                        loadData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        page++;
                        loadData();
            }
        });
    }

    private void loadData() {
        javashopLoadShow();
    }


    @Override
    protected void onDestroy() {
        // unbindDrawables runs before ButterKnife.unbind because unbind sets myorder_prlv to null.
        unbindDrawables(myorder_prlv);
        adapter = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
