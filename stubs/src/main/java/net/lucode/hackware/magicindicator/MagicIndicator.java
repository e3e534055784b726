/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware:magicindicator), which is not
 * served here: the tab strip view that layouts place; it shows its navigator (a CommonNavigator)
 * and passes page changes on to it (ViewPagerHelper.bind does that for a ViewPager).
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator commonNavigator) {
        if (navigator == commonNavigator) {
            return;
        }
        // The library also tells the old navigator that it is detached and the new one that it is
        // attached, which is where a CommonNavigator builds its views; this stub does neither, so
        // building happens in setAdapter.
        removeAllViews();
        navigator = commonNavigator;
        if (commonNavigator != null) {
            addView(commonNavigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
