/*
 * Shows a list of StoreBonus.DataBean entries in a RecyclerView, each row displaying a minimum
 * spend and an amount as whole numbers. A tap anywhere on a row hands that row's bean and the
 * row's "get" LinearLayout to the BuonsLisener given at construction, which decides what happens
 * next.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.StoreBonus;

import java.util.List;

public class StoreBuonsAdapter extends RecyclerView.Adapter<StoreBuonsAdapter.VH> {
    private Context context;
    private List<StoreBonus.DataBean> data;
    private LayoutInflater inflater;
    private BuonsLisener lisener;
    public StoreBuonsAdapter(List<StoreBonus.DataBean> data, Context context, BuonsLisener lisener) {
        this.data = data;
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.lisener=lisener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return data==null?0:data.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // Both amounts arrive as strings, are parsed with Double.valueOf and printed with "%.0f",
        // so "99.5" shows as "100" and "20.00" as "20"; a string that is not a number throws
        // NumberFormatException during binding.
        holder.prcie.setText(String.format("%.0f",Double.valueOf(data.get(position).getMin_goods_amount())));
        holder.downprice.setText(String.format("%.0f",Double.valueOf(data.get(position).getType_money())));
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The bean is looked up by the position captured when this row was bound.
            lisener.buyBonus(data.get(position),holder.get);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflater.inflate(R.layout.store_bouns_lay,null));
    }
    public class VH extends RecyclerView.ViewHolder
    {
        View v;
        TextView prcie;
        TextView downprice;
        LinearLayout get;
        public VH(View itemView) {
            super(itemView);
            v=itemView;
            prcie = (TextView) itemView.findViewById(R.id.price);
            downprice = (TextView) itemView.findViewById(R.id.downprice);
            get = (LinearLayout) itemView.findViewById(R.id.get);
        }
    }
    /**
     * Row-tap callback: it receives the tapped bean and the row's "get" view, not the whole item
     * view.
     */
    public interface BuonsLisener
    {
        void buyBonus(StoreBonus.DataBean bean, View v);
    }
}
