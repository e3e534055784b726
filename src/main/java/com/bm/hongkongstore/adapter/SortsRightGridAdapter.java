/*
 * Renders the child categories of one ChildrenBean2 as grid cells, each with a name and an image.
 * getView recycles cells through a ViewHolder and hands the image URL to setImage, which loads it
 * with Glide into the cell's ImageView. Taps on cells are handled by the item listener that
 * SortsRightAdapter sets on the grid, not here.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Sorts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortsRightGridAdapter extends BaseAdapter
{
    /**
     * The parent category whose children list is the data; a null bean or a null children list
     * gives zero cells.
     */
    private Sorts.DataBean.ChildrenBean2 childrenBean;

    private LayoutInflater inflater;

    private Context context;

    public SortsRightGridAdapter(Sorts.DataBean.ChildrenBean2 childrenBean, Context context)
    {
        this.childrenBean = childrenBean;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return (childrenBean != null && childrenBean.getChildren() != null) ? childrenBean.getChildren().size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return childrenBean.getChildren().get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (null == convertView)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sorts_frag_right_item2, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.sorts_right_item2_imageview);
            holder.textView = (TextView) convertView.findViewById(R.id.sorts_right_item2_tv);
            convertView.setTag(holder);

        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(childrenBean.getChildren().get(position).getName());

        // The position is passed on, but setImage does not use it in loading.
        setImage(holder.imageView,childrenBean.getChildren().get(position).getImage(),position);

        return convertView;
    }

    class ViewHolder
    {
        ImageView imageView;
        TextView textView;
    }

    /**
     * Loads the URL with placeholder and error images, keeps results in both memory and disk
     * caches, and scales the image to fit the view.
     */
    private void setImage(final ImageView image , String url, final int index) {
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Object, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure and on success alike, the image drops any click listener and
                        // is made non-clickable, so taps reach the grid's item listener.
                        image.setOnClickListener(null);
                        image.setClickable(false);
                        // Returning false lets Glide go on with its own handling, showing the
                        // error drawable here and setting the loaded image in onResourceReady.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        image.setOnClickListener(null);
                        image.setClickable(false);
                        return false;
                    }
                })
                .fitCenter()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(image);
    }

}
