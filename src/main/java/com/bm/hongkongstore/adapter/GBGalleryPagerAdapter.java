/*
 * Pages through a goods gallery for the group-booking detail screen, one centre-cropped ImageView
 * per GoodsGallery.DataBean. instantiateItem creates the page, starts a Glide load of the big
 * image and adds the view to the pager; destroyItem removes it again. The load listener decides
 * what a tap does: after a failure it reloads the same image, and after success it asks the
 * activity to open its gallery viewer at that page.
 */
package com.bm.hongkongstore.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GroupBookingGoodsDetailActivity;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class GBGalleryPagerAdapter extends PagerAdapter {

    private List<GoodsGallery.DataBean> galleryList;
    private GroupBookingGoodsDetailActivity context;

    public GBGalleryPagerAdapter(List<GoodsGallery.DataBean> galleryList, GroupBookingGoodsDetailActivity context) {
        this.galleryList = galleryList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return galleryList != null ? galleryList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so a view matches only its
        // own object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each call builds a new ImageView; a destroyed page's view is not reused.
        final ImageView galleryImage = new ImageView(context);
        galleryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setimage(galleryImage, galleryList.get(position).getBig(), position);
        // The view is attached to the container before being returned, which the pager requires of
        // instantiateItem.
        container.addView(galleryImage);
        return galleryImage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added, since that view is the page's key object.
        container.removeView((View) object);
    }

    /**
     * Also called from the failure tap handler, so a retry starts a fresh load with a fresh
     * listener on the same view.
     */
    private void setimage(final ImageView imageView, final String url, final int position) {
        Glide.with(context).load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure a tap retries loading the image
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setimage(imageView, url, position);
                            }
                        });
                        // Returning false lets Glide go on to show the error drawable itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Replaces any retry listener once the image is ready, so a tap now opens
                        // the viewer at this page.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.showGalleryViewer(position);
                            }
                        });
                        // Returning false lets Glide still set the drawable with the cross-fade; a
                        // tenth-size thumbnail of the same image is shown first until the full one
                        // loads.
                        return false;
                    }
                })
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .thumbnail(0.1f)
                .into(imageView);
    }
}
