/*
 * After-sales entry screen for one order. initDatas takes the order serial number from the
 * launching Intent, puts a header holding the number, creation time and two buttons above the
 * product list, and registers with EventBus. initViewOper then loads the order details and pushes
 * them into the adapter and header. The refund and return buttons pass the order on to
 * CancelMoneyActivity or CancelGoodsActivity through Application entries, and a sticky
 * PostReturnedOrderEvent from those screens triggers a reload.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.CancelMonetOrderAdapater;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.PostReturnedOrderEvent;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请售后
 */
public class CancelMoneyParentAcrivity extends BaseActivity {
  private String orderSn;
  private CancelMonetOrderAdapater adapter;

  @Bind(R.id.back_iv)
  ImageView back_iv;
  @Bind(R.id.order_lv)
  ListView order_lv;
  @Bind(R.id.title_tv)
  TextView title_tv;


  private TextView sn_tv, createTime_tv, status_tv;
  private Button refund_btn, returned_btn;

  /**
   * Starts empty, and the adapter is built with this list and a null order until the details
   * arrive.
   */
  private List<CartModel.ProductListBean> itemList = new ArrayList<>();
  private Order.DataBean order;

  @Override
  protected int getLay() {
    return R.layout.activity_returned_order_list;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initOper() {

  }

  @Override
  protected void initView() {
    init();
  }

  @OnClick(R.id.back_iv)
  void back() {
    popActivity();
  }

  protected void init() {
    initDatas();
    initViewOper();
  }


  public void initDatas() {
    back_iv.setVisibility(View.VISIBLE);
    title_tv.setText("申请售后");
    // The caller must put the order serial number in the "orderSn" extra; it is the key for the
    // detail request.
    orderSn = getIntent().getStringExtra("orderSn");

    View orderHeader = getLayoutInflater().inflate(R.layout.header_returned_order_list, null);

    sn_tv = (TextView) orderHeader.findViewById(R.id.sn_tv);
    returned_btn = (Button) orderHeader.findViewById(R.id.returned_btn);
    returned_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        returned();
      }
    });

    createTime_tv = (TextView) orderHeader.findViewById(R.id.createTime_tv);
    refund_btn = (Button) orderHeader.findViewById(R.id.refund_btn);
    status_tv = (TextView) orderHeader.findViewById(R.id.status_tv);

    refund_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        refund();
      }
    });
    // The header is added before setAdapter, which older Android versions require for ListView
    // headers.
    order_lv.addHeaderView(orderHeader);

    adapter = new CancelMonetOrderAdapater(this, itemList, order);
    order_lv.setAdapter(adapter);

    // Because the subscriber takes sticky events, a PostReturnedOrderEvent still held by EventBus
    // is delivered as soon as this runs, which calls initViewOper again.
    EventBus.getDefault().register(this);
  }

  public void initViewOper() {

    javashopLoadShow();
    // 执行网络请求
    DataUtils.getOrderDetail(orderSn, new DataUtils.Get<Order>() {
      @Override
      public void Errors(Throwable e) {
        javashopLoadDismiss();
        toastL(e.getMessage());
      }

      @Override
      public void Success(Order orderDetailRestfulShell) {
        javashopLoadDismiss();
        // adapter is null only after onDestroy, so a response arriving after the screen closes is
        // ignored.
        if (adapter == null) {
          return;
        }
        order = orderDetailRestfulShell.getData();
        itemList = orderDetailRestfulShell.getData().getProductList();
        // The adapter's fields are replaced directly and setAdapter is called again so the list
        // redraws with the loaded products.
        adapter.order = orderDetailRestfulShell.getData();
        adapter.itemList = orderDetailRestfulShell.getData().getProductList();
        adapter.notifyDataSetChanged();
        order_lv.setAdapter(adapter);

        sn_tv.setText("订单编号：" + order.getSn());
        // create_time is parsed as a long and formatted with the given pattern; a value that is
        // not numeric makes Long.valueOf throw.
        createTime_tv.setText("下单时间：" + AndroidUtils.toString(Long.valueOf(order.getCreate_time()), "yyyy-MM-dd HH:mm:ss"));

      }
    });
  }

  @Override
  protected void onDestroy() {
    adapter=null;
    itemList=null;
    order=null;
    unbindDrawables(order_lv);
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);
    System.gc();
    super.onDestroy();

  }

  /**
   * 提交售后申请后刷新订单状态显示
   *
   * @param event 提交成功事件
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onPostReturnedOrder(PostReturnedOrderEvent event) {
    // Runs on the main thread and reloads the order so the header and list reflect the submitted
    // request.
    initViewOper();
  }


  public void refund() {
    // Both buttons do nothing until the order details have loaded.
    if (order == null) {
      return;
    }
    Intent intent = new Intent(this, CancelMoneyActivity.class);
    // CancelMoneyActivity reads this key in initDatas; no SKU id entry is written here.
    Application.put("Refound_Order_Sn", order.getSn());
    pushActivity(intent);
  }

  public void returned() {
    if (order == null) {
      return;
    }
    Intent intent = new Intent(this, CancelGoodsActivity.class);
    // The order price is stored as a string under "cancelMoney" together with the order serial
    // number for CancelGoodsActivity.
    Application.put("cancelMoney", "" + order.getOrder_price());
    Application.put("RefoundOrderSn", order.getSn());
    pushActivity(intent);
  }


}
