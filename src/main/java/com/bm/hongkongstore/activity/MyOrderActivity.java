/*
 * Shows orders in a paged, pull-to-refresh list and offers per-order actions through public
 * methods that take an order and its list position. init reads the title and status filter left in
 * the Application store and switches the header between title mode and search mode. After a short
 * delay it builds the adapter and loads page one. loadData is the single fetch path: the page,
 * status and keyword fields shape the request, and its callback either replaces or appends to
 * orderList. Order actions post UpOrderEvent and other EventBus events, and this activity's own
 * subscriber answers by reloading from page one.
 */
package com.bm.hongkongstore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.OrderAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.LikeEvent;
import com.bm.hongkongstore.event.UpOrderEvent;
import com.bm.hongkongstore.model.MyOrder;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.OrderStatus;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

    /**
     * The list is shared with the adapter, so each change must be followed by
     * notifyDataSetChanged; onDestroy sets it to null.
     */
    public ArrayList<MyOrder> orderList = new ArrayList<>();
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.edt_order_search)
    EditText edtOrderSearch;
    @Bind(R.id.myorder_prlv)
    ListView myorderPrlv;
    @Bind(R.id.order_refush)
    TwinklingRefreshLayout orderRefush;
    @Bind(R.id.nodata_hint)
    TextView nodataHint;
    @Bind(R.id.noData_tv)
    LinearLayout noDataTv;
    private OrderAdapter adapter;
    /**
     * This is the 1-based page number sent to the server. Load-more increments it before fetching,
     * while refresh, search and order updates reset it to 1.
     */
    private int page = 1;
    private MyOrderActivity activity;
    /**
     * This status filter is sent with every request; init overwrites this default with whatever
     * the Application store holds, which may be null.
     */
    private String status = "all";
    private String status_string;
    /**
     * Once a search sets the keyword it stays, and it is sent with every later load, refresh and
     * load-more too.
     */
    private String keyword;

    @Override
    protected int getLay() {
        return R.layout.order_list_act;
    }

    protected void initView() {
        init();
    }

    protected void init() {
        EventBus.getDefault().register(this);
        activity = this;
        // Whichever screen opened this one put the title and status in the Application store,
        // including this activity's own search button.
        status_string = (String) Application.get("order_title", true);
        if (status_string == null) {
            status_string = "全部订单";
            nodataHint.setText("您暂时没有订单信息！");
        } else {
            nodataHint.setText(status_string + "暂无数据！");
        }
        titleTv.setText(status_string);
        status = (String) Application.get("order_status", true);
        // OrderAdapter.isComment is static, so the value set here applies to every OrderAdapter
        // until another instance of this activity sets it again.
        if (status != null && status.equals("wait_comment")) {
            OrderAdapter.isComment = true;
        } else {
            OrderAdapter.isComment = false;
        }
        // The search copy of this screen is opened with the extra order_search, which swaps the
        // title and search icon for the keyword box and its search button.
        if ("order_search".equals(getIntent().getStringExtra("order_search"))) {
            titleTv.setVisibility(View.GONE);
            rightIv.setVisibility(View.GONE);
            edtOrderSearch.setVisibility(View.VISIBLE);
            rightTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            rightIv.setVisibility(View.VISIBLE);
            edtOrderSearch.setVisibility(View.GONE);
            rightTv.setVisibility(View.GONE);
        }



        // Adapter creation and the first load wait 300 ms. Until then adapter is null, so
        // updataOrder only resets state and does not fetch.
        titleTv.postDelayed(new Runnable() {
            @Override
            public void run() {

                initDatas();
            }
        }, 300);
    }

    public void initDatas() {
        adapter = new OrderAdapter(activity, orderList);
        myorderPrlv.setAdapter(adapter);
        loadData();
        initRefresh();
    }

    private void initRefresh() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        orderRefush.setHeaderView(headerView);
        orderRefush.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The 500 ms delay lets the load-more animation show. finishLoadmore then runs
                // right after the request starts, not when it returns.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        orderRefush.finishLoadmore();
                    }
                }, 500);

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing orderList and notifying at once empties the list on screen
                        // while page one is fetched again.
                        page = 1;
                        orderList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        orderRefush.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    private void loadData() {
        MyDialog myDialog = AndroidUtils.createLoadingDialog(MyOrderActivity.this);
        myDialog.show();
        // keyword is null until a search has run.
        DataUtils.getOrderListData(page + "", status, keyword, new DataUtils.Get<ArrayList<MyOrder>>() {
            @Override
            public void Success(ArrayList<MyOrder> jsons) {
                // onDestroy nulls orderList and adapter, so a reply that lands after the activity
                // is gone returns here without touching the list.
                if (orderList == null || adapter == null)
                    return;
                myDialog.dismiss();
                // Page one replaces the list, so a refresh or new search shows only fresh rows;
                // later pages append.
                if (page == 1)
                    orderList.clear();
                orderList.addAll(jsons);
                adapter.notifyDataSetChanged();
                if (orderList.size() == 0)
                    noDataTv.setVisibility(View.VISIBLE);
                else
                    noDataTv.setVisibility(View.GONE);
                // An empty reply beyond page one means the end was reached. For example, a
                // load-more to page 4 that returns 0 rows shows the toast while the rows from
                // pages 1 to 3 stay shown.
                if (jsons != null && jsons.size() <= 0 && page != 1)
                    Toast.makeText(MyOrderActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Errors(Throwable e) {
                myDialog.dismiss();
                // Rolling back the page keeps load-more in step: if fetching page 3 fails, page
                // returns to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                if (e != null) {
                    MyOrderActivity.this.toastL(e.getMessage());
                }
            }
        });

    }

    /**
     * There are two paths. A paid order in the PAID_OFF state goes to the goods-cancel screen,
     * with its sn passed through the Application store. Any other order gets a dialog that asks
     * for a reason before calling the server.
     */
    public void cancelOrder(MyOrder order, int position) {
        if (order.getPay_status().equals("PAY_YES") && order.getOrder_status().equals("PAID_OFF")) {
            Application.put("RefoundOrderSn", order.getSn());
            startActivity(CancelGoodsActivity.class);
        } else {
            MyDialog myDialog = AndroidUtils.createLoadingDialog(MyOrderActivity.this);
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.link_dialog, null);
            dialog.setContentView(view);
            final EditText cancerReason = (EditText) view.findViewById(R.id.cancer_reason);
            Button ofcuess = (Button) view.findViewById(R.id.ofcuess);
            Button dismiss = (Button) view.findViewById(R.id.dismiss);
            TextView orderNumber = (TextView) view.findViewById(R.id.order_number);
            orderNumber.setText("订单号:" + order.getSn());
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ofcuess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                    // A reason made only of spaces counts as empty, so the request is never sent
                    // without text.
                    if (cancerReason.getText().toString().trim().equals("")) {
                        dialog.dismiss();
                        toastL("原因不可为空");
                        return;
                    }
                    DataUtils.cancelOrder(order.getSn(), cancerReason.getText().toString(), new DataUtils.Get<ToCart>() {
                        @Override
                        public void Success(ToCart result) {
                            dialog.dismiss();
                            myDialog.dismiss();
                            // The order's own OperateAllowable is changed in place. It then
                            // travels with the row position and the CANCELLED label in
                            // UpOrderEvent, which this activity's updataOrder also receives and
                            // answers by reloading page one.
                            MyOrder.OperateAllowable allowable = order.getOperateAllowable();
                            allowable.setAllowCancel(false);
                            EventBus.getDefault().post(new ConfirmOrderEvent(true));
                            EventBus.getDefault().post(new UpOrderEvent(position, allowable, OrderStatus.getOrderStateStr("CANCELLED")));
                            toastL("成功取消订单！");
                        }

                        @Override
                        public void Errors(Throwable e) {
                            dialog.dismiss();
                            toastL("取消订单失败,请重试！");
                        }
                    });
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }


        }
    }

    /**
     * The user must first confirm that the goods arrived. Only the yes branch calls the server; no
     * does nothing.
     */
    public void confrimGoods(final MyOrder order, final int position) {
        AndroidUtils.createDialog("请您确认收到货后再进行此操作，否则会有可能财货两空！", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                final MyDialog myDialog = AndroidUtils.createLoadingDialog(activity);
                myDialog.show();
                DataUtils.confirmOrder(order.getSn(), new DataUtils.Get<ToCart>() {

                    @Override
                    public void Success(ToCart result) {
                        myDialog.dismiss();
                        // LikeEvent is posted sticky, so a subscriber that registers later still
                        // receives it.
                        EventBus.getDefault().postSticky(new LikeEvent(1));
                        AndroidUtils.show("确认收货成功!");
                        MyOrder.OperateAllowable allowable = order.getOperateAllowable();

                        allowable.setAllowRog(false);
                        // The new state label depends on payment type: a cod order moves to ROG,
                        // any other to COMPLETE.
                        if (order.getPayment_type().equals("cod")) {
                            EventBus.getDefault().post(new UpOrderEvent(position, allowable, OrderStatus.getOrderStateStr("ROG")));
                        } else {
                            EventBus.getDefault().post(new UpOrderEvent(position, allowable, OrderStatus.getOrderStateStr("COMPLETE")));
                        }
                        EventBus.getDefault().post(new ConfirmOrderEvent(true));
                    }

                    @Override
                    public void Errors(Throwable e) {
                        myDialog.dismiss();
                        toastL(e.getMessage());
                    }
                });
            }

            @Override
            public void no() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
    }

    @Override
    protected void onDestroy() {

        //回收内存
        unbindDrawables(myorderPrlv);
        adapter = null;
        activity = null;
        orderList = null;
        ButterKnife.unbind(this);
        // This pairs with the register call in init; without it EventBus would keep delivering to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * The payment screen reads the order's sn, id and both amounts from the Application store
     * under these keys.
     */
    public void payment(MyOrder order) {

        Application.put("orderSn", order.getSn());
        Application.put("Orderid", order.getOrder_id());
        Application.put("orderPrice", order.getOrder_amount());
        Application.put("orderPriceHkd", order.getOrder_amount_hkd());
        startActivity(PaymentSwitchActivity.class);
    }

    public void returned(MyOrder order, int position) {
        Intent intent = new Intent(MyOrderActivity.this, CancelMoneyParentAcrivity.class);
        intent.putExtra("orderSn", order.getSn());
        pushActivity(intent);
    }

    public void showBack(int backState, int backOrderId) {
        Application.put("backid", backState);
        Application.put("backorderid", backOrderId);
        startActivity(ShowCancelOrderActivity.class);
    }

    public void showExpress(String orderSn) {
        Intent intent = new Intent(this, DelyveryActivity.class);
        intent.putExtra("orderSn", orderSn);
        pushActivity(intent);
    }

    /**
     * As a sticky subscriber this also receives the last sticky UpOrderEvent when init registers.
     * adapter is still null then, so only the list and page are reset.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataOrder(UpOrderEvent event) {
        orderList.clear();
        page = 1;
        if (adapter != null)
            loadData();

    }

    @OnClick({R.id.back_iv, R.id.right_iv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                popActivity();
                break;
            case R.id.right_iv:
                // This opens a new copy of this activity in search mode and hands it the current
                // title and status, so the search runs against the same filter.
                Application.put("order_title", status_string);
                Application.put("order_status", status);
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("order_search", "order_search");
                startActivity(intent);
                break;
            case R.id.right_tv:
                keyword = edtOrderSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    toastS("请输入关键词");
                    return;
                }
                // A search restarts from page one, so Success replaces the list with the matches.
                page = 1;
                loadData();
                break;
        }
    }
}
