/*
 * Lists the promotions available for one seller's cart group, one row per promotion. getView
 * recycles rows through a PromotionItemHolder kept in the view's tag. It then writes the seller
 * name, the promotion title, a label chosen from the promotion type, and the start and end times.
 * The adapter holds a single seller name, given at construction, so every row shows the same one.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class PromotionSelectAdapter extends BaseAdapter {

    private List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> data;
    private LayoutInflater                                                    inflater;
    private Context context;
    /**
     * Shown unchanged on every row; it comes from the constructor, not from the items.
     */
    private String sellerName;


    public PromotionSelectAdapter(String sellerName, List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> data, Context context) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sellerName=sellerName;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromotionItemHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the root layout parameters of pro_item are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.pro_item, null);
            holder = new PromotionItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PromotionItemHolder) convertView.getTag();
        }
        CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX bo = getItem(position);
        holder.pro_storename.setText(sellerName);
        holder.pro_content.setText(bo.getTitle());

        // Only the exact strings "minus", "groupbuy" and "exchange" get their own labels; any
        // other type, including one that differs only in case, falls through to the last label.
        if (bo.getPromotion_type().equals("minus")) {
            holder.pro_type.setText(context.getResources().getString(R.string.string_dplj));
        } else if (bo.getPromotion_type().equals("groupbuy")) {
            holder.pro_type.setText(context.getResources().getString(R.string.string_tiao_guo));
        }else if (bo.getPromotion_type().equals("exchange")) {
            holder.pro_type.setText(context.getResources().getString(R.string.string_jfdh));
        } else {
            holder.pro_type.setText(context.getResources().getString(R.string.string_dejbj));
        }
        // Each end of the range is formatted by AndroidUtils.toString with a null second argument,
        // and the two results are joined with " - ".
        holder.pro_time.setText(AndroidUtils.toString(bo.getStart_time(), null)
                 + " - " + AndroidUtils.toString(bo.getEnd_time(), null));
        return convertView;
    }

    static class PromotionItemHolder{
        public PromotionItemHolder(View view){
            ButterKnife.bind(this,view);
        }

        @Bind(R.id.pro_type)
        TextView pro_type;

        @Bind(R.id.pro_content)
        TextView pro_content;

        @Bind(R.id.pro_storename)
        TextView pro_storename;

        @Bind(R.id.pro_time)
        TextView pro_time;

    }
}
