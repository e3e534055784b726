/*
 * Shows a looping banner in a ViewPager. Each page is an ImageView that Glide loads from a list
 * entry, which may be any model Glide accepts, with the page index wrapped onto the list. A failed
 * load arms a tap-to-retry listener, and a successful load replaces it with a listener that does
 * nothing. The ImageView itself is the page key.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.hongkongstore.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class GroupBookingViewpagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Entries go straight to Glide's load as models. The list must not be null, because getCount
     * calls isEmpty on it.
     */
    private List<Object> bannerList;

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public GroupBookingViewpagerAdapter(Context context, List<Object> data) {
        this.bannerList = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports Integer.MAX_VALUE pages (none while the list is empty) so the user can keep
        // swiping in either direction from a middle start.
        return bannerList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Wraps the position onto the list, e.g. position 7 with 3 banners shows banner 1; an
        // empty list reports no pages, so no page is built for it.
        Object object = bannerList.get(position % bannerList.size());
        // The wrapped index is passed on with the entry, so a retry reloads the same banner.
        setimage(imageView, object, position % bannerList.size());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Re-entered from the failure click listener; each call builds a new request with the same
     * listeners.
     */
    private void setimage(final ImageView imageView, final Object object, final int position) {

        Glide.with(context).load(object).listener(new RequestListener<Object, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setimage(imageView, object, position);
                            }
                        });
                        // Returning false lets Glide show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Overwrites any retry listener from an earlier failure, so once the image
                        // has loaded a tap does nothing.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        return false;
                    }
                }
        ).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error).thumbnail(0.1f).into(imageView);
    }
}
