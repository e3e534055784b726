/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore:tkrefreshlayout), which is not
 * served here: the contract of a header view that TwinklingRefreshLayout shows above its content
 * while the user pulls down and while a refresh runs.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    /** The view placed above the content. */
    View getView();

    /** The user is pulling; fraction is the pulled distance divided by headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The pull was let go below the refresh point and springs back. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** A refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh has finished; call listener.onAnimEnd() once the header may be hidden. */
    void onFinish(OnAnimEndListener listener);

    /** Back to the idle look. */
    void reset();
}
