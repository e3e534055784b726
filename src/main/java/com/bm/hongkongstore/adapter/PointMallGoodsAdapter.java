/*
 * Fills a list of point-mall goods rows and opens the goods detail screen when a row or its buy
 * view is tapped. getView reuses a recycled row when one is offered, keeping its ViewHolderList in
 * the view's tag. It then hands the row's item to config, which sets prices, points, image, name
 * and stock progress. Both click paths end in toBuy, which stores the goods id in Application
 * under the key "goodsid" and starts GoodsNewDetailActivity with an intent that carries no extras.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.PointMallGoodsModel;
import com.bm.hongkongstore.view.SaleProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class PointMallGoodsAdapter extends BaseAdapter{
    private List<PointMallGoodsModel.ResultBean> data;
    private LayoutInflater inflater;
    private Activity      activity;
    public PointMallGoodsAdapter(List<PointMallGoodsModel.ResultBean> data, Activity activity){
        this.data = data;
        this.activity = activity;
        // The inflater comes from the activity, which also serves as Glide's context and as the
        // source of string resources in config.
        this.inflater = activity.getLayoutInflater();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public PointMallGoodsModel.ResultBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolderList {
        public ViewHolderList(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.money_header)
        TextView money_header;

        @Bind(R.id.point_mall_goods_exchange_money)
        TextView exchange_money;

        @Bind(R.id.point_mall_goods_exchange_point)
        TextView exchange_point;

        @Bind(R.id.point_mall_goods_image)
        ImageView goodsImage;

        @Bind(R.id.point_mall_goods_name)
        TextView goodsname;

        @Bind(R.id.point_mall_goods_orgina_line)
        TextView orgina_line;

        @Bind(R.id.point_mall_goods_orgina_money)
        TextView orgina_money;

        @Bind(R.id.point_mall_goods_tobuy)
        TextView toBuy;

        @Bind(R.id.point_mall_goods_progressbar)
        SaleProgressView progressbar;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolderList holder;
        if(view == null){
            // Passing the parent with attachToRoot false lets the item layout's own layout
            // parameters take effect without adding the row to the parent here.
            view = inflater.inflate(R.layout.point_mall_goodsitem,viewGroup,false);
            holder = new ViewHolderList(view);
            // Storing the holder in the tag is what lets the else branch recover it when the list
            // hands back a recycled row.
            view.setTag(holder);
        }else{
            holder = (ViewHolderList) view.getTag();
        }
        config(data.get(i),holder);
        // A fresh listener is set on every call, so a recycled row opens the goods at its current
        // position i and not the one it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBuy(data.get(i).getGoods_id());
            }
        });
        return view;
    }

    public   void config(final PointMallGoodsModel.ResultBean data,ViewHolderList holder) {
        // An exchange money of exactly zero means points only: the money views are hidden and the
        // points text is bold, so 500 points gives "500 " followed by the points label. Otherwise,
        // with money 12.5 and 500 points, the money view reads "12.50" and the points view reads "
        // +500" followed by the label.
        if(data.getExchange_money() == 0d){
            holder.money_header.setVisibility(View.GONE);
            holder.exchange_money.setVisibility(View.GONE);
            holder.exchange_point.setText(String.format("%d " + activity.getString(R.string.string_jf), data.getExchange_point()));
            holder.exchange_point.getPaint().setFakeBoldText(true);
        }else{
            // Bold must be switched off explicitly because a recycled row may still carry bold
            // from an earlier zero-money item.
            holder.exchange_point.getPaint().setFakeBoldText(false);
            holder.money_header.setVisibility(View.VISIBLE);
            holder.exchange_money.setVisibility(View.VISIBLE);
            holder.exchange_point.setText(String.format(" +%d" +activity.getString(R.string.string_jf) ,data.getExchange_point()));
            holder.exchange_money.setText(String.format("%.2f",data.getExchange_money()));
        }

        Glide.with(activity).load(data.getThumbnail()).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.goodsImage);
        holder.goodsname.setText(data.getGoods_name());
        // The same price text goes into both orgina_money and orgina_line, so a price of 99 shows
        // "99.00" in each.
        holder.orgina_money.setText(String.format("%.2f",data.getPrice()));
        holder.orgina_line.setText(String.format("%.2f",data.getPrice()));

        holder.toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBuy(data.getGoods_id());
            }
        });
        // The total is the item's quantity and the current count is what has been taken: quantity
        // 100 with 30 still enabled passes 100 and 70.
        holder.progressbar.setTotalAndCurrentCount(data.getQuantity(),data.getQuantity()- data.getEnable_quantity());
    }

    private void toBuy(int id) {
        // The id travels through Application's shared store, not the intent, so it is set before
        // the activity starts.
        Application.put("goodsid", id);
        Intent intent = new Intent(activity, GoodsNewDetailActivity.class);
        activity.startActivity(intent);

        // This is called right after startActivity so that the slide-in and slide-out animations
        // replace the default transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
