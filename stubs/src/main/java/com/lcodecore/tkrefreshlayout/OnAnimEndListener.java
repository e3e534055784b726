/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore:tkrefreshlayout), which is not
 * served here: told by a header view when its finishing animation is over.
 */
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
