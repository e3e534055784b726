/*
 * Shows one order's details and runs the actions the user may take on it. initDatas reads the
 * order sn and list position from the Application key store and then calls loadData. loadData
 * fetches the order through DataUtils, builds a Receipt from it and calls showData to fill the
 * views and choose which action buttons appear. The button handlers confirm receipt, cancel or
 * request a refund, pay, view logistics and view refunds. They pass data to the next screen
 * through Application.put or an Intent, and report changes to other screens through sticky
 * EventBus events that carry the list position. Pull-to-refresh and the two subscribed events call
 * loadData again.
 */
package com.bm.hongkongstore.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.LikeEvent;
import com.bm.hongkongstore.event.RefreshOrderDetail;
import com.bm.hongkongstore.event.UpOrderEvent;
import com.bm.hongkongstore.model.MyOrder;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.model.Receipt;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.OrderStatus;
import com.bm.hongkongstore.view.MyDialog;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:订单详情
 */
public class OrderDatailActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.bouns_pro)
    TextView bouns_pro;
    @Bind(R.id.pro_point)
    TextView pro_point;
    @Bind(R.id.shippingAmount_tv)
    TextView shippingAmount_tv;
    @Bind(R.id.full_money)
    TextView full_money;
    @Bind(R.id.duby_tv)
    TextView duby_tv;
    @Bind(R.id.free_ship)
    TextView free_ship;
    @Bind(R.id.order_scroll_refresh)
    TwinklingRefreshLayout order_prsv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.status_tv)
    TextView status_tv;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.mobile_tv)
    TextView mobile_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.address_tv)
    TextView address_tv;
    @Bind(R.id.items_ll)
    LinearLayout items_ll;
    @Bind(R.id.payment_tv)
    TextView payment_tv;
    @Bind(R.id.shipping_iv)
    ImageView shipping_iv;
    @Bind(R.id.shipping_tv)
    TextView shipping_tv;
    @Bind(R.id.shippingTime_tv)
    TextView shippingTime_tv;
    @Bind(R.id.noReceipt_tv)
    TextView noReceipt_tv;
    @Bind(R.id.receipt_rl)
    RelativeLayout receipt_rl;
    @Bind(R.id.receipt_ll)
    LinearLayout receipt_ll;
    @Bind(R.id.proma_goods)
    TextView proma_goods;
    @Bind(R.id.receiptTitle_tv)
    TextView receiptTitle_tv;
    @Bind(R.id.receiptContent_tv)
    TextView receiptContent_tv;
    @Bind(R.id.goodsAmount_tv)
    TextView goodsAmount_tv;
    @Bind(R.id.discount_tv)
    TextView discount_tv;
    @Bind(R.id.needPayMoney_tv)
    TextView needPayMoney_tv;
    @Bind(R.id.createTime_tv)
    TextView createTime_tv;
    @Bind(R.id.cancel_btn)
    Button cancel_btn;
    @Bind(R.id.viewReturned_btn)
    Button viewReturned_btn;
    @Bind(R.id.payment_btn)
    Button payment_btn;
    @Bind(R.id.returned_btn)
    Button returned_btn;
    @Bind(R.id.express_btn)
    Button express_btn;
    @Bind(R.id.rog_btn)
    Button rog_btn;
    @Bind(R.id.Promotion)
    LinearLayout pre_ll;
    @Bind(R.id.operation_ll)
    LinearLayout operation_ll;
    /**
     * Set to this in initDatas and used as the Context for dialogs created inside anonymous
     * classes, where this would refer to the listener.
     */
    private OrderDatailActivity activity;
    /**
     * Null until loadData succeeds. Every click handler reads it, so the handlers depend on a
     * completed load.
     */
    private Order order;//订单详情
    /**
     * Built in loadData. Type 0 means no invoice, 2 means a personal invoice, and 1 covers any
     * other receipt type.
     */
    private Receipt receipt;
    /**
     * Stays -1 when no "position" key was stored; it is passed unchanged in each UpOrderEvent so
     * the list screen can locate the row.
     */
    private int position = -1;//订单在列表中的位置
    private boolean orderChanged = false;//检测订单状态是否有变
    /**
     * Filled from the "orderSn" key in initDatas before the first loadData, which sends it to the
     * server.
     */
    private String orderSn = "";
    /**
     * Obtained in initDatas and used by the long-click copy on the sn view.
     */
    private ClipboardManager myClipboard;
    /**
     * Sets result code 1 only when orderChanged is true, and then closes the screen through
     * popActivity.
     */
    @OnClick(R.id.back_iv)
    void back() {
        if (orderChanged)
            setResult(1);
        popActivity();
    }

    /**
     * Asks for confirmation first; the server request runs only in yes().
     */
    @OnClick(R.id.rog_btn)
    void rog() {
        AndroidUtils.createDialog("请您确认收到货确再进行此操作，否则会有可能财货两空！", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                final MyDialog myDialog = AndroidUtils.createLoadingDialog(activity);
                myDialog.show();
                // A loading dialog covers the request and is dismissed on both the error path and
                // the success path before anything else happens.
                DataUtils.confirmOrder(order.getData().getSn(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable message) {
                        myDialog.dismiss();
                        toastL(message.getMessage());

                    }

                    @Override
                    public void Success(ToCart data) {
                        myDialog.dismiss();
                        AndroidUtils.show("确认收货成功!");
                        EventBus.getDefault().postSticky(new LikeEvent(1));
                        MyOrder.OperateAllowable operateAllowable = order.getData().getOperateAllowable();
                        // Clears allowRog on the loaded order's own object when one exists; that
                        // same object (possibly null) goes into the UpOrderEvent.
                        if (operateAllowable != null)
                            operateAllowable.setAllowRog(false);
                        // For payment type "cod" the list row is updated to the "ROG" status text;
                        // for every other type it is updated to "COMPLETE".
                        if (order.getData().getPayment_type().equals("cod")) {
                            EventBus.getDefault().postSticky(new UpOrderEvent(position, operateAllowable, OrderStatus.getOrderStateStr("ROG")));
                        } else {
                            EventBus.getDefault().postSticky(new UpOrderEvent(position, operateAllowable, OrderStatus.getOrderStateStr("COMPLETE")));

                        }
                        EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));//发送确认订单的通知
                        // Closes the screen after all events are posted, so the list screen
                        // receives the sticky events when it resumes.
                        popActivity();
                    }
                });

            }

            // Declining sends no request and posts no event.
            @Override
            public void no() {

            }
        });

    }

    /**
     * Paid orders (PAY_YES together with PAID_OFF) skip the dialog and go to the refund screen,
     * with the sn stored under "RefoundOrderSn". All other orders get a dialog that asks for a
     * cancellation reason.
     */
    @OnClick(R.id.cancel_btn)
    void cancel() {
        if (order.getData().getPay_status().equals("PAY_YES") && order.getData().getOrder_status().equals("PAID_OFF")) {
            Application.put("RefoundOrderSn", order.getData().getSn());
            startActivity(CancelGoodsActivity.class);
            return;
        }
        // Created here but shown only when the confirm button is tapped.
        final MyDialog myDialog = AndroidUtils.createLoadingDialog(this);
        final Dialog localDialog = new Dialog(activity, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.link_dialog, null);
        localDialog.setContentView(dialogView);
        final EditText cancer_reason = (EditText) dialogView.findViewById(R.id.cancer_reason);
        Button ofcuess = (Button) dialogView.findViewById(R.id.ofcuess);
        Button diss = (Button) dialogView.findViewById(R.id.dismiss);
        TextView order_number = (TextView) dialogView.findViewById(R.id.order_number);
        order_number.setText("订单号:" + order.getData().getSn());
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDialog.dismiss();
            }
        });
        ofcuess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.show();
                // A reason that is empty after trimming is rejected before any request. The text
                // sent below is the untrimmed original.
                if (cancer_reason.getText().toString().trim().equals("")) {
                    myDialog.dismiss();
                    toastL("取消订单原因不可为空");
                    return;
                }
                DataUtils.cancelOrder(order.getData().getSn(), cancer_reason.getText().toString(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable message) {
                        myDialog.dismiss();
                        toastL("取消订单失败，请重试！");

                    }

                    @Override
                    public void Success(ToCart data) {
                        myDialog.dismiss();
                        // Only a successful request closes the reason dialog. On error the dialog
                        // stays open, so the user can retry without typing the reason again.
                        localDialog.dismiss();
                        MyOrder.OperateAllowable operateAllowable = order.getData().getOperateAllowable();
                        // Disallows cancel on the loaded order's object, which the UpOrderEvent
                        // then carries together with the "CANCELLED" status text.
                        operateAllowable.setAllowCancel(false);
                        EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));//发送确认订单的通知
                        // This activity subscribes to UpOrderEvent itself, so this post also makes
                        // it reload the order details.
                        EventBus.getDefault().postSticky(new UpOrderEvent(position, operateAllowable, OrderStatus.getOrderStateStr("CANCELLED")));
                        toastL("订单取消成功");

                    }
                });

            }
        });
        // Taps outside the dialog do not close it; the dismiss button is the way out without
        // submitting.
        localDialog.setCanceledOnTouchOutside(false);
        // Guards against calling show on a dialog that is already visible.
        if (!localDialog.isShowing()) {
            localDialog.show();
        }
    }


    /**
     * Stores -1 under "backid" and the order sn as an Integer under "backorderid". orderSn must
     * therefore be a decimal string that fits in an int, or Integer.valueOf throws
     * NumberFormatException.
     */
    @OnClick(R.id.viewReturned_btn)
    void viewReturned() {
        Application.put("backid", -1);
        Application.put("backorderid", Integer.valueOf(orderSn));
        startActivity(ShowCancelOrderActivity.class);
    }

    /**
     * Passes the sn, the order id and both currency prices to PaymentSwitchActivity through the
     * Application key store.
     */
    @OnClick(R.id.payment_btn)
    void payment() {
        Application.put("orderSn", order.getData().getSn());//缓存订单详情
        Application.put("Orderid", order.getData().getOrder_id());//缓存订单详情
        Application.put("orderPrice", order.getData().getOrder_price());//缓存订单详情
        Application.put("orderPriceHkd", order.getData().getOrder_price_hkd());//缓存订单详情
        startActivity(PaymentSwitchActivity.class);


    }

    /**
     * Called from a single item row's button; it stores the order sn and that item's product id as
     * a string, then opens the refund screen.
     */
    public void returned(Order.DataBean.OrderSkuVo orderSkuVo) {
        Application.put("RefoundOrderSn", order.getData().getSn());
        Application.put("RefoundSkuid", orderSkuVo.getProduct_id() + "");
        startActivity(CancelGoodsActivity.class);

    }

    /**
     * Unlike the other handlers, it passes the sn as an Intent extra rather than through the
     * Application store.
     */
    @OnClick({R.id.shipping_rl, R.id.express_btn})
    void shipping() {
        Intent intent = new Intent(this, DelyveryActivity.class);
        intent.putExtra("orderSn", order.getData().getSn());

        pushActivity(intent);

    }

    /**
     * 加载订单详情并显示
     */
    private void loadData() {
        // On error the whole scroll area is hidden and the message is shown. On success the order
        // replaces the previous one and the views are rebuilt from it.
        javashopLoadShow();
        DataUtils.getOrderDetail(orderSn, new DataUtils.Get<Order>() {
            @Override
            public void Errors(Throwable throwable) {
                javashopLoadDismiss();
                order_prsv.setVisibility(View.GONE);
                AndroidUtils.show(throwable.getMessage());
            }

            @Override
            public void Success(Order data) {
                javashopLoadDismiss();
                order_prsv.setVisibility(View.VISIBLE);
                OrderDatailActivity.this.order = data;
                // Receipt type from receipt_type: null gives 0, "PERSON" gives 2, and any other
                // value gives 1.
                receipt = new Receipt(data.getData().getDuty_invoice(), data.getData().getReceipt_content(), data.getData().getReceipt_title(), (data.getData().getReceipt_type() == null) ? 0 : ((data.getData().getReceipt_type()).equals("PERSON") ? 2 : 1));
                showData();
            }
        });
    }

    /**
     * Registers for EventBus before init, so the activity is already subscribed when the first
     * load starts.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Requires order to be set. It rebuilds the item rows, the invoice section and the action bar
     * from the current order each time it runs.
     */
    private void showData() {
        sn_tv.setText((order.getData().getSn()));
        status_tv.setText((order.getData().getOrder_status_text()));
        // A long press copies the trimmed sn to the clipboard. Returning false reports the long
        // click as not consumed.
        sn_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipData clip = ClipData.newPlainText("text", sn_tv.getText().toString().trim());
                myClipboard.setPrimaryClip(clip);
                toastL("订单号已复制");
                return false;
            }
        });
        mobile_tv.setText((order.getData().getShip_mobile()));
        name_tv.setText((order.getData().getShip_name()));
        address_tv.setText(order.getData().getShipRegionString() + " " + (order.getData().getShip_addr()));
        // Removes the rows from any earlier load so that a reload does not show items twice.
        items_ll.removeAllViews();
        if (order.getData().getOrderSkuList() != null && order.getData().getOrderSkuList().size() > 0) {
            // Counts the items eligible for an after-sales request under the same test used for
            // each row's button below. An eligible item needs its own allow flag, the order's
            // service status NOT_APPLY, and an order status text other than "已发货".
            int count = 0;
            for (int i = 0; i < order.getData().getOrderSkuList().size(); i++) {
                if (order.getData().getOrderSkuList().get(i).isAllowApplyService() && order.getData().getService_status().equals("NOT_APPLY") && !"已发货".equals(order.getData().getOrder_status_text()))
                    count++;

            }
            // One LayoutParams instance is shared by all rows, all sized wrap_content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < order.getData().getOrderSkuList().size(); i++) {
                //订单商品


                final Order.DataBean.OrderSkuVo orderGoodsBean = order.getData().getOrderSkuList().get(i);
                RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater()
                        .inflate(R.layout.item_order_detail_item, null);
                Button button = (Button) relativeLayout.findViewById(R.id.returned_btn);
                ImageView thumbnail_iv = (ImageView) relativeLayout.findViewById(R.id.thumbnail_iv);
                // Glide shows the loading drawable while the image is fetched and the error
                // drawable if the fetch fails.
                Glide.with(OrderDatailActivity.this).load((orderGoodsBean.getGoods_image())).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(thumbnail_iv);
                TextView name_tv = (TextView) relativeLayout.findViewById(R.id.name_tv);
                name_tv.setText(orderGoodsBean.getName());
                TextView number_tv = (TextView) relativeLayout.findViewById(R.id.number_tv);
                number_tv.setText("x" + orderGoodsBean.getNum() + "   " + orderGoodsBean.getSpecString());
                TextView price_tv = (TextView) relativeLayout.findViewById(R.id.price_tv);
                // Formats to two decimals, for example 12.5 becomes "￥12.50".
                price_tv.setText(String.format("￥%.2f", orderGoodsBean.getPurchase_price()));
                button.setVisibility(View.VISIBLE);
                if (orderGoodsBean.isAllowApplyService() && order.getData().getService_status().equals("NOT_APPLY") && !"已发货".equals(order.getData().getOrder_status_text())) {
                    button.setBackground(getResources().getDrawable(R.drawable.bg_button_red_border));
                    button.setGravity(Gravity.CENTER);
                    // A paid order labels the button as a refund request; any other eligible
                    // status labels it as an after-sales request.
                    if ("已付款".equals(order.getData().getOrder_status_text())) {
                        button.setText("申请退款");
                    } else {
                        button.setText("申请售后");
                    }
                    if (count >= 1) {
                        button.setVisibility(View.VISIBLE);
                    } else {
                        button.setVisibility(View.GONE);

                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            returned(orderGoodsBean);
                        }
                    });
                } else {
                    // For items that are not eligible, the button becomes a plain right-aligned
                    // label with no background. It shows the item's own service status for APPLY,
                    // PASS and REFUSE, and is hidden for any other value.
                    button.setBackground(null);
                    button.setGravity(Gravity.RIGHT);
                    if ("APPLY".equals(orderGoodsBean.getService_status()))
                        button.setText("退款审核中");
                    else if ("PASS".equals(orderGoodsBean.getService_status())) {
                        button.setText("已退款");
                    } else if ("REFUSE".equals(orderGoodsBean.getService_status())) {
                        button.setText("退款驳回");
                    } else
                        button.setVisibility(View.GONE);
                }
                items_ll.addView(relativeLayout, params);

            }
        }
        payment_tv.setText((order.getData().getPayment_type_text()));
        // A null logistics name shows the "not shipped" text instead.
        shipping_tv.setText((order.getData().getLogi_name() == null ? "未发货" : order
                .getData().getLogi_name()));

        // The logistics icon appears only when ship_status is SHIP_YES.
        if (order.getData().getShip_status().equals("SHIP_YES")) {
            shipping_iv.setVisibility(View.VISIBLE);
        } else {
            shipping_iv.setVisibility(View.GONE);

        }
        if (!AndroidUtils.isEmpty(order.getData().getShip_time_str())) {
            shippingTime_tv.setText(order.getData().getShip_time_str());
        } else
            shippingTime_tv.setText("任意时间");
        // Type 1 shows the title, content and tax number. Type 2 shows a fixed personal title and
        // hides the tax number view. A type of 0 shows the no-receipt text and hides both invoice
        // containers.
        if (receipt != null && receipt.getType() != 0) {
            receipt_rl.setVisibility(View.VISIBLE);
            if (receipt.getType() == 1) {
                noReceipt_tv.setVisibility(View.GONE);
                receipt_ll.setVisibility(View.VISIBLE);
                receiptTitle_tv.setText("发票抬头：" + receipt.getTitle());
                receiptContent_tv.setText("发票内容：" + receipt.getContent());
                duby_tv.setText("税号：" + receipt.getDuty());
            } else {
                noReceipt_tv.setVisibility(View.GONE);
                receipt_ll.setVisibility(View.VISIBLE);
                receiptTitle_tv.setText("发票抬头：个人");
                receiptContent_tv.setText("发票内容：" + receipt.getContent());
                duby_tv.setVisibility(View.GONE);
            }
        } else {
            noReceipt_tv.setVisibility(View.VISIBLE);
            receipt_ll.setVisibility(View.GONE);
            receipt_rl.setVisibility(View.GONE);
        }
        goodsAmount_tv.setText(String.format("￥%.2f", order.getData().getGoods_price()));
        discount_tv.setText(String.format("￥%.2f", order.getData().getDiscount_price()));
        shippingAmount_tv.setText(String.format("￥%.2f", order.getData().getShipping_price()));
        // The HKD amount is appended in its default string form and is not formatted to two
        // decimals like the RMB amount before it.
        needPayMoney_tv.setText(String.format("￥%.2f", order.getData().getOrder_price()) + " HK$" + order.getData().getOrder_price_hkd());
        createTime_tv.setText((getString(R.string.string_xdsj_m) + AndroidUtils.toString(order.getData().getCreate_time(), "yyyy-MM-dd HH:mm:ss")));
        // The action bar is hidden first, and each button shown below turns it back on, so the bar
        // appears only when at least one action is visible.
        operation_ll.setVisibility(View.GONE);
        viewReturned_btn.setVisibility(View.GONE);//查看退款
        //收货
        if (order.getData().getOperateAllowable() != null && !order.getData().getOperateAllowable().isAllowRog()) {
            rog_btn.setVisibility(View.GONE);

        } else {
            rog_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);
        }
        //物流
        if (order.getData() != null && order
                .getData().getShip_status().equals("SHIP_NO")) {
            // No logistics button until the order has been shipped.
            express_btn.setVisibility(View.GONE);

        } else {
            express_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);

        }
        //付款
        if (order.getData().getOperateAllowable() != null && !order
                .getData().getOperateAllowable().isAllowPay()) {
            payment_btn.setVisibility(View.GONE);

        } else {//待付款
            payment_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);

        }
        //取消订单
        if (order.getData().getOperateAllowable() != null && !order
                .getData().getOperateAllowable().isAllowCancel()) {
            // Even when cancel is disallowed, a paid order (PAY_YES, PAID_OFF) with service status
            // NOT_APPLY keeps the button visible, because cancel() sends such orders to the refund
            // screen.
            cancel_btn.setVisibility(View.GONE);
            if ("PAY_YES".equals(order.getData().getPay_status()) && "PAID_OFF".equals(order.getData().getOrder_status()) && "NOT_APPLY".equals(order.getData().getService_status())) {
                cancel_btn.setVisibility(View.VISIBLE);
                operation_ll.setVisibility(View.VISIBLE);
            }
        } else {
            cancel_btn.setVisibility(View.VISIBLE);
            operation_ll.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected int getLay() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_myorder;
    }


    /**
     * Reads the keys and starts the load; initViewOper runs afterward and does nothing.
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    public void initViewOper() {

    }

    /**
     * Reads "position" only when the key is present, leaving -1 otherwise. orderSn must be read
     * before loadData because the request uses it.
     */
    public void initDatas() {
        activity = this;
        if (Application.get("position", false) != null)
            position = (int) Application.get(("position"), true);
        orderSn = (String) Application.get("orderSn", true);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("订单详情");
        loadData();
        // Pull-to-refresh uses the SinaRefreshView header with load-more turned off, since the
        // screen shows a single order.
        SinaRefreshView headerView = new SinaRefreshView(this);
        order_prsv.setHeaderView(headerView);
        order_prsv.setEnableLoadmore(false);
        order_prsv.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Waits 500 ms and then reloads. finishRefreshing runs right after the request
                // starts, so the refresh indicator stops before the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        order_prsv.finishRefreshing();
                    }
                }, 500);

            }
        });

    }

    /**
     * Runs on the main thread and reloads the order. It is not marked sticky, so only events
     * posted while the activity is registered arrive here, including the ones this activity posts
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataThis(UpOrderEvent event) {
        loadData();
    }

    /**
     * Runs on the main thread and reloads the order whenever a RefreshOrderDetail event is posted
     * while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataThis(RefreshOrderDetail event) {
        loadData();
    }
}
