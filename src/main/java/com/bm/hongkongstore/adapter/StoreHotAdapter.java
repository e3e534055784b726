/*
 * Feeds StoreTagGoods items to a list or grid view through a BaseAdapter, rendering each as a list
 * row when Flag is 1 and as a grid cell otherwise, with thumbnails loaded by Glide. Tapping an
 * item stores its goods id in Application under "goodsid", starts GoodsNewDetailActivity and casts
 * the context to ShopActivity to apply a slide transition. When the context's class name lacks
 * "ShopActivity", getView turns item clicks off. A second getView overload builds a fresh grid
 * cell for a position without recycling. Holders get their views through ButterKnife and the
 * ViewBinder classes.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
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
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.StoreTagGoods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class StoreHotAdapter extends BaseAdapter {
    private Context context;
    private List<StoreTagGoods.DataBean> data;
    private LayoutInflater inflater;
    /**
     * Fixed at construction: 1 selects the list layout and any other value selects the grid
     * layout, so every row this adapter creates has the same holder type.
     */
    private int Flag=0;

    public StoreHotAdapter(List<StoreTagGoods.DataBean> data, Context context, int Flag) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.Flag=Flag;
    }

    /**
     * On a failed load Glide shows image_error and the image gets a click that retries the same
     * URL. On success that retry click is removed and the image made non-clickable, so taps reach
     * the row's own listener. Both callbacks return false, which leaves setting the drawable to
     * Glide; DiskCacheStrategy.ALL caches both the source and the resized image.
     */
    private void setImage(final ImageView imageView, final String url)
    {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying calls setImage again, which attaches a fresh listener, so
                        // repeated failures keep the image tappable.
                        setImage(imageView,url);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                imageView.setOnClickListener(null);
                imageView.setClickable(false);
                return false;
            }
        }).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.image_error).into(imageView);
    }
    @Override
    public int getCount() {
        return data!=null?data.size():0;
    }

    @Override
    public StoreTagGoods.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if(Flag==1)
        {
            ViewHolderList holder = null;
            // A recycled view already carries its holder in its tag; because Flag never changes,
            // that holder is always the type this branch casts to.
            if(convertView == null){
                convertView = inflater.inflate(R.layout.item_goods_list, parent, false);
                holder = new ViewHolderList(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolderList) convertView.getTag();
            }
            holder.name.setText(data.get(position).getName());
            setImage(holder.image,data.get(position).getThumbnail());
            // The buy count is followed by "人已购买" ("people have bought").
            holder.coomet.setText(data.get(position).getBuy_count() + "人已购买");
            holder.price.setText("￥" + data.get(position).getPrice());
            holder.type.setVisibility(View.GONE);
        }
        else
        {
            ViewHolderGrid holder = null;
            if(convertView == null){
                convertView = inflater.inflate(R.layout.item_goods_grid,null);
                holder = new ViewHolderGrid(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolderGrid) convertView.getTag();
            }
            holder.name.setText(data.get(position).getName());
            setImage(holder.image,data.get(position).getThumbnail());
            holder.coomet.setText(data.get(position).getBuy_count() + "人已购买");
            holder.price.setText("￥" + data.get(position).getPrice());
            holder.type.setVisibility(View.GONE);
        }
        // The listener is set again on every call so it reads the position currently shown by this
        // (possibly recycled) view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id goes into Application under "goodsid" instead of into the intent's
                // extras.
                Application.put("goodsid",data.get(position).getGoods_id());
                Intent intent = new Intent(context, GoodsNewDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK allows startActivity from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((ShopActivity)context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // This must come after setOnClickListener, which makes the view clickable again; it
        // matches any context whose class name contains "ShopActivity", not only that exact class.
        if(!context.getClass().getName().contains("ShopActivity"))
        {
            convertView.setClickable(false);
        }
        return convertView;

    }

    /**
     * Always inflates a new grid cell into parent with no reuse, whatever Flag is, and keeps item
     * clicks on in every context.
     */
    public View getView(final int position, ViewGroup parent) {

        View convertView = inflater.inflate(R.layout.item_goods_grid,parent,false);

            ViewHolderGrid holder = new ViewHolderGrid(convertView);
            convertView.setTag(holder);
            holder.name.setText(data.get(position).getName());
            holder.coomet.setText(data.get(position).getBuy_count()+ "人已购买");
            // Unlike getView, the price here has no "￥" prefix.
            holder.price.setText( "" + data.get(position).getPrice());
            holder.type.setVisibility(View.GONE);
            setImage(holder.image,data.get(position).getThumbnail());


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Application.put("goodsid",data.get(position).getGoods_id());
                Intent intent = new Intent(context, GoodsNewDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((ShopActivity)context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        return convertView;

    }



    static class ViewHolderList {
        @Bind(R.id.thumbnail_iv)
        ImageView image;
        @Bind(R.id.name_tv)
        TextView name;
        @Bind(R.id.type_tv)
        TextView type;
        @Bind(R.id.comment_tv)
        TextView coomet;
        @Bind(R.id.price_tv)
        TextView price;

        public ViewHolderList(View view) {
            ButterKnife.bind(this, view);
        }
    }
    static class ViewHolderGrid {
        @Bind(R.id.thumbnail_iv)
        ImageView image;
        @Bind(R.id.name_tv)
        TextView name;
        @Bind(R.id.type_tv)
        TextView type;
        @Bind(R.id.comment_tv)
        TextView coomet;
        @Bind(R.id.price_tv)
        TextView price;

        public ViewHolderGrid(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
