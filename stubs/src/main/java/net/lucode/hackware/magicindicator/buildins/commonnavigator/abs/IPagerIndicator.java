/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware:magicindicator), which is not
 * served here: the mark (e.g. an underline) that a CommonNavigator draws under the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /** The title views, in order, laid out in the navigator's title row. */
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
