/*
 * Supplies ViewPager pages for the goods gallery. instantiateItem creates one fit-center ImageView
 * per gallery entry, loaded from the entry's big-image URL, and destroyItem removes it. The page
 * object is the ImageView itself, so isViewFromObject only compares references. Once a page loads,
 * tapping it asks the activity to open its gallery viewer at that position. If the load fails,
 * tapping reloads the image.
 */
package com.bm.hongkongstore.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class GoodsGalleryPagerAdapter extends PagerAdapter {
    private List<GoodsGallery.DataBean> galleryList;
    private GoodsActivity context;

    public GoodsGalleryPagerAdapter(List<GoodsGallery.DataBean> galleryList, GoodsActivity context) {
        this.galleryList = galleryList;
        this.context = context;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView from instantiateItem; removing it detaches the page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null gallery list gives zero pages.
        return galleryList != null ? galleryList.size() : 0;
    }

    /**
     * 设置图片
     */
    private void setimage(final ImageView imageView, final String url, final int position) {

        // 绑定图片
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap after a failure restarts the load with the same URL and position.
                        setimage(imageView, url, position);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the viewer at the page position captured when the page was
                        // created.
                        context.showGalleryViewer(position);
                    }
                });
                return false;
            }
        }).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_loading).error(R.drawable.image_error).thumbnail(0.1f).into(imageView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER shows the whole image inside the page, leaving empty bands where the aspect
        // ratios differ.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setimage(imageView, galleryList.get(position).getBig(), position);
        // The page is inserted as the container's first child. ViewPager lays pages out by their
        // position, not by child order.
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }
}
