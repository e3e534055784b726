/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware:magicindicator), which is not
 * served here: keeps a MagicIndicator in step with a ViewPager (page scrolls and selections reach
 * the indicator; the current page is selected at once).
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The library's bind only adds the listener, while this stub also selects the pager's
        // current page at once.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
