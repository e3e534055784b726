/*
 * Supplies ViewPager pages for the goods-detail gallery. instantiateItem creates one
 * center-cropped ImageView per gallery entry and loads it from the entry's big-image URL.
 * destroyItem removes it again. The page object is the ImageView itself, so isViewFromObject only
 * compares references. A loaded page opens the activity's gallery viewer at its position when
 * tapped, and a failed page reloads when tapped.
 */
package com.bm.hongkongstore.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsDetailActivity;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class GoodsDetailGalleryPagerAdapter extends PagerAdapter {
    private List<GoodsGallery.DataBean> galleryList;
    private GoodsDetailActivity context;

    public GoodsDetailGalleryPagerAdapter(List<GoodsGallery.DataBean> galleryList, GoodsDetailActivity context) {
        this.galleryList = galleryList;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so removing it detaches that
        // page.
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
                        // Tapping a page that failed runs this method again, which starts a new
                        // load and re-attaches the listener.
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
        // CENTER_CROP fills the whole page and may trim the image's edges.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setimage(imageView, galleryList.get(position).getBig(), position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }
}
