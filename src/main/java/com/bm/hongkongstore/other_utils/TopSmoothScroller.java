/*
 * Smooth scroller that aligns the target item's left or top edge with the RecyclerView's start
 * edge on both axes.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {



	public TopSmoothScroller(Context context) {
		super(context);
	}

	@Override
	protected int getHorizontalSnapPreference() {
		return SNAP_TO_START;
	}

	@Override
	protected int getVerticalSnapPreference() {//以控件的顶部还是底部向上滚动
		return SNAP_TO_START;
	}
}
