/*
 * Shows shipment tracking for one order. The order number comes from the intent extra orderSn, and
 * loadData fetches the delivery record and its list of tracking steps. The carrier name and
 * tracking number sit in a list header, and the steps go in the list through
 * MyOrderDeliveryAdapter. The adapter shares the express list, so a refresh only clears it,
 * refills it and notifies. initView runs init, which builds the header, adapter and
 * pull-to-refresh before the first load.
 */
package com.bm.hongkongstore.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyOrderDeliveryAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.Delivery;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class DelyveryActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.express_lv)
    ListView express_lv;
    @Bind(R.id.noData_tv)
    TextView noData_tv;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.title_tv)
    TextView title_tv;

    private String orderSn;

    private ClipboardManager myClipboard;
    private TextView logicName_tv, logicNumber_tv;

    /**
     * This one list object is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    private List<Delivery.DataBean.ExpressBean> express = new ArrayList<>();

    private MyOrderDeliveryAdapter adapter;


    @Override
    protected void initView() {
        init();
    }

    private void loadData() {
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getDelyvery(orderSn, new DataUtils.Get<Delivery>() {
            @Override
            public void Success(Delivery Delyvery) {
                dialog.dismiss();
                // The empty state is shown when the delivery record is null, or when its number is
                // empty and no steps came back. Because && binds before ||, a record with steps
                // but no number still takes the else branch.
                if (Delyvery.getData().getDelivery()==null || (AndroidUtils.isEmpty(Delyvery.getData().getDelivery().getLogi_no()))
                        &&Delyvery.getData().getExpress() == null){
                    noData_tv.setVisibility(View.VISIBLE);
                    express_lv.setVisibility(View.GONE);
                }else {
                    logicName_tv.setText(Delyvery.getData().getDelivery().getLogi_name());
                    logicNumber_tv.setText(Delyvery.getData().getDelivery().getLogi_no());
                    // The list is cleared rather than replaced because the adapter holds this same
                    // object.
                    express.clear();
                    if (Delyvery.getData().getExpress() != null) {
                        express.addAll(Delyvery.getData().getExpress());
                    }
                    adapter.notifyDataSetChanged();
                    express_lv.setVisibility(View.VISIBLE);

                    // With no steps, the list stays visible so the header with carrier and number
                    // still shows next to the no-data text.
                    if (express.size() == 0){
                        noData_tv.setVisibility(View.VISIBLE);
                    } else {
                        noData_tv.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void Errors(Throwable e) {
                // A failed request hides the whole list, header included, and shows only the
                // no-data text.
                dialog.dismiss();
                noData_tv.setVisibility(View.VISIBLE);
                express_lv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.delyvery_lay;
    }
    /**
     * 业务代码入口
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // orderSn is null when the extra is absent, and it is passed to getDelyvery as it is.
        orderSn = getIntent().getStringExtra("orderSn");

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.string_ddgz));
        // 为listview的头部view
        View headerView = getLayoutInflater().inflate(
                R.layout.header_my_order_delivery, null);
        // The header views exist only in the inflated header, so they are looked up there, not in
        // the activity.
        logicNumber_tv = (TextView) headerView.findViewById(R.id.logicNumber_tv);
        logicName_tv = (TextView) headerView.findViewById(R.id.logicName_tv);
        logicNumber_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipData myClip;
                // Copies the current trimmed tracking number as plain text. Returning true
                // consumes the long press.
                String text = logicNumber_tv.getText().toString().trim();
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                toastL(getString(R.string.string_kddhyfz));
                return true;
            }
        });
        // The header must be added before setAdapter, because older platform ListViews reject
        // addHeaderView once an adapter is set.
        express_lv.addHeaderView(headerView);
        adapter = new MyOrderDeliveryAdapter(this, express);
        express_lv.setAdapter(adapter);
        // The first load runs during setup; a pull-to-refresh calls loadData again.
        loadData();

        SinaRefreshView headerView1 = new SinaRefreshView(this);
        refreshLayout.setHeaderView(headerView1);
        // Only pull-down refresh is active; load-more is turned off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // The reload waits 500 ms. finishRefreshing runs right after loadData returns,
                // without waiting for its callback, so the refresh header closes while the loading
                // dialog covers the fetch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    /**
     * 初始化view的各种操作
     */
    public void initViewOper() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    /**
     * All setup happens in initView through init, so these two hooks stay empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }
}
