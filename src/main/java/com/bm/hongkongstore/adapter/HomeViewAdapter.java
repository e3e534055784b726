/*
 * Supplies a ViewPager with a practically endless run of pages that cycle through a fixed list of
 * ImageViews. Each page position maps to list index position % size, so a single ImageView can be
 * moved between positions. positionByView lets destroyItem skip removing a view that has already
 * been placed at a newer position.
 */
package com.bm.hongkongstore.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeViewAdapter extends PagerAdapter {

    private ArrayList<ImageView> imageViewList;

    // Last position each shared ImageView was placed at.
    private HashMap<View, Integer> positionByView = new HashMap<>();

    public HomeViewAdapter(ArrayList<ImageView> imageViewList) {
        this.imageViewList = imageViewList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Requires a non-empty list, since the modulo divides by its size; with 3 images, position
        // 7 shows index 1.
        int newPosition = position % imageViewList.size();
        ImageView imageView = imageViewList.get(newPosition);
        // The same ImageView serves several positions. With fewer images than live pages, it is
        // detached from its old place before being added again.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView);
        positionByView.put(imageView, position);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // With 2 images, positions 4 and 6 both use index 0. Once 6 is instantiated the map holds
        // 6, so destroying 4 leaves the view in place.
        Integer current = positionByView.get(object);
        if (current == null || current == position) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        // The huge count makes the pager practically endless; the real image count only enters
        // through the modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }
}
