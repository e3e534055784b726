/*
 * Shows favourite goods as grid cells. getView reuses a cell's ViewHolder through the view tag and
 * fills it from the Favorite.DataBean at that position. It loads the big image through Glide with
 * rounded top corners and sizes that image as a square a third of the screen width less 30dp. The
 * list given to the constructor is stored as is, not copied, and is read again on each call.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.Favorite;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FavoriteGoodsGridViewAdapter extends BaseAdapter {
    private Activity activity;
    private List<Favorite.DataBean> data;

    public FavoriteGoodsGridViewAdapter(Activity activity, List<Favorite.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index the list directly, so the
        // list must be non-null whenever the count is positive.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent the root's layout_width and layout_height from the XML are not
            // applied against the grid.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_favorite_goods_gridview_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Favorite.DataBean model = data.get(position);
        // The number shown is getCount() plus one, so a count of 4 displays as "5".
        holder.tvFavoriteQuantity.setText("" + (model.getCount() + 1));
        Glide.with(activity).load(model.getBig())
                .bitmapTransform(new RoundedCornersTransformation(activity, AndroidUtils.dp2px(activity, 10), 0, RoundedCornersTransformation.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_loading).error(R.drawable.image_error)
                .into(holder.imgFavoriteGoods);
        holder.tvFavoriteGoodsname.setText(model.getGoods_name());
        // The price string is parsed with Double.valueOf and shown with two decimals after a ￥
        // sign, so "12.5" becomes "￥12.50". A value that does not parse throws
        // NumberFormatException.
        holder.tvFavoritePrice.setText("￥" + String.format("%.2f", Double.valueOf(model.getPrice())));

        // The cast requires the image's parent in this layout to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) holder.imgFavoriteGoods.getLayoutParams();
        // Width and height get the same value, so the image is square. On a 1080px screen where
        // 30dp converts to 90px, each side is (1080 - 90) / 3 = 330px, and integer division drops
        // any remainder.
        Params.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(activity, 30)) / 3;
        Params.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(activity, 30)) / 3;
        holder.imgFavoriteGoods.setLayoutParams(Params);

        return convertView;
    }

    /**
     * Holds the cell's four views. They are bound once per inflated cell and stored in the cell's
     * tag, so recycled cells skip the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_favorite_quantity)
        TextView tvFavoriteQuantity;
        @Bind(R.id.img_favorite_goods)
        ImageView imgFavoriteGoods;
        @Bind(R.id.tv_favorite_goodsname)
        TextView tvFavoriteGoodsname;
        @Bind(R.id.tv_favorite_price)
        TextView tvFavoritePrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
