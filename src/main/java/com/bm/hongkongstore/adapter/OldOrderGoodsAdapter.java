/*
 * Feeds a list view with the goods of one old order. Each row shows the goods name, the price
 * after a ￥ sign, the quantity after an X, and an image set through AndroidUtils.setImageForError.
 * getView inflates the row layout only when no recycled view is passed in, keeps a ViewHolder in
 * the view's tag, and reuses that holder on later binds, so the tag of any view handed back must
 * hold a ViewHolder.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.OldOrderListBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

public class OldOrderGoodsAdapter extends BaseAdapter {
    private Activity activity;
    private List<OldOrderListBean.OldOrder.GoodsBean> goodsBeanList;

    public OldOrderGoodsAdapter(Activity activity, List<OldOrderListBean.OldOrder.GoodsBean> goodsBeanList) {
        this.activity = activity;
        this.goodsBeanList = goodsBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn; getItem and getView index the list
        // directly and still need it non-null for any position below this count.
        return goodsBeanList == null ? 0 : goodsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout attributes have no parent to
            // be applied against.
            convertView = LayoutInflater.from(activity).inflate(R.layout.old_order_goods_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OldOrderListBean.OldOrder.GoodsBean goodsBean = goodsBeanList.get(position);
        viewHolder.goodsNameTv.setText(goodsBean.getGoods_name());
        // The price is joined as it comes, with no number formatting; a buy price of 12.5 reads
        // ￥12.5.
        viewHolder.salePriceTv.setText("￥" + goodsBean.getBuy_price());
        viewHolder.goodsQuantityTv.setText("X" + goodsBean.getBuy_num());
        AndroidUtils.setImageForError(activity, viewHolder.goodsImg, goodsBean.getGoods_image());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.goods_name_tv)
        TextView goodsNameTv;
        @Bind(R.id.sale_price_tv)
        TextView salePriceTv;
        @Bind(R.id.goods_quantity_tv)
        TextView goodsQuantityTv;

        /**
         * Fills the annotated fields from the row view, so every listed id must exist in
         * old_order_goods_item.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
