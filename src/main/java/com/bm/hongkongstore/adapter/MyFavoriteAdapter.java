/*
 * Supplies rows for a swipe-enabled list of favorite goods, backed by the caller's list of
 * Favorite.DataBean. The swipe base class asks generateView for a fresh row inflated from
 * item_myfavorite, then asks fillValues to populate it. fillValues binds the views through
 * ViewHolder, shows the thumbnail, name and price, and wires the row's clicks. Deletion is handed
 * to the FarGoodsListener together with the row position. Tapping a row stores the goods id in
 * Application under "goodsid" and then opens GoodsActivity.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.Favorite;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.List;

/**
 * 功能：我的收藏Adapter
 */
public class MyFavoriteAdapter extends BaseSwipeAdapter {
    private List<Favorite.DataBean> favoriteList;
    private Activity context;
    private FarGoodsListener lis;

    public MyFavoriteAdapter(Activity context, List<Favorite.DataBean> favoriteList,
                             FarGoodsListener lis) {
        this.context = context;
        this.favoriteList = favoriteList;
        this.lis = lis;
    }

    public int getCount() {
        // A null list counts as zero rows.
        return favoriteList != null ? favoriteList.size() : 0;
    }


    public Favorite.DataBean getItem(int position) {
        return favoriteList.get(position);
    }


    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swite;
    }

    @Override
    public View generateView(final int position, ViewGroup viewGroup) {
        View v = context.getLayoutInflater().inflate(R.layout.item_myfavorite, null);
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        final Favorite.DataBean dataBean = getItem(position);
        AndroidUtils.setImageForError(context, holder.thumbnail_iv, dataBean.getThumbnail());
        holder.name_tv.setText(dataBean.getName());
        // The price is always shown with two decimals, e.g. 12.5 becomes 12.50.
        holder.price_tv.setText(String.format("%.2f", dataBean.getPrice()));
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes back the position captured when this row was filled; what removal means
                // is left to the listener.
                lis.delete(position);
            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsActivity.class);
                // The goods id travels through Application rather than the Intent, so it is put
                // before startActivity to be in place when the new screen starts.
                Application.put("goodsid", dataBean.getGoods_id());
                context.startActivity(intent);
                // Must follow startActivity, since it sets the animations of the transition just
                // requested.
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press calls the same delete callback as the delete icon. Returning true
                // consumes the press, so no click follows it.
                lis.delete(position);
                return true;
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.thumbnail_iv)
        ImageView thumbnail_iv;
        @Bind(R.id.name_tv)
        TextView name_tv;
        @Bind(R.id.price_tv)
        TextView price_tv;
        @Bind(R.id.delete_favgoods)
        ImageView delete;
        @Bind(R.id.item)
        LinearLayout item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the hosting screen to remove the favorite at the given position.
     */
    public interface FarGoodsListener {
        void delete(int position);
    }
}
