/*
 * Builds the rows of the order list shown by MyOrderActivity, and the same list in a comment mode
 * chosen by the static isComment flag. Each row shows order number, status text, amount paid, a
 * completed mark and a nested goods list, and decides which action buttons to show from the
 * order's OperateAllowable flags. Button clicks call back into MyOrderActivity to confirm receipt,
 * track shipment, pay or cancel. A row click or the comment button stores data in Application
 * under a string key and opens the order detail or post-comment screen, which reads it back under
 * that key.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.MyOrderActivity;
import com.bm.hongkongstore.activity.OrderDatailActivity;
import com.bm.hongkongstore.activity.PostCommentActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.MyOrder;
import com.bm.hongkongstore.view.MyListView;

import java.util.ArrayList;

/**
 * 我的订单UI适配器
 *
 */
public class OrderAdapter extends BaseAdapter {

    private MyOrderActivity context;
    /**
     * Static, so every OrderAdapter instance shares one value; it must be set before the list
     * binds its rows, and a change shows only on rows bound afterwards.
     */
    public static boolean isComment;
    /**
     * The comment handlers read orderList.get(position) at click time, not at bind time, so
     * replacing or reordering the list before a click can hand on a different order.
     */
    public ArrayList<MyOrder> orderList;

    public OrderAdapter(MyOrderActivity context, ArrayList<MyOrder> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getCount() {
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public MyOrder getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_myorder, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MyOrder order = getItem(position);//获取当前项的model

        ImageView sign_iv = holder.sign_iv;
        // equals is called on the status itself, so a null order_status throws here; the mark
        // shows only for COMPLETE.
        if (!order.getOrder_status().equals("COMPLETE")) {
            sign_iv.setVisibility(View.GONE);
        } else {
            sign_iv.setVisibility(View.VISIBLE);
        }

        holder.sn_tv.setText(order.getSn());//订单号
        holder.status_tv.setText(order.getOrder_status_text());//状态
        // %.2f rounds to two decimals; an amount of 12.5 reads 实付款：￥12.50.
        holder.amount_tv.setText(String.format("实付款：￥%.2f", order.getOrder_amount().doubleValue()));//实付款
        // Hidden on every bind; its listener would pass -1 and the order id to showBack.
        holder.viewReturned_btn.setVisibility(View.GONE);
        holder.viewReturned_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showBack(-1, order.getOrder_id());
            }
        });

        //确认收货(当且仅当可确认收货并且不是我的评价界面）
        if (order.getOperateAllowable().isAllowRog() && !isComment) {
            holder.rog_btn.setVisibility(View.VISIBLE);
        } else {
            holder.rog_btn.setVisibility(View.GONE);
        }

        //查看物流（当且仅当有任意一个可执行操作）
        if (order.getOperateAllowable().isAllowRog()
                || order.getOperateAllowable().isAllowConfirm()
                || order.getOperateAllowable().isAllowComment()
                || order.getOperateAllowable().isAllowComplete()) {
            holder.express_btn.setVisibility(View.VISIBLE);
        } else {
            holder.express_btn.setVisibility(View.GONE);
        }
        holder.rog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.confrimGoods(order, position);
            }
        });
        holder.express_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showExpress(order.getSn());
            }
        });

        //应付款（当且仅当可以付款并且不是我的评价界面）
        if (order.getOperateAllowable().isAllowPay() && !isComment) {
            holder.payment_btn.setVisibility(View.VISIBLE);
        } else {
            holder.payment_btn.setVisibility(View.GONE);
        }
        holder.payment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.payment(order);
            }
        });

        // Cancel shows when cancelling is allowed outside comment mode; otherwise it still shows
        // for an order that is PAY_YES, PAID_OFF and NOT_APPLY, even in comment mode, and the same
        // click then calls cancelOrder.
        if (order.getOperateAllowable().isAllowCancel() && !isComment) {
            holder.cancel_btn.setVisibility(View.VISIBLE);
        } else {
            holder.cancel_btn.setVisibility(View.GONE);
            // Each of these equals calls is made on the getter's value, so a null pay, order or
            // service status throws here.
            if (order.getPay_status().equals("PAY_YES")
                    && order.getOrder_status().equals("PAID_OFF")
                    && order.getService_Status().equals("NOT_APPLY")) {
                holder.cancel_btn.setVisibility(View.VISIBLE);
            }
        }
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.cancelOrder(order, position);
            }
        });
        // A fresh goods adapter is made on each bind, so a recycled row never keeps the previous
        // order's products.
        OrderGoodsAdapter goodsAdpater = new OrderGoodsAdapter(context, order.getProductList());
        holder.lv_goods.setAdapter(goodsAdpater);
        // The nested goods list is made non-clickable and disabled, so its own items do not act on
        // taps.
        holder.lv_goods.setClickable(false);
        holder.lv_goods.setEnabled(false);
        holder.lv_goods.setPressed(false);
        //我的评价界面时
        if (isComment) {
            // In comment mode the action bar shows only for orders that may be commented; outside
            // it the bar always shows, and its buttons keep the visibility set above.
            if (order.getOperateAllowable().isAllowComment()) {
                holder.action_lay.setVisibility(View.VISIBLE);
                holder.comment_btn.setVisibility(View.VISIBLE);
                holder.comment_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored under CommentData, the key PostCommentActivity must read to get
                        // the order.
                        Application.put("CommentData", orderList.get(position));
                        context.startActivity(PostCommentActivity.class);
                    }
                });
            } else {
                holder.action_lay.setVisibility(View.GONE);
            }
        } else {
            holder.action_lay.setVisibility(View.VISIBLE);
        }

        // Comment-mode rows open the post-comment screen like the comment button; other rows store
        // the order number under orderSn and the row position under position before opening order
        // detail.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isComment) {
                    Application.put("CommentData", orderList.get(position));
                    context.startActivity(PostCommentActivity.class);
                } else {
                    Application.put("orderSn", order.getSn());
                    Application.put("position", position);
                    context.startActivity(OrderDatailActivity.class);
                }
            }
        });

        return convertView;
    }

    /**
     * Each field is filled by ButterKnife from the matching id, so every id here must exist in
     * item_myorder.
     */
    static class ViewHolder {
        @Bind(R.id.sn_tv)
        TextView sn_tv;
        @Bind(R.id.status_tv)
        TextView status_tv;
        @Bind(R.id.lv_goods)
        MyListView lv_goods;
        @Bind(R.id.amount_tv)
        TextView amount_tv;
        @Bind(R.id.express_btn)
        Button express_btn;
        @Bind(R.id.returned_btn)
        Button returned_btn;
        @Bind(R.id.rog_btn)
        Button rog_btn;
        @Bind(R.id.cancel_btn)
        Button cancel_btn;
        @Bind(R.id.payment_btn)
        Button payment_btn;
        @Bind(R.id.comment_btn)
        Button comment_btn;
        @Bind(R.id.sign_iv)
        ImageView sign_iv;
        @Bind(R.id.viewReturned_btn)
        Button viewReturned_btn;
        @Bind(R.id.action_lay)
        LinearLayout action_lay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
