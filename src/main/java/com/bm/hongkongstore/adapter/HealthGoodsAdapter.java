/*
 * Shows health-store sections in an AdapterView, each row a category banner plus a grid of that
 * category's goods. getView recycles a row holder kept in the view tag, sizes the banner and
 * places the grid from Application.SCREEN_WIDTH, loads the images through
 * AndroidUtils.setImageForError, and hands the category's goods list to a fresh inner
 * GoodsAdapter. The inner adapter draws each goods cell with Glide and opens
 * GoodsNewDetailActivity with the goods id as an intent extra. The section's more link stores the
 * category name and big image in Application before starting HealthGoodsActivity.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.HealthGoodsActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.HealthStoreGoodsBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HealthGoodsAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load images, convert dp and start activities, and passed on to every
     * inner GoodsAdapter.
     */
    private Activity activity;
    /**
     * Held as given; null counts as empty in getCount, but getItem and getView index it directly.
     */
    private List<HealthStoreGoodsBean.SortGoodsBean> list;

    public HealthGoodsAdapter(Activity activity, List<HealthStoreGoodsBean.SortGoodsBean> list) {
        this.list  = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent drops the row root's XML layout params; the sizes set
            // below go to child views instead.
            view = LayoutInflater.from(activity).inflate(R.layout.sort_goods_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // The banner spans the screen width with a 1125:375 (3:1) aspect, multiplying before
        // dividing to keep integer precision: SCREEN_WIDTH 1080 gives 1080*375/1125 = 360.
        ViewGroup.LayoutParams params = holder.sortImg.getLayoutParams();
        params.width = Application.SCREEN_WIDTH;
        params.height = Application.SCREEN_WIDTH * 375 / 1125;
        holder.sortImg.setLayoutParams(params);

        // The cast requires goodsGridview's parent in sort_goods_layout to be a RelativeLayout.
        // The top margin is 170/250 of the banner height, evaluated left to right in integer
        // steps: 1080 gives 360, then 360*170/250 = 244, with 20dp on the left and right.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.goodsGridview.getLayoutParams();
        params1.setMargins(AndroidUtils.dp2px(activity,20),
                Application.SCREEN_WIDTH * 375 / 1125 * 170 / 250,
                AndroidUtils.dp2px(activity,20),
                0);
        holder.goodsGridview.setLayoutParams(params1);

        // Images and name are set again on every call, because a recycled row still shows the
        // previous section's content.
        AndroidUtils.setImageForError(activity, holder.sortLogoImage, list.get(i).getThumbnail());
        holder.sortName.setText(list.get(i).getName());
        AndroidUtils.setImageForError(activity, holder.sortImg, list.get(i).getBig());

        // A new inner adapter is built on each bind, so a recycled row's grid always reflects this
        // section's goods list.
        GoodsAdapter adapter = new GoodsAdapter(activity, list.get(i).getMyhGoodsList());
        holder.goodsGridview.setAdapter(adapter);

        // The listener is replaced on every bind and captures the final i, so a recycled row opens
        // the section it currently shows. The data reaches HealthGoodsActivity through
        // Application.put under the two keys, not as intent extras.
        holder.moreGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.put("health_store_sort_name", list.get(i).getName());
                Application.put("health_store_sort_image", list.get(i).getBig());
                Intent intent = new Intent(activity, HealthGoodsActivity.class);
                activity.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Kept in each row's tag; ButterKnife.bind fills its six fields from the row view in the
     * constructor.
     */
    static class ViewHolder {

        @Bind(R.id.sort_logo_image)
        ImageView sortLogoImage;
        @Bind(R.id.sort_name)
        TextView sortName;
        @Bind(R.id.title)
        LinearLayout title;
        @Bind(R.id.more_goods)
        TextView moreGoods;
        @Bind(R.id.sort_img)
        ImageView sortImg;
        @Bind(R.id.goods_gridview)
        MyGridView goodsGridview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static inner class whose own activity field and ViewHolder shadow the outer ones, so
     * ViewHolder inside this class means the cell holder below.
     */
    class GoodsAdapter extends BaseAdapter {

        private Activity activity;
        /**
         * May be null, which only getCount treats as empty.
         */
        private List<HealthStoreGoodsBean.SortGoodsBean.MyhGoodsListBean> goodsBeanList;

        public GoodsAdapter(Activity activity, List<HealthStoreGoodsBean.SortGoodsBean.MyhGoodsListBean> goodsBeanList) {
            this.activity = activity;
            this.goodsBeanList = goodsBeanList;
        }

        @Override
        public int getCount() {
            return goodsBeanList == null ? 0 : goodsBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return goodsBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            if (view == null) {
                // Goods cells are recycled through the view tag the same way rows are in the outer
                // adapter.
                view = LayoutInflater.from(activity).inflate(R.layout.goods_item_layout, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
            }

            // Cells are square with side (SCREEN_WIDTH - 70dp) / 2; if 70dp comes to 210px on a
            // 1080px screen, each side is 435px.
            ViewGroup.LayoutParams params = holder.goodsImg.getLayoutParams();
            params.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(activity, 70)) / 2;
            params.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(activity, 70)) / 2;
            holder.goodsImg.setLayoutParams(params);

            // FitCenter scales the image into the cell first, then only the top corners are
            // rounded with a 5dp radius. DiskCacheStrategy.ALL keeps both source and transformed
            // images on disk, and the placeholder and error drawables cover loading and failure.
            Glide.with(activity).load(goodsBeanList.get(i).getThumbnail())
                    .bitmapTransform(new FitCenter(activity), new RoundedCornersTransformation(activity, AndroidUtils.dp2px(activity, 5), 0, RoundedCornersTransformation.CornerType.TOP))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error)
                    .into(holder.goodsImg);

            holder.nameTv.setText(goodsBeanList.get(i).getGoods_name());
            // Shows the currency sign followed by the raw price value, with no number formatting.
            holder.priceTv.setText("￥" + goodsBeanList.get(i).getPrice());
            // The whole cell is clickable; the id is sent as the String intent extra goodsid, made
            // by concatenating it with an empty string.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, GoodsNewDetailActivity.class);
                    intent.putExtra("goodsid", "" + goodsBeanList.get(i).getGoods_id());
                    activity.startActivity(intent);
                }
            });

            return view;
        }


        /**
         * Kept in each goods cell's tag and filled by ButterKnife.bind in the constructor.
         */
        class ViewHolder {

            @Bind(R.id.goods_img)
            ImageView goodsImg;
            @Bind(R.id.name_tv)
            TextView nameTv;
            @Bind(R.id.price_tv)
            TextView priceTv;
            @Bind(R.id.sale_number_tv)
            TextView saleNumberTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
