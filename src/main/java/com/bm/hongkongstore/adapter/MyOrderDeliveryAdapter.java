/*
 * Lists a parcel's tracking entries as rows of text and time, in the reverse of the list's stored
 * order. getView reuses convertView through a ViewHolder kept as its tag. It then reads the entry
 * at the mirrored index and colors only the top row dark.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Delivery;

import java.util.List;

/**
 * 功能：我的订单，物流包裹
 */
public class MyOrderDeliveryAdapter extends BaseAdapter {
    private Activity context;
    private List<Delivery.DataBean.ExpressBean> expressList;

    public MyOrderDeliveryAdapter(Activity context, List<Delivery.DataBean.ExpressBean> expressList) {
        this.context = context;
        this.expressList = expressList;
    }


    public int getCount() {
        // A null list counts as zero rows.
        return expressList != null ? expressList.size() : 0;
    }


    public Delivery.DataBean.ExpressBean getItem(int position) {
        return expressList.get(position);
    }


    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Storing the holder as the tag lets recycled rows skip the view lookups.
            convertView = context.getLayoutInflater().inflate(R.layout.item_my_order_delivery, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions are mirrored: with 4 entries, position 0 shows index 3 and position 3 shows
        // index 0, so the last stored entry sits on top.
        Delivery.DataBean.ExpressBean expressBean = getItem(expressList.size() - 1 - position);//还原成物流时间顺序
        holder.content_tv.setText(expressBean.getContext());
        holder.time_tv.setText(expressBean.getTime());
        // Both branches set colors because a recycled row keeps the colors of its previous
        // position.
        if (position != 0) {
            holder.content_tv.setTextColor(context.getResources().getColor(R.color.gray));
            holder.time_tv.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.content_tv.setTextColor(context.getResources().getColor(R.color.dark));
            holder.time_tv.setTextColor(context.getResources().getColor(R.color.dark));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.time_tv)
        TextView time_tv;
        @Bind(R.id.content_tv)
        TextView content_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
