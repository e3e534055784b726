/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore:tkrefreshlayout), which is not
 * served here: the contract of a footer view that TwinklingRefreshLayout shows below its content
 * while the user pulls up and while a load-more runs.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {

    /** The view placed below the content. */
    View getView();

    /** The user is pulling up; fraction is the pulled distance divided by bottomHeight. */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** The pull was let go below the load point and springs back. */
    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    /** A load-more has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** The load-more has finished. */
    void onFinish();

    /** Back to the idle look. */
    void reset();
}
