/*
 * Shows favourite goods as swipeable list rows. The swipe base adapter calls generateView to
 * inflate a row and fillValues to populate it; here fillValues binds a fresh ViewHolder and fills
 * thumbnail, name, price and favourite count from the Favorite.DataBean at that position. Deleting
 * is left to the FarGoodsListener passed in, which both a tap on the delete icon and a long press
 * on the row call with the row position. A tap on the row opens the goods detail screen.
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
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.Favorite;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.List;

public class FavoriteGoodsListViewAdapter extends BaseSwipeAdapter {
    private Activity context;
    private List<Favorite.DataBean> favoriteList;
    /**
     * Called without a null check from the delete and long-press handlers, so it must be non-null.
     */
    private FarGoodsListener listener;

    /**
     * Implemented by the owner to remove the favourite at the given adapter position.
     */
    public interface FarGoodsListener {
        void delete(int position);
    }

    public FavoriteGoodsListViewAdapter(Activity context, List<Favorite.DataBean> favoriteList, FarGoodsListener listener) {
        this.context = context;
        this.favoriteList = favoriteList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return favoriteList != null ? favoriteList.size() : 0;
    }

    @Override
    public Favorite.DataBean getItem(int position) {
        return favoriteList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.swite;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = context.getLayoutInflater().inflate(R.layout.item_myfavorite, null, false);
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // A new holder is bound on every fill rather than kept in a tag, so the six view lookups
        // repeat each time a row is filled.
        ViewHolder holder = new ViewHolder(convertView);
        final Favorite.DataBean model = getItem(position);
        AndroidUtils.setImageForError(context, holder.thumbnail_iv, model.getThumbnail());
        holder.name_tv.setText(model.getName());
        holder.price_tv.setText("￥" + String.format("%.2f", Double.valueOf(model.getPrice())));
        // The count shown is one more than the model's count, followed by a fixed label; a count
        // of 0 shows "1".
        holder.tv_favorite_quantity.setText((model.getCount() + 1) + " 人收藏");
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at fill time. A recycled row gets a new listener when
                // refilled, so a tap reports the position of the data it currently shows.
                listener.delete(position);
            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsNewDetailActivity.class);
                // The goods id is handed over through Application.put under "goodsid" rather than
                // as an Intent extra, and it is stored before the activity starts.
                Application.put("goodsid", model.getGoods_id());
                context.startActivity(intent);
                // Applies the slide animation pair to this transition; it is called right after
                // startActivity, which is when the platform expects it.
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the row's click handler does not also
                // fire and open the detail screen.
                listener.delete(position);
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
        @Bind(R.id.tv_favorite_quantity)
        TextView tv_favorite_quantity;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
