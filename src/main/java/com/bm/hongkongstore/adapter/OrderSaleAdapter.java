/*
 * Lists the promotions of each store on the order confirmation screen, one row per SaleModel.
 * getView finds every row view once when it inflates a fresh row, keeps them in a ViewHolder in
 * the view's tag, and on each bind shows the store name and toggles five promotion sections.
 * Promoted goods and free delivery follow boolean flags, while points, store coupon and
 * full-amount gift are hidden when their text equals the marker nodata. Each section is set
 * visible or gone on every bind, so a recycled row never keeps the previous store's layout.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.SaleModel;

import java.util.ArrayList;

public class OrderSaleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Created once in the constructor from the given context and reused for every inflated row.
     */
    private LayoutInflater inflater;
    private ArrayList<SaleModel> saleList;

    public OrderSaleAdapter(Context context, ArrayList<SaleModel> saleList) {
        this.context = context;
        this.saleList = saleList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn; getItem and getView still index it
        // directly.
        return saleList != null ? saleList.size() : 0;
    }

    @Override
    public SaleModel getItem(int position) {
        return saleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only for a fresh row; recycled rows take the holder from the tag
        // instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.confrim_order_act_item, null);
            //满赠
            holder.full_money = ((LinearLayout) convertView.findViewById(R.id.full_money));
            //商品
            holder.pro_goods = ((LinearLayout) convertView.findViewById(R.id.pro_goods));
            //店铺优惠券
            holder.bouns = ((LinearLayout) convertView.findViewById(R.id.bouns));
            //送积分
            holder.point = ((LinearLayout) convertView.findViewById(R.id.point));
            //免费送货上门
            holder.free_ship = ((LinearLayout) convertView.findViewById(R.id.free_ship));
            //商品图片
            holder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image);
            //店铺名称
            holder.storename = (TextView) convertView.findViewById(R.id.store_name);
            //满赠（内容）
            holder.full_money_tv = (TextView) convertView.findViewById(R.id.full_money_tv);
            //商品（活动名称）
            holder.pro_goods_name_tv = (TextView) convertView.findViewById(R.id.pro_goods_name_tv);
            //商品（原价）
            holder.pro_goods_price_tv = (TextView) convertView.findViewById(R.id.pro_goods_price_tv);
            //店铺优惠券（内容）
            holder.bouns_tv = (TextView) convertView.findViewById(R.id.bouns_tv);
            //送积分（内容）
            holder.point_tv = (TextView) convertView.findViewById(R.id.point_tv);
            // The holder must be in the tag before the view is handed back, since later binds cast
            // the tag back to ViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SaleModel saleModel = getItem(position);
        holder.storename.setText(saleModel.getStore());
        //判断是否显示商品
        if (!saleModel.isGoods()) {
            holder.pro_goods.setVisibility(View.GONE);
        } else {
            holder.pro_goods.setVisibility(View.VISIBLE);
            holder.pro_goods_name_tv.setText(saleModel.getName_price());
        }
        //判断是否显示 免费送货上门 免运费
        if (!saleModel.isShip()) {
            holder.free_ship.setVisibility(View.GONE);
        } else {
            holder.free_ship.setVisibility(View.VISIBLE);
        }
        //判断显示送积分
        if (saleModel.getPoint().equals("nodata")) {
            holder.point.setVisibility(View.GONE);
        } else {
            holder.point.setVisibility(View.VISIBLE);
            holder.point_tv.setText(saleModel.getPoint());
        }
        //店铺优惠券
        if (saleModel.getBouns().equals("nodata")) {
            holder.bouns.setVisibility(View.GONE);
        } else {
            holder.bouns.setVisibility(View.VISIBLE);
            holder.bouns_tv.setText(saleModel.getBouns());
        }
        //满赠
        if (saleModel.getMines().equals("nodata")) {
            holder.full_money.setVisibility(View.GONE);
        } else {
            holder.full_money.setVisibility(View.VISIBLE);
            holder.full_money_tv.setText(saleModel.getMines());
        }
        return convertView;
    }

    /**
     * Plain holder filled by findViewById in getView; goods_image and pro_goods_price_tv are
     * looked up there but getView sets neither.
     */
    static class ViewHolder {
        TextView storename;
        LinearLayout full_money;
        TextView full_money_tv;
        LinearLayout pro_goods;
        TextView pro_goods_name_tv;
        TextView pro_goods_price_tv;
        LinearLayout bouns;
        TextView bouns_tv;
        LinearLayout point;
        TextView point_tv;
        LinearLayout free_ship;
        ImageView goods_image;
    }


}
