/*
 * Lists the products of one order, each a CartModel.ProductListBean with thumbnail, name and
 * quantity, plus a return button. It is tied to CancelMoneyParentAcrivity rather than a plain
 * Context: rows are inflated with that activity's inflater, labels come from its strings, and each
 * button calls its returned() method.
 */
package com.bm.hongkongstore.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.CancelMoneyParentAcrivity;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class CancelMonetOrderAdapater extends BaseAdapter{

    /**
     * Typed as the activity so getView can use its inflater and call returned() directly.
     */
    private CancelMoneyParentAcrivity context;
    /**
     * Public and possibly null; getCount then reports zero, while getItem needs a valid index.
     */
    public List<CartModel.ProductListBean> itemList;
    public Order.DataBean order;

    public CancelMonetOrderAdapater(CancelMoneyParentAcrivity context, List<CartModel.ProductListBean> itemList, Order.DataBean order) {
        this.context = context;
        this.itemList = itemList;
        this.order = order;
    }

    @Override
    public int getCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public CartModel.ProductListBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when no view is recycled, with a null parent; the holder is kept in
            // the tag for reuse.
            convertView = context.getLayoutInflater().inflate(R.layout.item_returned_order_item,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CartModel.ProductListBean product = getItem(position);
        AndroidUtils.setImageForError(context, holder.thumbnail_iv, product.getGoods_image());
        holder.name_tv.setText(product.getName());
        // Quantity label: the string_sl text, a full-width colon, then the count, e.g. num 3 ends
        // in "：3".
        holder.number_tv.setText(context.getString(R.string.string_sl) + "：" + product.getNum());

        // The button makes the same argument-free returned() call on every row, so the tapped
        // product is not passed on.
        holder.returned_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.returned();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.thumbnail_iv)
        ImageView thumbnail_iv;
        @Bind(R.id.name_tv)
        TextView name_tv;
        @Bind(R.id.status_tv)
        TextView status_tv;
        @Bind(R.id.number_tv)
        TextView number_tv;
        @Bind(R.id.returned_btn)
        Button returned_btn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
