/*
 * Supplies one page per gallery entry to a ViewPager, loading each entry's large image with Glide
 * into a centre-cropped ImageView. Each page first shows a loading placeholder. Once Glide reports
 * back, a click listener goes on the page: after a failed load a tap repeats the same load, and
 * after a successful load a tap asks the owning detail activity to open its gallery viewer at that
 * position. instantiateItem creates and attaches the pages, destroyItem detaches them, and the
 * ImageView itself is the page key.
 */
package com.bm.hongkongstore.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class GoodsNewDetailGalleryPagerAdapter extends PagerAdapter {

    /**
     * Typed as the concrete detail activity rather than a plain Context, because the success click
     * listener calls showGalleryViewer on it.
     */
    private GoodsNewDetailActivity context;
    private List<GoodsGallery.DataBean> galleryList = null;

    public GoodsNewDetailGalleryPagerAdapter(List<GoodsGallery.DataBean> galleryLists, GoodsNewDetailActivity context) {
        this.galleryList = galleryLists;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never asked for a page.
        return galleryList != null ? galleryList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The ViewPager only asks for positions below getCount, so this index is within the list.
        String url = galleryList.get(position).getBig();
        setimage(imageView, url, position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Also called again from the failure click listener, so each retry builds a fresh request with
     * the same listener and can fail and arm the retry again.
     */
    private void setimage(final ImageView imageView, final String url, final int position) {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setimage(imageView, url, position);
                            }
                        });
                        // Returning false leaves the failure to Glide, which then shows the error
                        // drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.showGalleryViewer(position);
                            }
                        });
                        // Returning false lets Glide put the image into the view itself, with the
                        // cross-fade.
                        return false;
                    }
                }
        ).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error).thumbnail(0.1f).into(imageView);
    }
}
