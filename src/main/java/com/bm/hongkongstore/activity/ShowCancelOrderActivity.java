/*
 * Shows the detail of one refund request. The order number comes from the shared Application store
 * and is sent to the server through DataUtils. The reply is then written into the bound text
 * views, and each refunded product gets one row. initView calls init, which reads orderSn before
 * starting the request that needs it. The reply is kept in returnedOrder and is read only by
 * showData, which Success calls after storing it.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.BackOrderDatail;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

public class ShowCancelOrderActivity extends BaseActivity {
    @Bind(R.id.account_tv)
    TextView account_tv;
    @Bind(R.id.backWay_tv)
    TextView backWay_tv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.items_ll)
    LinearLayout items_ll;
    @Bind(R.id.reason_tv)
    TextView reason_tv;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.status_tv)
    TextView status_tv;
    @Bind(R.id.time_tv)
    TextView time_tv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    /**
     * Order number read from Application under the key orderSn and passed unchanged to
     * getBackOrderDetail.
     */
    private String orderSn;
    /**
     * Data part of the last reply; it is null until Success runs, so showData must not be called
     * before that.
     */
    private BackOrderDatail.DataBean returnedOrder;

    @Override
    protected int getLay() {
        return R.layout.activity_my_returned_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        init();
    }

    private void showData() {
        // A refuse type equal to return_goods selects the string_thhxq title, and any other value
        // selects string_tkxq.
        if (returnedOrder.getRefund().getRefuse_type().equals("return_goods")) {
            title_tv.setText(getString(R.string.string_thhxq));
        } else {
            title_tv.setText(getString(R.string.string_tkxq));
        }
        // The price text has three forms. With 12.5 and 0 points it is "12.50". With price 0 and
        // 30 points it is "30" followed by string_jf. With 12.5 and 30 points it is "12.50 +30"
        // followed by string_jf. When both are zero the first branch wins and shows "0.00".
        if (returnedOrder.getRefund().getRefund_point() == 0) {
            price_tv.setText(String.format("%.2f", returnedOrder.getRefund().getRefund_price()));
        } else if (returnedOrder.getRefund().getRefund_price() == 0) {
            price_tv.setText(String.format("%d" + getString(R.string.string_jf), returnedOrder.getRefund().getRefund_point()));
        } else {
            price_tv.setText(String.format("%.2f +%d" + getString(R.string.string_jf), returnedOrder.getRefund().getRefund_price(), returnedOrder.getRefund().getRefund_point()));
        }
        sn_tv.setText(returnedOrder.getRefund().getSn());
        // AndroidUtils.toString turns the create time into year-month-day hour:minute:second text.
        time_tv.setText(AndroidUtils.toString(returnedOrder.getRefund().getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        status_tv.setText(returnedOrder.getRefund().getRefund_status_text());
        backWay_tv.setText(returnedOrder.getRefund().getAccount_type_text());
        // Only a null account falls back to the string_ylth text; an empty string is shown as it
        // is.
        if (returnedOrder.getRefund().getReturn_account() == null) {
            account_tv.setText(getString(R.string.string_ylth));
        } else {
            account_tv.setText(returnedOrder.getRefund().getReturn_account());
        }
        reason_tv.setText(returnedOrder.getRefund().getRefund_reason());
        // Each pass reads item i, so a list of three goods adds one row for each product.
        // The else branch cannot run inside this loop, because size is above zero whenever the
        // loop body runs.
        for (int i = 0; i < returnedOrder.getGoodsList().size(); i++) {
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each row gets five pixels above and below.
            itemParams.setMargins(0, 5, 0, 5);
            if (returnedOrder.getGoodsList().size() > 0) {
                BackOrderDatail.RefundGoods goods = returnedOrder.getGoodsList().get(i);
                // The row is inflated without a parent and takes its size from itemParams when it
                // is added to items_ll.
                LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);
                ImageView thumbnail_iv = (ImageView) view.findViewById(R.id.thumbnail_iv);
                TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
                // Glide shows image_loading while the product image loads and image_error if the
                // load fails.
                Glide.with(this).load(goods.getGoods_image()).placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(thumbnail_iv);
                name_tv.setText(goods.getGoods_name());
                items_ll.addView(view, itemParams);
            } else {
                LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);
                ImageView thumbnail_iv = (ImageView) view.findViewById(R.id.thumbnail_iv);
                TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
                Glide.with(this).load(R.drawable.andsoon).placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(thumbnail_iv);
                name_tv.setText("");

                items_ll.addView(view, itemParams);
                return;
            }
        }
    }


    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected void initOper() {

    }


    /**
     * initDatas must come first because the request in initViewOper sends orderSn.
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    /**
     * 获取数据
     */
    public void initDatas() {
        // The stored value is cast to String, so a value of another type throws ClassCastException
        // here.
        orderSn = (String) Application.get("orderSn", true);
        back_iv.setVisibility(View.VISIBLE);
    }

    /**
     * 操作UI
     */
    public void initViewOper() {
        // The reply arrives through the Get callback: Success stores and draws the data, and
        // Errors leaves the screen unchanged.
        DataUtils.getBackOrderDetail(orderSn, new DataUtils.Get<BackOrderDatail>() {
            @Override
            public void Success(BackOrderDatail backOrderDatail) {
                returnedOrder = backOrderDatail.getData();
                // showData appends rows to items_ll, so a second Success would add the products
                // again below the first set.
                showData();
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }
}
