/*
 * Shows the products of one order as rows inside an order row of OrderAdapter. getView reuses a
 * tagged ViewHolder when a recycled view comes in, loads the product image with Glide, and sets
 * name, price and quantity. It then maps the product's service status to a refund label, or hides
 * the label when no refund state applies.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Package-private, so only classes in this package, such as OrderAdapter, can create it.
 */
class OrderGoodsAdapter extends BaseAdapter {
    private Context context;
    private List<CartModel.ProductListBean> datas;
    public OrderGoodsAdapter(Context context, List<CartModel.ProductListBean> datas) {
        this.context = context;
        this.datas = datas;
    }
    @Override
    public int getCount() {
        // A null product list counts as empty; getItem and getView still index it directly.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not tied to a product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each bind starts a Glide load into the image view, which replaces any load still pending
        // on a recycled view; corners are rounded by 5 dp turned into pixels for this screen, with
        // a loading drawable shown first and an error drawable on failure.
        Glide.with(context)
                .load(datas.get(position).getGoods_image())
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(context, AndroidUtils.dp2px(context, 5), AndroidUtils.dp2px(context, 5), RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(viewHolder.imgGoods);
        viewHolder.tvGoodsName.setText(datas.get(position).getName());
        // Note the space after the sign: an original price of 30 reads ￥ 30.
        viewHolder.tvGoodsPrice.setText("￥ " + datas.get(position).getOriginal_price());
        viewHolder.tvGoodsCount.setText("X" + datas.get(position).getNum());
        // Made visible first because a recycled row may have hidden it; the checks compare from
        // the constant side, so a null status hides the label instead of throwing.
        viewHolder.tvGoodsStatus.setVisibility(View.VISIBLE);
        // APPLY reads as refund under review, PASS as refunded, REFUSE as refund rejected; any
        // other value hides the label.
        if ("APPLY".equals(datas.get(position).getService_status())) {
            viewHolder.tvGoodsStatus.setText("（退款审核中）");
        } else if ("PASS".equals(datas.get(position).getService_status())) {
            viewHolder.tvGoodsStatus.setText("（已退款）");
        } else if ("REFUSE".equals(datas.get(position).getService_status())) {
            viewHolder.tvGoodsStatus.setText("（退款驳回）");
        } else {
            viewHolder.tvGoodsStatus.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_goods)
        ImageView imgGoods;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_status)
        TextView tvGoodsStatus;
        @Bind(R.id.tv_goods_count)
        TextView tvGoodsCount;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
