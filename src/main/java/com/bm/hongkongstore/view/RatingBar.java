/*
 * Draws five stars from two drawables: an empty star at each place, and a filled star clipped to
 * the part of the score that falls on that place. setStar stores a clamped score and redraws.
 * onMeasure sizes the stars from an exact height or a 14dp default. onDraw recomputes the star
 * size from the actual bounds so the row always fits.
 */
package com.bm.hongkongstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bm.hongkongstore.R;

/**
 * 只读的星级：5颗星，按setStar的分数点亮（可以点亮一颗星的一部分，例如4.5分点亮四颗半）
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Drawable starEmpty;
    private final Drawable starFill;
    private final int defaultStarSize;
    private final int starSpace;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starEmpty = ContextCompat.getDrawable(context, R.mipmap.comment_star_nomal);
        starFill = ContextCompat.getDrawable(context, R.mipmap.comment_star_select);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding; for example, density 3 gives 42 px stars and 9 px gaps.
        defaultStarSize = (int) (14 * density + 0.5f);
        starSpace = (int) (3 * density + 0.5f);
    }

    /**
     * 分数（0到5）
     */
    public void setStar(float star) {
        // Scores below 0 become 0 and scores above 5 become 5, so 7 shows five full stars.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = defaultStarSize;
        // An exact height sets the star size to that height minus padding, with a minimum of 1 px.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            starSize = Math.max(1, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        }
        // The width fits five stars and four gaps. For example, 14 px stars and 3 px gaps give 82,
        // plus padding.
        int width = getPaddingLeft() + getPaddingRight() + starSize * STAR_COUNT + starSpace * (STAR_COUNT - 1);
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The star size is the smaller of the free height and one fifth of the width left after
        // the gaps, so stars stay square and never overflow.
        int starSize = Math.max(1, Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - starSpace * (STAR_COUNT - 1)) / STAR_COUNT));
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + starSpace);
            starEmpty.setBounds(left, top, left + starSize, top + starSize);
            starEmpty.draw(canvas);
            // The fill for star i is the score minus i, kept within 0 to 1. For example, a score
            // of 3.5 gives 1, 1, 1, 0.5 and 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // The clip limits the filled drawable to the left part of the star. save and
                // restore remove the clip before the next star is drawn.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                starFill.setBounds(left, top, left + starSize, top + starSize);
                starFill.draw(canvas);
                canvas.restore();
            }
        }
    }
}
