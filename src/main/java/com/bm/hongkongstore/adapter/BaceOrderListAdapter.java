/*
 * Renders a list of return or refund requests, one BackOrderModel.DataBean per row, with its sn, a
 * formatted application time and the refund status text. Rows are recycled through a
 * ButterKnife-bound ViewHolder kept in the view's tag, and the detail button hands the entry's id
 * and sn to BackInterface, which decides what to open.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.BackOrderModel;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class BaceOrderListAdapter extends BaseAdapter {

    private List<BackOrderModel.DataBean> orderList;
    private Context context;
    private LayoutInflater inflater;
    private BackInterface backInterface;

    public BaceOrderListAdapter(List<BackOrderModel.DataBean> orderList, Context context,BackInterface backInterface) {
        this.orderList = orderList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.backInterface = backInterface;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem still needs a non-null list.
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public BackOrderModel.DataBean getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use inflates and tags a holder; a recycled view reuses the tagged holder, so every
        // field set below must be reset on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_returned_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clears children a recycled row may carry; the container is then hidden a few steps
        // below.
        holder.items_ll.removeAllViews();
        BackOrderModel.DataBean order = getItem(position);

        holder.sn_tv.setText(order.getSn());
        // Prefixed with the label 申请时间： and formatted as yyyy-MM-dd HH:mm:ss by
        // AndroidUtils.toString.
        holder.time_tv.setText("申请时间：" + AndroidUtils.toString(order.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        holder.status_tv.setText(order.getRefund_status_text());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 20);

        holder.items_ll.setVisibility(View.GONE);
        holder.detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again at click time by the captured position, so it reads
                // whatever the list holds at that index then.
                backInterface.toDetail(getItem(position).getId(),getItem(position).getSn());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.detail_btn)
        Button detail_btn;
        @Bind(R.id.items_ll)
        LinearLayout items_ll;
        @Bind(R.id.sn_tv)
        TextView sn_tv;
        @Bind(R.id.status_tv)
        TextView status_tv;
        @Bind(R.id.time_tv)
        TextView time_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface BackInterface{
        public void toDetail(int id,String sn);
    }
}
