/*
 * Confirmation screen shown after an order is placed or paid. initDatas reads the order, the
 * payment method and a type flag from the Application store and sets the title and the finish
 * text. initViewOper then fills in the method name and the amount. Leaving goes back to the home
 * screen, closes this screen, or opens the order list.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.event.IndexEvent;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.model.Payment;

import org.greenrobot.eventbus.EventBus;

public class PaySucessActivity extends BaseActivity {

    @Bind(R.id.amount_tv)
    TextView amount_tv;

    @Bind(R.id.payment_tv)
    TextView payment_tv;

    @Bind(R.id.right_tv)
    TextView right_tv;

    @Bind(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLay()
    {
        return R.layout.activity_checkout_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        init();
    }

    private Order order = null;
    private Payment.PaymentMethodVo payment = null;
    private int type = 0;

    @Override
    protected void initOper() {

    }

    protected void init() {

        // initDatas must run first, because initViewOper reads the order and payment it loads.
        initDatas();
        initViewOper();
    }

    public void initDatas() {

        order = (Order) Application.get("order", true);
        payment = (Payment.PaymentMethodVo) Application.get("payment", true);
        // The stored value is unboxed to int; type 1 selects the paid title and any other value
        // the submitted title.
        type = (int) Application.get("typeid", true);

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("完成");
        if (type == 1) {
            title_tv.setText("订单支付成功");
        } else {
            title_tv.setText("订单提交成功");
        }
    }

    public void initViewOper() {

        payment_tv.setText(payment.getMethod_name());
        // order_price is parsed with Double.valueOf and shown with two decimals, e.g. 12.5 becomes
        // ￥12.50.
        amount_tv.setText(String.format("￥%.2f",
                Double.valueOf(order.getData().getOrder_price())));
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same path as tapping the finish text.
        orderFinish();
    }

    @OnClick(R.id.right_tv)
    void orderFinish() {
        /**
         * 是否跳转到首页
         */
        if (Constants.goCarActivity) {
            // When Constants.goCarActivity is set the screen just closes; otherwise HomeActivity
            // opens and a sticky IndexEvent carrying 0 is posted.
            finish();
        } else {
            startActivity(HomeActivity.class);
            EventBus.getDefault().postSticky(new IndexEvent(0));
        }

    }

    @OnClick(R.id.toIndex_btn)
    void toIndex() {
        startActivity(HomeActivity.class);
        EventBus.getDefault().postSticky(new IndexEvent(0));
    }

    @OnClick(R.id.viewOrder_btn)
    void viewOrder() {
        startActivity(MyOrderActivity.class);
        finish();
    }
}
